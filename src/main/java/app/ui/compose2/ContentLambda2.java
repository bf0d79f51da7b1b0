/*
 * Captures up to five arguments, a modifier and two int flag words when built, then, when invoked
 * with a composer, casts the captures back to the types one target composable expects and calls
 * it. The variant field picks the target. The two dedicated constructors fix it to 1 or 3, and the
 * two general constructors take it from the caller. Each constructor must put values in the slots
 * that the matching invoke branch reads. The casts are unchecked, so a wrongly typed value fails
 * with ClassCastException only when invoke runs. Every branch returns Unit.INSTANCE.
 */
package app.ui.compose2;

import app.charts.ChartCards;
import app.details.FormScreens;
import app.details.FormViewModel;
import app.menu.MenuMarker;
import app.pages.PageSpec;
import app.panels.PanelBody;
import app.panels.PanelFooter;
import app.panels.PanelHeader;
import app.panels.Panels;
import app.pickers.Pickers;
import app.screens.ScaffoldComposables;
import chart.model.ChartConfig;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Composable lambda that forwards its captured arguments to one of several composables, chosen by variant.
public final class ContentLambda2 implements Function2 {
    /**
     * Passed unchanged as the last argument in every branch except variant 3, where it goes to
     * ChartCard in sixth position as an ordinary argument.
     */
    public final int defaults;
    public final Object first;
    public final Object second;
    public final Object third;
    public final o2.p_2 modifier;
    public final Object fourth;
    public final Object fifth;
    /**
     * In every branch but variant 3 this is combined with 1 before it reaches c2.b_2.F. For
     * example, a captured 4 becomes 4 | 1 = 5, and an already odd 5 stays 5.
     */
    public final int changed;
    /**
     * Values 0 to 5 select their own case in invoke. Any other value, 6 included, runs the default
     * OptionPicker branch.
     */
    public final int variant;

