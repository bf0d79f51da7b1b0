/*
 * Nineteen two-argument suspend bodies, selected by caseId, that route an emitted value to a
 * shared FlowObserver. A caller invokes it with the value and a continuation. invoke calls create,
 * which copies the handler and caseId into a fresh instance and stores the value in effect, then
 * runs invokeSuspend on that copy with Unit. Cases 8 and 10 hand the raw value to
 * MapHashing.handle. Every other case treats it as a Marker, reporting Pending as onState(1) and a
 * ResultWrapper through onResult. No body suspends, so each call finishes in one step and returns
 * Unit.
 */
package app.agreement;

import app.coroutine.Marker;
import app.coroutine.Pending;
import app.coroutine.ResultWrapper;
import app.flow.FlowObserver;
import app.hashing.MapHashing;

import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class EffectHandlerLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    // selects which of the merged lambda bodies runs
    public final int caseId;
    /**
     * The value being handled. Only create writes it, on the fresh copy, and invokeSuspend reads
     * it once; an instance built by the constructor alone keeps it null.
     */
    public Object effect;
    /**
     * Observer that receives every result; create passes this same reference on, so a source and
     * all its copies report to one observer.
     */
    public final FlowObserver handler;

    public EffectHandlerLambda(FlowObserver flowObserver, Continuation continuation, int i) {
        // Arity 2: the handled value plus the continuation.
        super(2, continuation);
        this.caseId = i;
        this.handler = flowObserver;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        // The arms differ only in the caseId they pass, so a copy always runs the same body as its
        // source. A new object per call keeps concurrent invocations from overwriting each other's
        // effect.
        switch (this.caseId) {
            case 0:
                // Example: a source with caseId 0 invoked with value v yields a new object with
                // caseId 0, the same handler and effect v; the source's own fields are left as
                // they were.
                EffectHandlerLambda effectHandlerLambda = new EffectHandlerLambda(this.handler, continuation, 0);
                effectHandlerLambda.effect = obj;
                return effectHandlerLambda;
            case 1:
                EffectHandlerLambda effectHandlerLambda2 = new EffectHandlerLambda(this.handler, continuation, 1);
                effectHandlerLambda2.effect = obj;
                return effectHandlerLambda2;
            case 2:
                EffectHandlerLambda effectHandlerLambda3 = new EffectHandlerLambda(this.handler, continuation, 2);
                effectHandlerLambda3.effect = obj;
                return effectHandlerLambda3;
            case 3:
                EffectHandlerLambda effectHandlerLambda4 = new EffectHandlerLambda(this.handler, continuation, 3);
                effectHandlerLambda4.effect = obj;
                return effectHandlerLambda4;
            case 4:
                EffectHandlerLambda effectHandlerLambda5 = new EffectHandlerLambda(this.handler, continuation, 4);
                effectHandlerLambda5.effect = obj;
                return effectHandlerLambda5;
            case 5:
                EffectHandlerLambda effectHandlerLambda6 = new EffectHandlerLambda(this.handler, continuation, 5);
                effectHandlerLambda6.effect = obj;
                return effectHandlerLambda6;
            case 6:
                EffectHandlerLambda effectHandlerLambda7 = new EffectHandlerLambda(this.handler, continuation, 6);
                effectHandlerLambda7.effect = obj;
                return effectHandlerLambda7;
            case 7:
                EffectHandlerLambda effectHandlerLambda8 = new EffectHandlerLambda(this.handler, continuation, 7);
                effectHandlerLambda8.effect = obj;
                return effectHandlerLambda8;
            case 8:
                EffectHandlerLambda effectHandlerLambda9 = new EffectHandlerLambda(this.handler, continuation, 8);
                effectHandlerLambda9.effect = obj;
                return effectHandlerLambda9;
            case 9:
                EffectHandlerLambda effectHandlerLambda10 = new EffectHandlerLambda(this.handler, continuation, 9);
                effectHandlerLambda10.effect = obj;
                return effectHandlerLambda10;
            case 10:
                EffectHandlerLambda effectHandlerLambda11 = new EffectHandlerLambda(this.handler, continuation, 10);
                effectHandlerLambda11.effect = obj;
                return effectHandlerLambda11;
            case 11:
                EffectHandlerLambda effectHandlerLambda12 = new EffectHandlerLambda(this.handler, continuation, 11);
                effectHandlerLambda12.effect = obj;
                return effectHandlerLambda12;
            case 12:
                EffectHandlerLambda effectHandlerLambda13 = new EffectHandlerLambda(this.handler, continuation, 12);
                effectHandlerLambda13.effect = obj;
                return effectHandlerLambda13;
            case 13:
                EffectHandlerLambda effectHandlerLambda14 = new EffectHandlerLambda(this.handler, continuation, 13);
                effectHandlerLambda14.effect = obj;
                return effectHandlerLambda14;
            case 14:
                EffectHandlerLambda effectHandlerLambda15 = new EffectHandlerLambda(this.handler, continuation, 14);
                effectHandlerLambda15.effect = obj;
                return effectHandlerLambda15;
            case 15:
                EffectHandlerLambda effectHandlerLambda16 = new EffectHandlerLambda(this.handler, continuation, 15);
                effectHandlerLambda16.effect = obj;
                return effectHandlerLambda16;
            case 16:
                EffectHandlerLambda effectHandlerLambda17 = new EffectHandlerLambda(this.handler, continuation, 16);
                effectHandlerLambda17.effect = obj;
                return effectHandlerLambda17;
            case 17:
                EffectHandlerLambda effectHandlerLambda18 = new EffectHandlerLambda(this.handler, continuation, 17);
                effectHandlerLambda18.effect = obj;
                return effectHandlerLambda18;
            // Example: a caseId of 18, 40 or -1 reaches here and yields a copy with caseId 18.
            // invokeSuspend sends 18 to its default branch, just as it would the source id, so the
            // body run does not change.
            default:
                EffectHandlerLambda effectHandlerLambda19 = new EffectHandlerLambda(this.handler, continuation, 18);
                effectHandlerLambda19.effect = obj;
                return effectHandlerLambda19;
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Every arm does the same thing: it creates a copy for this value and runs its body at
        // once on the caller's thread.
        switch (this.caseId) {
            case 0:
                // obj2 must be the caller's Continuation, or the cast throws ClassCastException.
                // The Unit passed in becomes the resume value that throwOnFailure checks.
                return ((EffectHandlerLambda) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 1:
                // Invoking twice with different values gives two independent copies; the invoked
                // instance itself is not modified.
                return ((EffectHandlerLambda) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((EffectHandlerLambda) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((EffectHandlerLambda) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 4:
                return ((EffectHandlerLambda) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 5:
                return ((EffectHandlerLambda) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 6:
                return ((EffectHandlerLambda) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 7:
                return ((EffectHandlerLambda) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 8:
                return ((EffectHandlerLambda) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 9:
                return ((EffectHandlerLambda) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 10:
                return ((EffectHandlerLambda) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 11:
                return ((EffectHandlerLambda) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 12:
                return ((EffectHandlerLambda) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 13:
                return ((EffectHandlerLambda) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 14:
                return ((EffectHandlerLambda) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 15:
                return ((EffectHandlerLambda) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 16:
                return ((EffectHandlerLambda) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 17:
                return ((EffectHandlerLambda) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                // Ids outside 0 to 17 land here, matching the copy that create's default arm
                // builds.
                return ((EffectHandlerLambda) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        // caseId and handler are read once before the switch, and every branch below uses these
        // locals.
        int i = this.caseId;
        FlowObserver flowObserver = this.handler;
        switch (i) {
            case 0:
                // The cast runs before any branch test, so a value that is not a Marker throws
                // ClassCastException instead of reaching the no-match error; null passes the cast.
                Marker marker = (Marker) this.effect;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if the resume value is a failed Result. On the invoke path the value is
                // Unit, so nothing is thrown here.
                ResultKt.throwOnFailure(obj);
                // Pending is tested before ResultWrapper, so a value that is both takes the
                // onState path.
                if (marker instanceof Pending) {
                    // Pending is reported as state 1; the marker object itself is not passed on.
                    flowObserver.onState(1);
                    break;
                } else if (marker instanceof ResultWrapper) {
                    // The ResultWrapper is handed to the observer as it is.
                    flowObserver.onResult((ResultWrapper) marker);
                    break;
                } else {
                    // Reached for null or for a Marker that is neither Pending nor ResultWrapper;
                    // the exception propagates out of invoke to the caller.
                    throw new NoWhenBranchMatchedException();
                }
            // Cases 1 to 7 run the same Marker routing as case 0 and differ only in the caseId
            // their copies keep.
            case 1:
                Marker marker2 = (Marker) this.effect;
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                if (marker2 instanceof Pending) {
                    flowObserver.onState(1);
                    break;
                } else if (marker2 instanceof ResultWrapper) {
                    flowObserver.onResult((ResultWrapper) marker2);
                    break;
                } else {
                    throw new NoWhenBranchMatchedException();
                }
            case 2:
                Marker marker3 = (Marker) this.effect;
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                if (marker3 instanceof Pending) {
                    flowObserver.onState(1);
                    break;
                } else if (marker3 instanceof ResultWrapper) {
                    flowObserver.onResult((ResultWrapper) marker3);
                    break;
                } else {
                    throw new NoWhenBranchMatchedException();
                }
            case 3:
                Marker marker4 = (Marker) this.effect;
                CoroutineSingletons coroutineSingletons4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                if (marker4 instanceof Pending) {
                    flowObserver.onState(1);
                    break;
                } else if (marker4 instanceof ResultWrapper) {
                    flowObserver.onResult((ResultWrapper) marker4);
                    break;
                } else {
                    throw new NoWhenBranchMatchedException();
                }
            case 4:
                Marker marker5 = (Marker) this.effect;
                CoroutineSingletons coroutineSingletons5 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                if (marker5 instanceof Pending) {
                    flowObserver.onState(1);
                    break;
                } else if (marker5 instanceof ResultWrapper) {
                    flowObserver.onResult((ResultWrapper) marker5);
                    break;
                } else {
                    throw new NoWhenBranchMatchedException();
                }
            case 5:
                Marker marker6 = (Marker) this.effect;
                CoroutineSingletons coroutineSingletons6 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                if (marker6 instanceof Pending) {
                    flowObserver.onState(1);
                    break;
                } else if (marker6 instanceof ResultWrapper) {
                    flowObserver.onResult((ResultWrapper) marker6);
                    break;
                } else {
                    throw new NoWhenBranchMatchedException();
                }
            case 6:
                Marker marker7 = (Marker) this.effect;
                CoroutineSingletons coroutineSingletons7 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                if (marker7 instanceof Pending) {
                    flowObserver.onState(1);
                    break;
                } else if (marker7 instanceof ResultWrapper) {
                    flowObserver.onResult((ResultWrapper) marker7);
                    break;
                } else {
                    throw new NoWhenBranchMatchedException();
                }
            case 7:
                Marker marker8 = (Marker) this.effect;
                CoroutineSingletons coroutineSingletons8 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                if (marker8 instanceof Pending) {
                    flowObserver.onState(1);
                    break;
                } else if (marker8 instanceof ResultWrapper) {
                    flowObserver.onResult((ResultWrapper) marker8);
                    break;
                } else {
                    throw new NoWhenBranchMatchedException();
                }
            case 8:
                // Case 8 skips the Marker cast: the value, whatever its type and including null,
                // goes straight to MapHashing.handle together with the observer.
                Object obj2 = this.effect;
                CoroutineSingletons coroutineSingletons9 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // Runs only after throwOnFailure, so a failed resume value never reaches the
                // handler.
                MapHashing.handle(obj2, flowObserver);
                break;
            case 9:
                // Case 9 returns to the Marker routing used by cases 0 to 7.
                Marker marker9 = (Marker) this.effect;
                CoroutineSingletons coroutineSingletons10 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                if (marker9 instanceof Pending) {
                    flowObserver.onState(1);
                    break;
                } else if (marker9 instanceof ResultWrapper) {
                    flowObserver.onResult((ResultWrapper) marker9);
                    break;
                } else {
                    throw new NoWhenBranchMatchedException();
                }
            case 10:
                // Case 10 is the second raw-value case and matches case 8 step for step.
                Object obj3 = this.effect;
                CoroutineSingletons coroutineSingletons11 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // The handler's return value is discarded; the body still returns Unit.
                MapHashing.handle(obj3, flowObserver);
                break;
            case 11:
                // Cases 11 to 17 and the default branch again use the Marker routing of case 0.
                Marker marker10 = (Marker) this.effect;
                CoroutineSingletons coroutineSingletons12 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                if (marker10 instanceof Pending) {
                    flowObserver.onState(1);
                    break;
                } else if (marker10 instanceof ResultWrapper) {
                    flowObserver.onResult((ResultWrapper) marker10);
                    break;
                } else {
                    throw new NoWhenBranchMatchedException();
                }
            case 12:
                Marker marker11 = (Marker) this.effect;
                CoroutineSingletons coroutineSingletons13 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                if (marker11 instanceof Pending) {
                    flowObserver.onState(1);
                    break;
                } else if (marker11 instanceof ResultWrapper) {
                    flowObserver.onResult((ResultWrapper) marker11);
                    break;
                } else {
                    throw new NoWhenBranchMatchedException();
                }
            case 13:
                Marker marker12 = (Marker) this.effect;
                CoroutineSingletons coroutineSingletons14 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                if (marker12 instanceof Pending) {
                    flowObserver.onState(1);
                    break;
                } else if (marker12 instanceof ResultWrapper) {
                    flowObserver.onResult((ResultWrapper) marker12);
                    break;
                } else {
                    throw new NoWhenBranchMatchedException();
                }
            case 14:
                Marker marker13 = (Marker) this.effect;
                CoroutineSingletons coroutineSingletons15 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                if (marker13 instanceof Pending) {
                    flowObserver.onState(1);
                    break;
                } else if (marker13 instanceof ResultWrapper) {
                    flowObserver.onResult((ResultWrapper) marker13);
                    break;
                } else {
                    throw new NoWhenBranchMatchedException();
                }
            case 15:
                Marker marker14 = (Marker) this.effect;
                CoroutineSingletons coroutineSingletons16 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                if (marker14 instanceof Pending) {
                    flowObserver.onState(1);
                    break;
                } else if (marker14 instanceof ResultWrapper) {
                    flowObserver.onResult((ResultWrapper) marker14);
                    break;
                } else {
                    throw new NoWhenBranchMatchedException();
                }
            case 16:
                Marker marker15 = (Marker) this.effect;
                CoroutineSingletons coroutineSingletons17 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                if (marker15 instanceof Pending) {
                    flowObserver.onState(1);
                    break;
                } else if (marker15 instanceof ResultWrapper) {
                    flowObserver.onResult((ResultWrapper) marker15);
                    break;
                } else {
                    throw new NoWhenBranchMatchedException();
                }
            case 17:
                Marker marker16 = (Marker) this.effect;
                CoroutineSingletons coroutineSingletons18 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                if (marker16 instanceof Pending) {
                    flowObserver.onState(1);
                    break;
                } else if (marker16 instanceof ResultWrapper) {
                    flowObserver.onResult((ResultWrapper) marker16);
                    break;
                } else {
                    throw new NoWhenBranchMatchedException();
                }
            default:
                // The default branch covers caseId 18 and any id outside 0 to 17. Since create
                // maps the copies of such ids to 18, this is the body they all run.
                Marker marker17 = (Marker) this.effect;
                CoroutineSingletons coroutineSingletons19 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                if (marker17 instanceof Pending) {
                    flowObserver.onState(1);
                    break;
                } else if (marker17 instanceof ResultWrapper) {
                    flowObserver.onResult((ResultWrapper) marker17);
                    break;
                } else {
                    throw new NoWhenBranchMatchedException();
                }
        }
        // Every branch that does not throw breaks to here, so the result is always Unit and never
        // a value from the observer.
        return Unit.INSTANCE;
    }
}
