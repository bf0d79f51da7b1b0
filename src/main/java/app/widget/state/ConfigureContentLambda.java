/*
 * Composable callback that forwards six captured values to one of two targets: the items, the
 * selected tab, the selected index, the title and two callbacks. Variant 0 sends them to
 * WidgetContent.InstrumentList, and any other variant sends them to PendingOrdersConfigureContent.
 */
package app.widget.state;

import java.util.List;

import app.widget.state2.ConfigureTab;
import app.widgetconfig.PendingOrdersConfigureComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ConfigureContentLambda implements Function2 {
    public final int variant;
    /**
     * The items and the selection fields are held by reference and handed on unchanged, in the
     * same order, to either target.
     */
    public final List $items;
    public final ConfigureTab $selected;
    public final int $selectedIndex;
    public final String $title;
    /**
     * The callbacks are forwarded as given; this class never calls them itself.
     */
    public final Function1 $onSelect;
    public final Function1 $onDismiss;

    public ConfigureContentLambda(List list, ConfigureTab configureTab, int selectedIndex, String title, Function1 onSelect, Function1 onDismiss, int changed, int variant) {
        this.variant = variant;
        this.$items = list;
        this.$selected = configureTab;
        this.$selectedIndex = selectedIndex;
        this.$title = title;
        this.$onSelect = onSelect;
        this.$onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        switch (this.variant) {
            case 0: {
                c2.n_2 composer = (c2.n_2) obj;
                ((Number) changed).intValue();
                // Both branches pass c2.b_2.F(1) as the last argument and do not read the changed
                // value handed to invoke.
                WidgetContent.InstrumentList(this.$items, this.$selected, this.$selectedIndex, this.$title, this.$onSelect, this.$onDismiss, composer, c2.b_2.F(1));
                return Unit.a;
            }
            default: {
                c2.n_2 composer = (c2.n_2) obj;
                ((Number) changed).intValue();
                PendingOrdersConfigureComposables.PendingOrdersConfigureContent(this.$items, this.$selected, this.$selectedIndex, this.$title, this.$onSelect, this.$onDismiss, composer, c2.b_2.F(1));
                return Unit.a;
            }
        }
    }
}
