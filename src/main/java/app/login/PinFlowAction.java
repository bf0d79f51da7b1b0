/*
 * Three-argument callback that ignores its arguments and, through the component's AuthViewModel,
 * sends the verified action and then the notice action via ActionSender, returning Unit; both
 * variant branches do exactly this.
 */
package app.login;

import app.auth4.AuthViewModel;
import functions.ComposableContent;
import app.ui2.ActionSender;

import kotlin.Unit;

public final class PinFlowAction implements ComposableContent {
    public final int variant;
    /**
     * Its dependencies are read on each call rather than captured at construction.
     */
    public final PinComponent component;

    public PinFlowAction(PinComponent pinComponent, int i) {
        this.variant = i;
        this.component = pinComponent;
    }

    @Override
    public final Object invoke(Object oldState, Object newState, Object payload) {
        switch (this.variant) {
            case 0:
                AuthViewModel authViewModel = this.component.dependencies;
                ActionSender.send(authViewModel.verified, null, 3);
                ActionSender.send(authViewModel.notice, null, 3);
                return Unit.INSTANCE;
            default:
                AuthViewModel authViewModel2 = this.component.dependencies;
                ActionSender.send(authViewModel2.verified, null, 3);
                ActionSender.send(authViewModel2.notice, null, 3);
                return Unit.INSTANCE;
        }
    }
}
