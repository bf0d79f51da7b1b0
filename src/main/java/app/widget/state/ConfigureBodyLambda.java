/*
 * Composable callback that draws the search field (variant 0) or the search bar (any other
 * variant) for the captured state and intents through WidgetContent.
 */
package app.widget.state;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ConfigureBodyLambda implements Function2 {
    public final int $$changed;
    public final ConfigureIntentFactory $intents;
    public final int variant;
    public final ViewState $state;

    public ConfigureBodyLambda(ViewState viewState, ConfigureIntentFactory configureIntentFactory, int changed, int variant) {
        this.variant = variant;
        this.$state = viewState;
        this.$intents = configureIntentFactory;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        int variant = this.variant;
        // The incoming changed argument is unboxed but not read; the calls below pass the stored
        // changed bits with the lowest bit set, through c2.b_2.F.
        c2.n_2 composer = (c2.n_2) obj;
        ((Number) changed).intValue();
        switch (variant) {
            case 0:
                WidgetContent.ContentSearchField(this.$state, this.$intents, composer, c2.b_2.F(this.$$changed | 1));
                return Unit.a;
            default:
                WidgetContent.SearchBar(this.$state, this.$intents, composer, c2.b_2.F(this.$$changed | 1));
                return Unit.a;
        }
    }
}
