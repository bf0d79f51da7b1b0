/*
 * Kotlin coroutine lambda taking four arguments that turns a symbol or a URL path into an effect
 * on an AccessibilityStateHolder. The kind field picks the branch: 0 reads the third argument as a
 * Symbol and dispatches a FromAccountLambda built from its value, and any other kind reads it as a
 * UrlPath and asks the store's router to open it. invoke builds a fresh instance with the same
 * store, puts the unwrapped string in payload and runs invokeSuspend at once. invokeSuspend has no
 * suspension point, so it always returns Unit.
 */
package app.authorprofile;

import cache.model.Symbol;
import cache.model.UrlPath;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function4;

public final class ActionDispatchContinuation extends SuspendLambda implements Function4 {
    /**
     * Written by invoke on the fresh instance just before invokeSuspend reads it.
     */
    public String payload;
    /**
     * 0 selects the symbol branch and any other value the URL branch; invoke always hands the new
     * instance 0 or 1.
     */
    public final int kind;
    public final AccessibilityStateHolder store;

    @Override
    public final Object invoke(Object object, Object object2, Object object3, Object object4) {
        switch (kind) {
            case 0: {
                String id = ((Symbol) object3).value;
                Continuation cont = (Continuation) object4;
                // Each call gets its own instance, so payload is never shared between calls.
                ActionDispatchContinuation symbolAction = new ActionDispatchContinuation(store, cont, 0);
                symbolAction.payload = id;
                return symbolAction.invokeSuspend(Unit.INSTANCE);
            }
            default: {
                String urlPath = ((UrlPath) object3).value;
                Continuation cont2 = (Continuation) object4;
                ActionDispatchContinuation urlPathAction = new ActionDispatchContinuation(store, cont2, 1);
                urlPathAction.payload = urlPath;
                return urlPathAction.invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object object) {
        switch (kind) {
            case 0: {
                String id = payload;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows a failed resume result before the dispatch can run.
                ResultKt.throwOnFailure(object);
                store.dispatch(new FromAccountLambda(id));
                return Unit.INSTANCE;
            }
            default: {
                String urlPath = payload;
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(object);
                // A kind above 1 reaches this branch too, because invoke maps it to 1.
                store.router.openUrl(urlPath);
                return Unit.INSTANCE;
            }
        }
    }

    public ActionDispatchContinuation(AccessibilityStateHolder store, Continuation continuation, int i) {
        super(4, continuation);
        this.kind = i;
        this.store = store;
    }
}
