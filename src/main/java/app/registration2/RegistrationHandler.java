/*
 * Callback that forwards into RegistrationViewModel, chosen by kind: kind 0 passes a
 * FlowScreenProvider to handleAction, and any other kind treats the argument as a DormantOption,
 * reloads the view model and then, if exitPending is set, clears it and navigates to ExitRoute.
 * Both paths return Unit.
 */
package app.registration2;

import auth.events.FlowScreenProvider;
import routes.ExitRoute;
import support.DormantOption;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RegistrationHandler implements Function1 {
    public final int kind;
    public final RegistrationViewModel owner;

    @Override
    public final Object invoke(Object o) {
        switch (this.kind) {
            case 0:
                this.invoke((FlowScreenProvider) o);
                return Unit.INSTANCE;
            default:
                this.invoke((DormantOption) o);
                return Unit.INSTANCE;
        }
    }

    public RegistrationHandler(RegistrationViewModel viewModel, int i) {
        this.kind = i;
        this.owner = viewModel;
    }

    private void invoke(FlowScreenProvider provider) {
        this.owner.handleAction(provider);
    }

    private void invoke(DormantOption option) {
        RegistrationViewModel viewModel = this.owner;
        viewModel.reload();
        // Leaves the flow once, if an exit was requested earlier
        if (viewModel.exitPending) {
            // Cleared before navigating so that a later callback does not send ExitRoute a second
            // time.
            viewModel.exitPending = false;
            viewModel.navigate.invoke(ExitRoute.INSTANCE);
        }
    }
}
