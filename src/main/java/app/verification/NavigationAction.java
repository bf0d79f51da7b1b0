/*
 * No-argument callback bound to a VerificationViewModel whose variant picks one action: 0 sends
 * the CardStatus effect, 1 sends the BarCompanion effect, and any other value sends through the
 * verification loader.
 */
package app.verification;

import app.ui2.ActionSender;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavigationAction implements Function0 {
    public final int variant;
    public final VerificationViewModel this$0;

    public NavigationAction(VerificationViewModel verificationViewModel, int i) {
        this.variant = i;
        this.this$0 = verificationViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.this$0.sendEffect(CardStatus.INSTANCE);
                return Unit.a;
            case 1:
                this.this$0.sendEffect(BarCompanion.INSTANCE);
                return Unit.a;
            default:
                // Passes null and flag 3 to ActionSender.send on the repository's verification
                // loader; createMachine wires this variant into its error callback.
                ActionSender.send(this.this$0.repository.verificationLoader, null, 3);
                return Unit.a;
        }
    }
}
