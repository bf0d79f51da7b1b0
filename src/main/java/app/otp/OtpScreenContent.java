/*
 * Dialog content for the OTP screen. It supplies enter and exit transitions and renders the body
 * through ButtonKt.buttonLayout. Index 0 and the default branch build the same layout from
 * different pieces: index 0 casts onBack to OtpActionLambda and passes OtpScreens.titleLambda,
 * while other indexes pass onBack as it is and InterruptDialogs.cache. In both branches a dismiss
 * callback bound to the presenter's dismissEventPresentation is stored in the composer and rebuilt
 * only when the presenter changes.
 */
package app.otp;

import app.animation.TransitionDefaults;
import app.animation.TransitionSpec;
import app.animation.TransitionTarget;

import app.callbacks.ActionCallback;

import app.dialogs.InterruptDialogs;

import app.flow.transform.AccountModePresenter;
import app.flow.transform.DialogEvent;

import app.ui.compose.ExpandableTextLambda;

import app.ui.compose2.ButtonKt;
import app.ui.compose2.SettingsContentLambda;

import app.wallet.intents.ActionButtonLambda;

import form.ActionInvoker;

import kotlin.jvm.functions.Function0;

public final class OtpScreenContent implements DialogEvent {
    public final int index;
    /**
     * Forwarded as the flag for SettingsContentLambda and ExpandableTextLambda.
     */
    public final boolean fullScreen;
    /**
     * For index 0 this must be an OtpActionLambda, or Render throws ClassCastException.
     */
    public final Function0 onBack;

    public OtpScreenContent(boolean z, Function0 function0, int i) {
        this.index = i;
        this.fullScreen = z;
        this.onBack = function0;
    }

    @Override
    public final TransitionTarget createEnterSpec() {
        // Both branches return the same target, so index does not affect the transitions.
        switch (this.index) {
            case 0:
                return TransitionDefaults.enterTarget(null, 3);
            default:
                return TransitionDefaults.enterTarget(null, 3);
        }
    }

    @Override
    public final TransitionSpec createExitSpec() {
        switch (this.index) {
            case 0:
                return TransitionDefaults.exitSpec(null, 3);
            default:
                return TransitionDefaults.exitSpec(null, 3);
        }
    }

    @Override
    public final void Render(AccountModePresenter eventPresentation, c2.n_2 composer, int i) {
        switch (this.index) {
            case 0:
                composer.d0(-390548690);
                boolean changed = composer.g(eventPresentation);
                Object next = composer.O();
                // The dismiss callback is rebuilt only when g reports a change in
                // eventPresentation or the slot holds androidx.compose.runtime.Composer.Companion.getEmpty(). Otherwise the stored one is
                // reused.
                if (changed || next == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                    // The invoker is bound to this particular eventPresentation, which is why the
                    // check above rebuilds it when the presenter changes.
                    next = new ActionInvoker(0, eventPresentation, AccountModePresenter.class, "dismissEventPresentation", "dismissEventPresentation()V", 0, 3);
                    composer.o0(next);
                }

                // Same value as fullScreen; the default branch reads the field directly.
                boolean verifyingEmail = this.fullScreen;

                // The double cast needs the stored ActionInvoker to be both an ActionCallback and
                // a Function0; if it is not, the cast throws.
                ButtonKt.buttonLayout((Function0) (ActionCallback) next,
                        k2.c_2.e(-1926841300, true, new SettingsContentLambda(verifyingEmail, ((OtpActionLambda) this.onBack), eventPresentation), composer),
                        k2.c_2.e(1327834157, true, new ActionButtonLambda(eventPresentation, 2), composer),
                        OtpScreens.titleLambda,
                        k2.c_2.e(-752749521, true, new ExpandableTextLambda(2, verifyingEmail), composer),
                        composer, 28080, 0);
                composer.q(false);
                return;
            default:
                composer.d0(-2016658857);
                boolean changed4 = composer.g(eventPresentation);
                Object next4 = composer.O();
                // Same rule as in index 0: reuse the stored callback unless the presenter changed
                // or the slot is empty.
                if (changed4 || next4 == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                    next4 = new ActionInvoker(0, eventPresentation, AccountModePresenter.class, "dismissEventPresentation", "dismissEventPresentation()V", 0, 27);
                    composer.o0(next4);
                }

                ButtonKt.buttonLayout((Function0) (ActionCallback) next4,
                        k2.c_2.e(-978394667, true, new SettingsContentLambda(fullScreen, onBack, eventPresentation), composer),
                        k2.c_2.e(239884950, true, new ActionButtonLambda(eventPresentation, 3), composer),
                        InterruptDialogs.cache,
                        k2.c_2.e(-1618523112, true, new ExpandableTextLambda(3, fullScreen), composer),
                        composer, 28080, 0);
                composer.q(false);
                return;
        }
    }
}
