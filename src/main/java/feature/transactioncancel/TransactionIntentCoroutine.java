/*
 * Suspend handler for intents that carry a `TransactionId`. The store creates one template per
 * kind. `invoke` then builds a fresh copy for each intent, storing the id's string value, and runs
 * `invokeSuspend` directly. Kind 0 emits an `ErrorMessageFactory` for the id. Kind 1 passes a new
 * `TransactionId` with `settings.alertState` to `g1_2.c`, and any other kind does the same with
 * `settings.notificationState`. No branch returns `COROUTINE_SUSPENDED`, so each call completes
 * with `Unit`.
 */
package feature.transactioncancel;

import androidx.glance.appwidget.protobuf.g1_2;

import app.continuation.Continuation;
import app.feature.ErrorMessageFactory;
import app.finance.TransactionId;
import app.functions.QuadFunction;
import app.intrinsics.CoroutineSingletons;
import app.results.ResultUtils;
import app.suspending.SuspendLambda;

import kotlin.Unit;

public final class TransactionIntentCoroutine extends SuspendLambda implements QuadFunction {
    /**
     * Mutable, and set only on the copies made in `invoke`. The templates created by the store
     * keep it null.
     */
    public String transactionId;
    public final int kind;
    public final TransactionCancelStore store;

    public TransactionIntentCoroutine(TransactionCancelStore transactionCancelStore, Continuation continuation, int i) {
        super(4, continuation);
        this.kind = i;
        this.store = transactionCancelStore;
    }

    @Override // app.functions.QuadFunction
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int i = this.kind;
        // Only the third argument, the intent's id, and the fourth, the continuation, are used.
        // The first two are ignored.
        TransactionId transactionId = (TransactionId) obj3;
        switch (i) {
            case 0:
                // A new instance per call gives each intent its own `transactionId`, leaving the
                // shared template untouched.
                TransactionIntentCoroutine transactionIntentCoroutine = new TransactionIntentCoroutine(this.store, (Continuation) obj4, 0);
                transactionIntentCoroutine.transactionId = transactionId.value;
                return transactionIntentCoroutine.invokeSuspend(Unit.INSTANCE);
            case 1:
                TransactionIntentCoroutine transactionIntentCoroutine2 = new TransactionIntentCoroutine(this.store, (Continuation) obj4, 1);
                transactionIntentCoroutine2.transactionId = transactionId.value;
                return transactionIntentCoroutine2.invokeSuspend(Unit.INSTANCE);
            default:
                TransactionIntentCoroutine transactionIntentCoroutine3 = new TransactionIntentCoroutine(this.store, (Continuation) obj4, 2);
                transactionIntentCoroutine3.transactionId = transactionId.value;
                return transactionIntentCoroutine3.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override // app.suspending.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        int i = this.kind;
        TransactionCancelStore transactionCancelStore = this.store;
        String str = this.transactionId;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (i) {
            case 0:
                // The resume value is checked before any work, so a failed resume result never
                // reaches the emit.
                ResultUtils.throwOnFailure(obj);
                transactionCancelStore.emit(new ErrorMessageFactory(str, 1));
                return unit;
            case 1:
                ResultUtils.throwOnFailure(obj);
                // The string id is wrapped back into a fresh `TransactionId`.
                g1_2.c(transactionCancelStore.settings.alertState, new TransactionId(str), null, 6);
                return unit;
            default:
                ResultUtils.throwOnFailure(obj);
                g1_2.c(transactionCancelStore.settings.notificationState, new TransactionId(str), null, 2);
                return unit;
        }
    }
}
