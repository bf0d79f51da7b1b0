/*
 * Runs the side effects that NavViewModel attaches to the navigateBack and next intents of the
 * two-factor setup flow. Each invoke call copies this template into a fresh instance that carries
 * the current TwoFactorContent, then runs invokeSuspend at once without suspending. Variant 0, the
 * navigateBack action, shows a confirm dialog only while the step is Application. Any other
 * variant, used for next, sends NextStepEffect only while the step is Key.
 */
package app.navigation7;

import app.coroutine.ViewModel;
import app.feedback2.ConfirmContent;
import app.tradehistory.ViewModelAction;
import app.ui2.StatusFilters;
import com.litefinance.cabinet.R;
import kotlin.Unit;
import resource2.Res;

public final class CloseAlertCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function4 {

    /**
     * Set on the per-call copy by invoke just before invokeSuspend reads it; it stays null on the
     * template instances built in NavViewModel.
     */
    public TwoFactorContent state;
    public final int variant;
    public final NavViewModel store;

    public CloseAlertCoroutine(NavViewModel store, kotlin.coroutines.Continuation continuation, int variant) {
        super(4, continuation);
        this.variant = variant;
        this.store = store;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // Only the first argument (the state) and the fourth (the continuation) are read; the
        // second and third are ignored.
        int variant = this.variant;
        TwoFactorContent state = (TwoFactorContent) obj;
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj4;
        switch (variant) {
            case 0:
                CloseAlertCoroutine closeAlert = new CloseAlertCoroutine(store, continuation, 0);
                closeAlert.state = state;
                return closeAlert.invokeSuspend(Unit.INSTANCE);
            default:
                CloseAlertCoroutine closeAlert2 = new CloseAlertCoroutine(store, continuation, 1);
                closeAlert2.state = state;
                return closeAlert2.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int variant = this.variant;
        ViewModel store = this.store;
        switch (variant) {
            case 0:
                TwoFactorContent state = this.state;
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                // On any other step the dialog is skipped and the coroutine just returns Unit.
                if (state.step == NavTarget.Application) {
                    // The dialog's callback is a ViewModelAction bound to this store; note that
                    // ConfirmContent takes cancelText before confirmText.
                    ViewModelAction function = new ViewModelAction(12, store);
                    Res title = StatusFilters.singleFilter(R.string.twoFactorAuth_google_closeAlert_title);
                    Res description = StatusFilters.singleFilter(R.string.twoFactorAuth_google_closeAlert_description);
                    Res confirmText = StatusFilters.singleFilter(R.string.confirm);
                    Res cancelText = StatusFilters.singleFilter(R.string.cancel);
                    store.showDialog(new ConfirmContent(title, description, cancelText, confirmText, function, 140));
                }
                return Unit.INSTANCE;
            default:
                TwoFactorContent state2 = this.state;
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons2 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                if (state2.step == NavTarget.Key) {
                    store.sendEffect(NextStepEffect.instance);
                }
                return Unit.INSTANCE;
        }
    }
}
