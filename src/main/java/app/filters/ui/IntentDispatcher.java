/*
 * Zero-argument callback that sends one captured Trader2 to a FilterViewModel channel picked by
 * kind. Kinds 0 to 3 map to primary, secondary, tertiary and quaternary. Any other kind falls back
 * to primary, like 0.
 */
package app.filters.ui;

import app.ralvovo.model.Trader2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class IntentDispatcher implements Function0 {
    public final Trader2 intent;
    public final FilterViewModel viewModel;
    public final int kind;

    /**
     * kind is not range-checked here; an unexpected value is stored and later routed to primary.
     */
    public IntentDispatcher(FilterViewModel filterViewModel, Trader2 trader2, int i) {
        this.kind = i;
        this.viewModel = filterViewModel;
        this.intent = trader2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.viewModel.primary.send(this.intent);
                return Unit.INSTANCE;
            case 1:
                this.viewModel.secondary.send(this.intent);
                return Unit.INSTANCE;
            case 2:
                this.viewModel.tertiary.send(this.intent);
                return Unit.INSTANCE;
            case 3:
                this.viewModel.quaternary.send(this.intent);
                return Unit.INSTANCE;
            default:
                this.viewModel.primary.send(this.intent);
                return Unit.INSTANCE;
        }
    }
}
