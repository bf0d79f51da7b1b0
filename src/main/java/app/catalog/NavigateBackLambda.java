/*
 * Back-press callback for the widgets catalog. invoke reads the selection from the stored view
 * state and fires navigateUpFromWidgets while a Widgets category is shown. When the selection is
 * AmountLabelLambda it fires navigateBack instead. The variant field does not change the outcome,
 * since both switch arms run the same checks.
 */
package app.catalog;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavigateBackLambda implements Function0 {
    public final int variant;
    public final ViewState viewState;
    public final WidgetsIntents intents;

    public NavigateBackLambda(ViewState viewState, WidgetsIntents widgetsIntents, int i) {
        this.variant = i;
        this.viewState = viewState;
        this.intents = widgetsIntents;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        ViewState viewState = this.viewState;
        WidgetsIntents widgetsIntents = this.intents;
        switch (i) {
            case 0:
                SelectionState selectionState = viewState.selection;
                if (selectionState instanceof Widgets) {
                    widgetsIntents.navigateUpFromWidgets.invoke();
                } else {
                    // Any SelectionState other than these two throws NoWhenBranchMatchedException
                    // rather than doing nothing, so a new selection type has to be handled here.
                    if (!(selectionState instanceof AmountLabelLambda)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    widgetsIntents.navigateBack.invoke();
                }
                return Unit.INSTANCE;
            default:
                SelectionState selectionState2 = viewState.selection;
                if (selectionState2 instanceof Widgets) {
                    widgetsIntents.navigateUpFromWidgets.invoke();
                } else {
                    if (!(selectionState2 instanceof AmountLabelLambda)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    widgetsIntents.navigateBack.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
