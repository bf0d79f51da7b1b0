/*
 * No-argument callbacks for the PIN screen; every branch ends by sending CardStatus through the
 * presenter, and kind selects any work done before that.
 */
package app.pin;

import app.auth4.AuthViewModel;
import app.auth4.SyncLambda;
import app.coroutine.state.Coroutines;
import app.permission.CameraKind;
import scope.LaunchScope;

import java.util.Collections;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ScreenActions implements Function0 {
    public final int kind;
    public final PinPresenter presenter;

    public ScreenActions(PinPresenter pinPresenter, int i) {
        this.kind = i;
        this.presenter = pinPresenter;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        PinPresenter pinPresenter = this.presenter;
        switch (i) {
            case 0:
                // Kind 0 launches SyncLambda in the auth view model's scope rather than the
                // presenter's, then requests the notification permission before sending the event.
                AuthViewModel authViewModel = pinPresenter.deps;
                Coroutines.launch((LaunchScope) authViewModel.scope, null, null, new SyncLambda(authViewModel, null, 1), 3);
                pinPresenter.telemetry.requestPermissions(Collections.singletonList(CameraKind.Notifications));
                pinPresenter.sendEvent(CardStatus.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                CardStatus cardStatus = CardStatus.INSTANCE;
                pinPresenter.sendEvent(cardStatus);
                return Unit.INSTANCE;
            case 2:
                // Kind 2 launches PinEffectCoroutine kind 1 in the presenter scope and sends the
                // event right after launching it.
                Coroutines.launch(pinPresenter.scope, null, null, new PinEffectCoroutine(pinPresenter, null, 1), 3);
                CardStatus cardStatus2 = CardStatus.INSTANCE;
                pinPresenter.sendEvent(cardStatus2);
                return Unit.INSTANCE;
            // Kinds 1, 3 and any other value only send the event.
            default:
                CardStatus cardStatus3 = CardStatus.INSTANCE;
                pinPresenter.sendEvent(cardStatus3);
                return Unit.INSTANCE;
        }
    }
}
