/*
 * Routes each value given to it onto a FlowObserver, with the behaviour chosen by a numeric
 * variant id fixed at construction. A call to invoke builds a fresh instance through create, which
 * copies the observer and id and stores the value, and then runs invokeSuspend on that instance at
 * once with Unit as the resumed result. Most variants treat the value as a Marker and forward
 * either a progress step of 1 or a ResultWrapper to the observer. Variants 6 to 9 hand the raw
 * value to MapHashing.dispatch instead. No path returns the suspended marker, so each call
 * finishes synchronously and returns Unit.
 */
package app.events2;

import app.coroutine.Marker;
import coroutine.ProgressMarker;
import app.coroutine.ResultWrapper;
import app.flow.FlowObserver;
import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import util.MapHashing;

/**
 * Acts as a two-argument function taking a value and a continuation. The instance built by the
 * constructor serves as a template whose handler and id are copied into every per-call instance
 * that invoke creates.
 */
public final class EventHandlingCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the item for the per-call instance made by create and stays null on the template.
     * invokeSuspend reads it in every variant and casts it to Marker in all but 6 to 9, so a null
     * value there fails both instanceof tests.
     */
    public Object value;

    /**
     * Selects the handling variant. Ids 6 to 9 dispatch through MapHashing. Every other value,
     * including negatives and anything above 28, takes the Marker path. It is never changed after
     * construction.
     */
    public final int id;

    /**
     * Observer shared by the template and every instance created from it; each event is delivered
     * to it rather than returned from the call.
     */
    public final FlowObserver handler;

    public EventHandlingCoroutine(FlowObserver flowObserver, Continuation continuation, int id) {
        // Passes arity 2, matching invoke's value and continuation parameters, and hands the
        // continuation to the superclass as this lambda's completion.
        super(2, continuation);;
        this.id = id;
        this.handler = flowObserver;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object item, Object continuation) {
        // Variants 6-9 take any value; all others expect a Marker
        switch (id) {
            case 6:
            case 7:
            case 8:
            case 9:
                // Values for variants 6 to 9 are stored without a cast, since invokeSuspend passes
                // them on as Object to MapHashing.dispatch.
                return ((EventHandlingCoroutine) create(item, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                // The cast makes a value that is not a Marker fail with ClassCastException before
                // the observer is called. invokeSuspend then runs immediately with Unit, which is
                // not a failure, so throwOnFailure does not throw on this path.
                return ((EventHandlingCoroutine) create((Marker) item, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    /**
     * Called by invoke with the raw argument. The continuation given here becomes the new
     * instance's completion, while the template keeps its own.
     */
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // A new instance per call keeps each value in its own object, so successive calls on the
        // template never overwrite one another's value and the template's own value stays
        // untouched.
        EventHandlingCoroutine coroutine = new EventHandlingCoroutine(this.handler, continuation, this.id);
        coroutine.value = value;
        return coroutine;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Reads id and handler into locals once; every branch below uses only these, this.value
        // and result.
        int id = this.id;
        FlowObserver flowObserver = this.handler;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (id) {
            case 0:
                Marker marker = (Marker) this.value;
                // Rethrows if result holds a failure. This comes before the type test, so a failed
                // resume never reaches the observer.
                ResultKt.throwOnFailure(result);
                // ProgressMarker is tested before ResultWrapper, so a value that were both kinds
                // would count as progress. Example: three ProgressMarker values in a row produce
                // three onProgress(1) calls.
                boolean isProgress = marker instanceof ProgressMarker;
                if (isProgress) {
                    // The step passed is always 1, whatever the marker itself carries.
                    flowObserver.onProgress(1);
                    break;
                } else if (marker instanceof ResultWrapper) {
                    // The wrapper is passed on unchanged; its contents are not inspected here.
                    flowObserver.onResult((ResultWrapper) marker);
                    break;
                } else {
                    // Any other Marker subtype, or a null value, matches neither test and ends the
                    // call with NoWhenBranchMatchedException without the observer being called.
                    throw new NoWhenBranchMatchedException();
                }
            // Variants 1 to 5 repeat the handling of variant 0 exactly. Each case is separate
            // code, so changing one does not change the others.
            case 1:
                Marker marker2 = (Marker) this.value;
                ResultKt.throwOnFailure(result);
                boolean isProgress2 = marker2 instanceof ProgressMarker;
                if (isProgress2) {
                    flowObserver.onProgress(1);
                    break;
                } else if (marker2 instanceof ResultWrapper) {
                    flowObserver.onResult((ResultWrapper) marker2);
                    break;
                } else {
                    throw new NoWhenBranchMatchedException();
                }
            case 2:
                Marker marker3 = (Marker) this.value;
                ResultKt.throwOnFailure(result);
                boolean isProgress3 = marker3 instanceof ProgressMarker;
                if (isProgress3) {
                    flowObserver.onProgress(1);
                    break;
                } else if (marker3 instanceof ResultWrapper) {
                    flowObserver.onResult((ResultWrapper) marker3);
                    break;
                } else {
                    throw new NoWhenBranchMatchedException();
                }
            case 3:
                Marker marker4 = (Marker) this.value;
                ResultKt.throwOnFailure(result);
                boolean isProgress4 = marker4 instanceof ProgressMarker;
                if (isProgress4) {
                    flowObserver.onProgress(1);
                    break;
                } else if (marker4 instanceof ResultWrapper) {
                    flowObserver.onResult((ResultWrapper) marker4);
                    break;
                } else {
                    throw new NoWhenBranchMatchedException();
                }
            case 4:
                Marker marker5 = (Marker) this.value;
                ResultKt.throwOnFailure(result);
                boolean isProgress5 = marker5 instanceof ProgressMarker;
                if (isProgress5) {
                    flowObserver.onProgress(1);
                    break;
                } else if (marker5 instanceof ResultWrapper) {
                    flowObserver.onResult((ResultWrapper) marker5);
                    break;
                } else {
                    throw new NoWhenBranchMatchedException();
                }
            case 5:
                Marker marker6 = (Marker) this.value;
                ResultKt.throwOnFailure(result);
                boolean isProgress6 = marker6 instanceof ProgressMarker;
                if (isProgress6) {
                    flowObserver.onProgress(1);
                    break;
                } else if (marker6 instanceof ResultWrapper) {
                    flowObserver.onResult((ResultWrapper) marker6);
                    break;
                } else {
                    throw new NoWhenBranchMatchedException();
                }
            // Variants 6 to 9 skip the Marker checks and cast nothing; MapHashing.dispatch
            // receives the raw value together with the observer.
            case 6:
                Object payload = this.value;
                ResultKt.throwOnFailure(result);
                // Any value, null included, is passed on here, because no type test is made first.
                MapHashing.dispatch(payload, flowObserver);
                break;
            // Variants 7, 8 and 9 do the same as 6; only the id tells them apart.
            case 7:
                Object payload2 = this.value;
                ResultKt.throwOnFailure(result);
                MapHashing.dispatch(payload2, flowObserver);
                break;
            case 8:
                Object payload3 = this.value;
                ResultKt.throwOnFailure(result);
                MapHashing.dispatch(payload3, flowObserver);
                break;
            case 9:
                Object payload4 = this.value;
                ResultKt.throwOnFailure(result);
                MapHashing.dispatch(payload4, flowObserver);
                break;
            // Variant 10 returns to the Marker handling of variant 0, and so do 11 through 28.
            case 10:
                Marker marker7 = (Marker) this.value;
                ResultKt.throwOnFailure(result);
                boolean isProgress7 = marker7 instanceof ProgressMarker;
                if (isProgress7) {
                    flowObserver.onProgress(1);
                    break;
                } else if (marker7 instanceof ResultWrapper) {
                    flowObserver.onResult((ResultWrapper) marker7);
                    break;
                } else {
                    throw new NoWhenBranchMatchedException();
                }
            case 11:
                Marker marker8 = (Marker) this.value;
                ResultKt.throwOnFailure(result);
                boolean isProgress8 = marker8 instanceof ProgressMarker;
                if (isProgress8) {
                    flowObserver.onProgress(1);
                    break;
                } else if (marker8 instanceof ResultWrapper) {
                    flowObserver.onResult((ResultWrapper) marker8);
                    break;
                } else {
                    throw new NoWhenBranchMatchedException();
                }
            case 12:
                Marker marker9 = (Marker) this.value;
                ResultKt.throwOnFailure(result);
                boolean isProgress9 = marker9 instanceof ProgressMarker;
                if (isProgress9) {
                    flowObserver.onProgress(1);
                    break;
                } else if (marker9 instanceof ResultWrapper) {
                    flowObserver.onResult((ResultWrapper) marker9);
                    break;
                } else {
                    throw new NoWhenBranchMatchedException();
                }
            case 13:
                Marker marker10 = (Marker) this.value;
                ResultKt.throwOnFailure(result);
                boolean isProgress10 = marker10 instanceof ProgressMarker;
                if (isProgress10) {
                    flowObserver.onProgress(1);
                    break;
                } else if (marker10 instanceof ResultWrapper) {
                    flowObserver.onResult((ResultWrapper) marker10);
                    break;
                } else {
                    throw new NoWhenBranchMatchedException();
                }
            case 14:
                Marker marker11 = (Marker) this.value;
                ResultKt.throwOnFailure(result);
                boolean isProgress11 = marker11 instanceof ProgressMarker;
                if (isProgress11) {
                    flowObserver.onProgress(1);
                    break;
                } else if (marker11 instanceof ResultWrapper) {
                    flowObserver.onResult((ResultWrapper) marker11);
                    break;
                } else {
                    throw new NoWhenBranchMatchedException();
                }
            case 15:
                Marker marker12 = (Marker) this.value;
                ResultKt.throwOnFailure(result);
                boolean isProgress12 = marker12 instanceof ProgressMarker;
                if (isProgress12) {
                    flowObserver.onProgress(1);
                    break;
                } else if (marker12 instanceof ResultWrapper) {
                    flowObserver.onResult((ResultWrapper) marker12);
                    break;
                } else {
                    throw new NoWhenBranchMatchedException();
                }
            case 16:
                Marker marker13 = (Marker) this.value;
                ResultKt.throwOnFailure(result);
                boolean isProgress13 = marker13 instanceof ProgressMarker;
                if (isProgress13) {
                    flowObserver.onProgress(1);
                    break;
                } else if (marker13 instanceof ResultWrapper) {
                    flowObserver.onResult((ResultWrapper) marker13);
                    break;
                } else {
                    throw new NoWhenBranchMatchedException();
                }
            case 17:
                Marker marker14 = (Marker) this.value;
                ResultKt.throwOnFailure(result);
                boolean isProgress14 = marker14 instanceof ProgressMarker;
                if (isProgress14) {
                    flowObserver.onProgress(1);
                    break;
                } else if (marker14 instanceof ResultWrapper) {
                    flowObserver.onResult((ResultWrapper) marker14);
                    break;
                } else {
                    throw new NoWhenBranchMatchedException();
                }
            case 18:
                Marker marker15 = (Marker) this.value;
                ResultKt.throwOnFailure(result);
                boolean isProgress15 = marker15 instanceof ProgressMarker;
                if (isProgress15) {
                    flowObserver.onProgress(1);
                    break;
                } else if (marker15 instanceof ResultWrapper) {
                    flowObserver.onResult((ResultWrapper) marker15);
                    break;
                } else {
                    throw new NoWhenBranchMatchedException();
                }
            case 19:
                Marker marker16 = (Marker) this.value;
                ResultKt.throwOnFailure(result);
                boolean isProgress16 = marker16 instanceof ProgressMarker;
                if (isProgress16) {
                    flowObserver.onProgress(1);
                    break;
                } else if (marker16 instanceof ResultWrapper) {
                    flowObserver.onResult((ResultWrapper) marker16);
                    break;
                } else {
                    throw new NoWhenBranchMatchedException();
                }
            case 20:
                Marker marker17 = (Marker) this.value;
                ResultKt.throwOnFailure(result);
                boolean isProgress17 = marker17 instanceof ProgressMarker;
                if (isProgress17) {
                    flowObserver.onProgress(1);
                    break;
                } else if (marker17 instanceof ResultWrapper) {
                    flowObserver.onResult((ResultWrapper) marker17);
                    break;
                } else {
                    throw new NoWhenBranchMatchedException();
                }
            case 21:
                Marker marker18 = (Marker) this.value;
                ResultKt.throwOnFailure(result);
                boolean isProgress18 = marker18 instanceof ProgressMarker;
                if (isProgress18) {
                    flowObserver.onProgress(1);
                    break;
                } else if (marker18 instanceof ResultWrapper) {
                    flowObserver.onResult((ResultWrapper) marker18);
                    break;
                } else {
                    throw new NoWhenBranchMatchedException();
                }
            case 22:
                Marker marker19 = (Marker) this.value;
                ResultKt.throwOnFailure(result);
                boolean isProgress19 = marker19 instanceof ProgressMarker;
                if (isProgress19) {
                    flowObserver.onProgress(1);
                    break;
                } else if (marker19 instanceof ResultWrapper) {
                    flowObserver.onResult((ResultWrapper) marker19);
                    break;
                } else {
                    throw new NoWhenBranchMatchedException();
                }
            case 23:
                Marker marker20 = (Marker) this.value;
                ResultKt.throwOnFailure(result);
                boolean isProgress20 = marker20 instanceof ProgressMarker;
                if (isProgress20) {
                    flowObserver.onProgress(1);
                    break;
                } else if (marker20 instanceof ResultWrapper) {
                    flowObserver.onResult((ResultWrapper) marker20);
                    break;
                } else {
                    throw new NoWhenBranchMatchedException();
                }
            case 24:
                Marker marker21 = (Marker) this.value;
                ResultKt.throwOnFailure(result);
                boolean isProgress21 = marker21 instanceof ProgressMarker;
                if (isProgress21) {
                    flowObserver.onProgress(1);
                    break;
                } else if (marker21 instanceof ResultWrapper) {
                    flowObserver.onResult((ResultWrapper) marker21);
                    break;
                } else {
                    throw new NoWhenBranchMatchedException();
                }
            case 25:
                Marker marker22 = (Marker) this.value;
                ResultKt.throwOnFailure(result);
                boolean isProgress22 = marker22 instanceof ProgressMarker;
                if (isProgress22) {
                    flowObserver.onProgress(1);
                    break;
                } else if (marker22 instanceof ResultWrapper) {
                    flowObserver.onResult((ResultWrapper) marker22);
                    break;
                } else {
                    throw new NoWhenBranchMatchedException();
                }
            case 26:
                Marker marker23 = (Marker) this.value;
                ResultKt.throwOnFailure(result);
                boolean isProgress23 = marker23 instanceof ProgressMarker;
                if (isProgress23) {
                    flowObserver.onProgress(1);
                    break;
                } else if (marker23 instanceof ResultWrapper) {
                    flowObserver.onResult((ResultWrapper) marker23);
                    break;
                } else {
                    throw new NoWhenBranchMatchedException();
                }
            case 27:
                Marker marker24 = (Marker) this.value;
                ResultKt.throwOnFailure(result);
                boolean isProgress24 = marker24 instanceof ProgressMarker;
                if (isProgress24) {
                    flowObserver.onProgress(1);
                    break;
                } else if (marker24 instanceof ResultWrapper) {
                    flowObserver.onResult((ResultWrapper) marker24);
                    break;
                } else {
                    throw new NoWhenBranchMatchedException();
                }
            case 28:
                Marker marker25 = (Marker) this.value;
                ResultKt.throwOnFailure(result);
                boolean isProgress25 = marker25 instanceof ProgressMarker;
                if (isProgress25) {
                    flowObserver.onProgress(1);
                    break;
                } else if (marker25 instanceof ResultWrapper) {
                    flowObserver.onResult((ResultWrapper) marker25);
                    break;
                } else {
                    throw new NoWhenBranchMatchedException();
                }
            // Ids outside 0 to 28 land here and get the same Marker handling. An unexpected id
            // such as 40 or -1 therefore behaves like variant 0 instead of failing.
            default:
                Marker marker26 = (Marker) this.value;
                ResultKt.throwOnFailure(result);
                boolean isProgress26 = marker26 instanceof ProgressMarker;
                if (isProgress26) {
                    flowObserver.onProgress(1);
                    break;
                } else if (marker26 instanceof ResultWrapper) {
                    flowObserver.onResult((ResultWrapper) marker26);
                    break;
                } else {
                    throw new NoWhenBranchMatchedException();
                }
        }
        // Every branch that does not throw breaks to here, so invokeSuspend completes with Unit
        // and never reports a suspension.
        return Unit.INSTANCE;
    }
}
