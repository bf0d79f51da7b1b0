/*
 * No-argument action that performs one session step for the PinComponent and then sends
 * SessionEvent.Success on every branch. Variant 0 launches SyncLambda on the dependencies' scope
 * and requests the Notifications kind from the component's services. Variant 2 launches
 * MultiStateContinuation on the component's scope. Every other value only sends the event.
 */
package app.login;

import app.auth4.AuthViewModel;
import app.auth4.SyncLambda;
import app.coroutine.state.Coroutines;
import dispatch.ContextScope;
import app.permission.CameraKind;
import app.coroutine2.MultiStateContinuation;

import java.util.Collections;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SessionActionRunner implements Function0 {
    public final int variant;
    public final PinComponent component;

    public SessionActionRunner(PinComponent pinComponent, int i) {
        this.variant = i;
        this.component = pinComponent;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        PinComponent pinComponent = this.component;
        switch (i) {
            case 0:
                AuthViewModel authViewModel = pinComponent.dependencies;
                // Starts SyncLambda on the dependencies' scope and then requests the Notifications
                // kind from services; Success is sent after both calls return.
                Coroutines.launch((ContextScope) authViewModel.scope, null, null, new SyncLambda(authViewModel, null, 1), 3);
                pinComponent.services.request(Collections.singletonList(CameraKind.Notifications));
                pinComponent.sendEvent(SessionEvent.Success);
                return Unit.INSTANCE;
            case 1:
                pinComponent.sendEvent(SessionEvent.Success);
                return Unit.INSTANCE;
            case 2:
                // Launches on the component's own scope, not the dependencies' scope, before
                // reporting Success.
                Coroutines.launch(pinComponent.scope, null, null, new MultiStateContinuation(pinComponent, null, 17), 3);
                pinComponent.sendEvent(SessionEvent.Success);
                return Unit.INSTANCE;
            // Like variant 1, any other value only reports Success.
            default:
                pinComponent.sendEvent(SessionEvent.Success);
                return Unit.INSTANCE;
        }
    }
}
