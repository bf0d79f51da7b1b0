/*
 * Function0 callback that, when invoked, dispatches the stored Country's id through the view
 * model's selectCountry intent and returns Unit.
 */
package app.filter;

import app.dashboard.model.Country;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DispatchAction implements Function0 {
    public final Country event;
    public final FilterViewModel viewModel;
    public final int kind;

    public DispatchAction(FilterViewModel viewModel, Country event, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.event = event;
    }

    @Override
    public final Object invoke() {
        // Case 0 and the default branch are identical, so whatever kind holds, the same id is
        // dispatched the same way.
        switch (this.kind) {
            case 0:
                viewModel.selectCountryEvent.dispatch(event.id);
                return Unit.INSTANCE;
            default:
                viewModel.selectCountryEvent.dispatch(event.id);
                return Unit.INSTANCE;
        }
    }

}
