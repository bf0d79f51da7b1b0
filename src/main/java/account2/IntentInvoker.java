/*
 * No-argument callback that, depending on variant, either passes the view model's screen loader
 * and event id to g1_2.c or sends a primary or secondary action effect; every branch returns Unit.
 */
package account2;

import androidx.glance.appwidget.protobuf.g1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class IntentInvoker implements Function0 {
    // Selects which action this callback performs
    public final int variant;
    public final ParticipationViewModel viewModel;

    public IntentInvoker(ParticipationViewModel participationViewModel, int i) {
        this.variant = i;
        this.viewModel = participationViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                ParticipationViewModel participationViewModel = this.viewModel;
                // Variant 0 is the one the view model hands to its secondary handler; the default
                // branch does the same work for any value other than 1 or 2.
                g1_2.c(participationViewModel.dependencies.screenLoader, participationViewModel.eventId, null, 6);
                return Unit.INSTANCE;
            case 1:
                this.viewModel.send(PrimaryActionEffect.instance);
                return Unit.INSTANCE;
            case 2:
                this.viewModel.send(SecondaryActionEffect.instance);
                return Unit.INSTANCE;
            default:
                ParticipationViewModel participationViewModel2 = this.viewModel;
                g1_2.c(participationViewModel2.dependencies.screenLoader, participationViewModel2.eventId, null, 6);
                return Unit.INSTANCE;
        }
    }
}
