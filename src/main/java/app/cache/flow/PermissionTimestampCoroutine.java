/*
 * Records an instant as epoch seconds in a c6.b_2 scope under one of four preference keys. The
 * kind given at construction picks the key: 0 uses PushNotificationKeys.permissionRequestedAtKey,
 * 1 recordedAtKey, 2 savedAtKey, and any other value storedAtKey. invoke builds a fresh instance
 * through create, which holds the scope, then runs invokeSuspend once; the body never suspends and
 * returns Unit.
 */
package app.cache.flow;

import app.banking.PrefKeys;

import java.time.Instant;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Stores the instant's epoch seconds under a preference key chosen by kind.
public final class PermissionTimestampCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2 {
    /**
     * Set only by create; invokeSuspend casts it to c6.b_2.
     */
    public Object scope;
    public final int kind;
    public final Instant instant;

    public PermissionTimestampCoroutine(Instant instant, kotlin.coroutines.Continuation completion, int kind) {
        super(2, completion);
        this.kind = kind;
        this.instant = instant;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        // Each branch copies instant and kind into a new instance; any kind outside 0 to 2 becomes
        // 3, which invokeSuspend also sends to storedAtKey, so the chosen key does not change.
        switch (this.kind) {
            case 0: {
                PermissionTimestampCoroutine created = new PermissionTimestampCoroutine(this.instant, completion, 0);
                created.scope = value;
                return created;
            }
            case 1: {
                PermissionTimestampCoroutine created = new PermissionTimestampCoroutine(this.instant, completion, 1);
                created.scope = value;
                return created;
            }
            case 2: {
                PermissionTimestampCoroutine created = new PermissionTimestampCoroutine(this.instant, completion, 2);
                created.scope = value;
                return created;
            }
            default: {
                PermissionTimestampCoroutine created = new PermissionTimestampCoroutine(this.instant, completion, 3);
                created.scope = value;
                return created;
            }
        }
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((PermissionTimestampCoroutine) create((c6.b_2) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        c6.b_2 scope = (c6.b_2) this.scope;
        kotlin.coroutines.intrinsics.CoroutineSingletons state = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed result carries a failure, before anything is written.
        kotlin.ResultKt.throwOnFailure(result);
        // Whole seconds only, the fraction dropped: an instant 90.7 seconds after the epoch stores
        // 90.
        long epochSecond = this.instant.getEpochSecond();
        Long seconds = new Long(epochSecond);
        switch (this.kind) {
            case 0:
                scope.c(PushNotificationKeys.permissionRequestedAtKey, seconds);
                break;
            case 1:
                scope.c(PrefKeys.recordedAtKey, seconds);
                break;
            case 2:
                scope.c(PrefKeys.savedAtKey, seconds);
                break;
            default:
                scope.c(PrefKeys.storedAtKey, seconds);
                break;
        }
        return Unit.INSTANCE;
    }
}
