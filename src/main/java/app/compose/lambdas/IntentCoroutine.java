/*
 * Runs the side effects for the sign-in screen's user intents, one behaviour per variant, always
 * against the owning SignInViewModel. Variant 0 turns the current uid into an OTP key for the
 * contact channel and emits it, or shows an error snackbar when no uid is known. Variants 1 and 2
 * both ask the model for a new code. Variant 3 opens the support menu item through the navigator.
 * SignInViewModel.buildMachine attaches variant 0 to verify, 1 to change, 2 to resend and 3 to
 * contact support.
 */
package app.compose.lambdas;

import app.auth.keys.EmailIdKey;
import app.auth.keys.PhoneKey;
import app.auth.keys.UserId;
import app.auth.keys.UserIdKey;
import app.feedback2.SnackbarContent;
import app.menu.SupportMenuItem;
import app.ui2.StringResolver;

import com.litefinance.cabinet.R;

import jb0.z1_2;

import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function4;

public final class IntentCoroutine extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
    /**
     * Chooses the effect in invokeSuspend; values above 2 all take the contact support branch.
     */
    public final int variant;
    public final SignInViewModel model;

    public IntentCoroutine(SignInViewModel model, Continuation completion, int variant) {
        super(4, completion);
        this.variant = variant;
        this.model = model;
    }

    @Override
    public final Object invoke(Object $this$reduce, Object state, Object event, Object completion) {
        // Each call builds a fresh coroutine with the same model and variant, then starts it with
        // Unit; the receiver, state and event arguments are not used.
        int variant = this.variant;
        Continuation $completion = (Continuation) completion;
        switch(variant) {
            case 0:
                return (new IntentCoroutine(this.model, $completion, 0)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return (new IntentCoroutine(this.model, $completion, 1)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return (new IntentCoroutine(this.model, $completion, 2)).invokeSuspend(Unit.INSTANCE);
            default:
                return (new IntentCoroutine(this.model, $completion, 3)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int variant = this.variant;
        Unit result;
        SignInViewModel model = this.model;
        switch(variant) {
            case 0:
                ResultKt.throwOnFailure(obj);
                // Reads the current ViewState from the model's state flow rather than from the
                // state argument passed to invoke.
                Number uid = ((ViewState)((z1_2)model.state()).getValue()).uid;
                if (uid == null) {
                    model.showSnackbar(new SnackbarContent(StringResolver.resolve(R.string.error), null, null, 54));
                } else {
                    long uidValue = uid.longValue();
                    UserIdKey key;
                    // Channel ordinal 0 keys the OTP by an email id, ordinal 1 by a phone key
                    // wrapping a UserId; any other ordinal throws, so nothing is emitted.
                    switch(model.channel.ordinal()) {
                        case 0:
                            key = new EmailIdKey(uidValue);
                            break;
                        case 1:
                            key = new PhoneKey(new UserId(uidValue));
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                    model.emit(new Otp(key));
                }

                result = Unit.INSTANCE;
                return result;
            case 1:
                ResultKt.throwOnFailure(obj);
                // Change and resend share this effect; their differing state updates come from
                // ReducerCoroutine variants 0 and 1.
                model.requestCode();
                result = Unit.INSTANCE;
                return result;
            case 2:
                ResultKt.throwOnFailure(obj);
                model.requestCode();
                result = Unit.INSTANCE;
                return result;
            default:
                ResultKt.throwOnFailure(obj);
                model.navigator.onItemClick(SupportMenuItem.INSTANCE);
                result = Unit.INSTANCE;
                return result;
        }
    }
}