    public ContentLambda2(Object first, Object second, o2.p_2 modifier, Object third, Object fourth, Object fifth, int changed, int defaults, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.modifier = modifier;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Builds variant 1. The Function2 goes into third and the two strings into first and second,
     * so the variant 1 branch reads them back as leading, title and text.
     */
    public ContentLambda2(Function2 function2, String str, String str2, Function0 function0, e80.l content, o2.p_2 modifier, int changed, int defaults) {
        this.variant = 1;
        this.third = function2;
        this.first = str;
        this.second = str2;
        this.fourth = function0;
        this.fifth = content;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Builds variant 3. The four strings fill first to fourth, and the chart config goes into
     * fifth, where the variant 3 branch casts it back.
     */
    public ContentLambda2(String str, String str2, String str3, String str4, int changed, int defaults, ChartConfig chartConfig, o2.p_2 modifier, int extra) {
        this.variant = 3;
        this.first = str;
        this.second = str2;
        this.third = str3;
        this.fourth = str4;
        this.changed = changed;
        this.defaults = defaults;
        this.fifth = chartConfig;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        switch (this.variant) {
            case 0: {
                // Title, text, size, content and callback come from first to fifth in that order,
                // while the modifier always comes from its own typed field.
                String title = (String) this.first;
                String text = (String) this.second;
                ShirtSize size = (ShirtSize) this.third;
                e80.m_2 content = (e80.m_2) this.fourth;
                Function1 onChange = (Function1) this.fifth;
                c2.n_2 composer = (c2.n_2) composerValue;
                int flags = c2.b_2.F(this.changed | 1);
                TextItems.SizedTextItem(title, text, size, this.modifier, content, onChange, composer, flags, this.defaults);
                return Unit.INSTANCE;
            }
            case 1: {
                Function2 leading = (Function2) this.third;
                String title = (String) this.first;
                String text = (String) this.second;
                Function0 onClick = (Function0) this.fourth;
                e80.l trailing = (e80.l) this.fifth;
                c2.n_2 composer = (c2.n_2) composerValue;
                int flags = c2.b_2.F(this.changed | 1);
                TextItems.ClickableTextItem(leading, title, text, onClick, trailing, this.modifier, composer, flags, this.defaults);
                return Unit.INSTANCE;
            }
            case 2: {
                // Three k2.b_2 values occupy first to third and reach ScreenScaffold in that
                // order, ahead of the modifier.
                k2.b_2 firstSlot = (k2.b_2) this.first;
                k2.b_2 secondSlot = (k2.b_2) this.second;
                k2.b_2 thirdSlot = (k2.b_2) this.third;
                e80.l content = (e80.l) this.fourth;
                i1.d1_2 insets = (i1.d1_2) this.fifth;
                c2.n_2 composer = (c2.n_2) composerValue;
                int flags = c2.b_2.F(this.changed | 1);
                ScaffoldComposables.ScreenScaffold(firstSlot, secondSlot, thirdSlot, this.modifier, content, insets, composer, flags, this.defaults);
                return Unit.INSTANCE;
            }
            case 3: {
                String str = (String) this.first;
                String str2 = (String) this.second;
                String str3 = (String) this.third;
                String str4 = (String) this.fourth;
                ChartConfig chartConfig = (ChartConfig) this.fifth;
                c2.n_2 composer = (c2.n_2) composerValue;
                // Here the flags are computed from the constant 1, and changed and defaults are
                // passed to ChartCard as its fifth and sixth arguments.
                int flags = c2.b_2.F(1);
                ChartCards.ChartCard(str, str2, str3, str4, this.changed, this.defaults, chartConfig, this.modifier, composer, flags);
                return Unit.INSTANCE;
            }
            case 4: {
                MenuMarker menuMarker = (MenuMarker) this.first;
                FormViewModel viewModel = (FormViewModel) this.second;
                i1.d1_2 padding = (i1.d1_2) this.third;
                e80.l header = (e80.l) this.fourth;
                e80.l footer = (e80.l) this.fifth;
                c2.n_2 composer = (c2.n_2) composerValue;
                int flags = c2.b_2.F(this.changed | 1);
                // In this call the modifier sits third, after the view model and before padding,
                // header and footer.
                FormScreens.FormScreen(menuMarker, viewModel, this.modifier, padding, header, footer, composer, flags, this.defaults);
                return Unit.INSTANCE;
            }
            case 5: {
                PageSpec page = (PageSpec) this.first;
                ToolbarState toolbarState = (ToolbarState) this.second;
                PanelHeader header = (PanelHeader) this.third;
                PanelBody body = (PanelBody) this.fourth;
                PanelFooter footer = (PanelFooter) this.fifth;
                c2.n_2 composer = (c2.n_2) composerValue;
                int flags = c2.b_2.F(this.changed | 1);
                Panels.Panel(page, toolbarState, this.modifier, header, body, footer, composer, flags, this.defaults);
                return Unit.INSTANCE;
            }
            // Reached for variant 6 and for every value outside 0 to 5. A null selected survives
            // the Integer cast and is passed on as is.
            default: {
                String title = (String) this.first;
                List options = (List) this.second;
                Integer selected = (Integer) this.third;
                Function2 onSelect = (Function2) this.fourth;
                k2.b_2 content = (k2.b_2) this.fifth;
                c2.n_2 composer = (c2.n_2) composerValue;
                int flags = c2.b_2.F(this.changed | 1);
                Pickers.OptionPicker(title, options, this.modifier, selected, onSelect, content, composer, flags, this.defaults);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * A general constructor whose fourth slot is typed r70.g_2. Like the first general
     * constructor, it takes the variant from the caller and keeps the modifier in its own field.
     */
    public ContentLambda2(Object first, Object second, Object third, o2.p_2 modifier, r70.g_2 fourth, Object fifth, int changed, int defaults, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.modifier = modifier;
        this.fourth = fourth;
        this.fifth = fifth;
        this.changed = changed;
        this.defaults = defaults;
    }
}
