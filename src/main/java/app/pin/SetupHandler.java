/*
 * Success callback bound in PinPresenter to the recovery PIN action (kind 0) and the Google
 * sign-in action (any other kind); it receives the current and previous PinViewState and the
 * action's payload, and returns Unit.
 */
package app.pin;

import android.content.Context;

import app.auth.remote.AuthManager;
import app.auth4.AuthViewModel;
import app.common.ScreenSpec;
import device.DeviceInfo;
import app.sessions.DialogFactory;
import app.ui2.ActionSender;

import functions.ComposableContent;

import results.Result;

import kotlin.Unit;

public final class SetupHandler implements ComposableContent {
    public final int kind;
    public final PinPresenter presenter;

    public SetupHandler(PinPresenter pinPresenter, int i) {
        this.kind = i;
        this.presenter = pinPresenter;
    }

    @Override
    public final Object invoke(Object state, Object previous, Object payload) {
        int i = this.kind;
        PinViewState viewState = (PinViewState) state;
        PinViewState previousState = (PinViewState) previous;
        switch (i) {
            case 0:
                Result result = (Result) payload;
                PinPresenter pinPresenter = this.presenter;
                AuthViewModel authViewModel = pinPresenter.deps;
                Context context = ((AuthManager) authViewModel.authApi).context;
                // Kind 0 checks a device status built from the auth manager's context: 0 shows the
                // DialogFactory kind 15 overlay, and any other value refreshes verified and notice
                // instead.
                if (new ScreenSpec(new DeviceInfo(context, 3)).status() == 0) {
                    pinPresenter.showOverlay(new DialogFactory(15));
                } else {
                    ActionSender.refresh(authViewModel.verified, null, 3);
                    ActionSender.refresh(authViewModel.notice, null, 3);
                }
                return Unit.INSTANCE;
            default:
                // Other kinds expect a Unit payload and always refresh verified and notice, so the
                // combined flow watched in PinPresenter can pick up new values.
                Unit unit = (Unit) payload;
                AuthViewModel authViewModel2 = this.presenter.deps;
                ActionSender.refresh(authViewModel2.verified, null, 3);
                ActionSender.refresh(authViewModel2.notice, null, 3);
                return Unit.INSTANCE;
        }
    }
}
