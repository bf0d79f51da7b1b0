/*
 * Arity-two suspend lambda whose body is chosen by variant, so one class serves thirty bodies that
 * all forward an emitted value to a shared FlowObserver. invoke calls create to get a fresh copy
 * carrying the same observer and variant, with the value stored in argument, then runs
 * invokeSuspend on that copy with Unit. Most variants treat the value as a Marker: a
 * SessionConfigsResponse triggers observer.signal(1), a ResultWrapper goes to observer.handle, and
 * anything else throws NoWhenBranchMatchedException. Variants 4, 5, 13, 16 and 29 instead pass the
 * raw value and the observer to MapHashing.dispatch. Every body finishes within one call and
 * returns Unit.
 */
package app.settings;

import app.util.MapHashing;

import app.coroutine.Marker;
import app.coroutine.ResultWrapper;
import app.coroutine.SessionConfigsResponse;

import app.flow.FlowObserver;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import r70.p_2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class StateCollectorLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Selects the body in create, invoke and invokeSuspend; 0 to 28 have their own cases, and
     * every other number falls to the default, which behaves as 29.
     */
    public final int variant;
    /**
     * The value being handled; it is never set by the constructor, only on copies made by create,
     * which is why invoke always goes through create before running a body.
     */
    public Object argument;
    /**
     * Copied by reference into every instance create makes, so all copies report to the same
     * observer.
     */
    public final FlowObserver observer;

    /**
     * The arity 2 passed to the superclass matches Function2: the emitted value plus the
     * continuation that invoke receives.
     */
    public StateCollectorLambda(FlowObserver flowObserver, kotlin.coroutines.Continuation continuation, int i) {
        super(2, continuation);
        this.variant = i;
        this.observer = flowObserver;
    }

    /**
     * Builds a new instance per call so that each emitted value gets its own argument slot and one
     * emission cannot overwrite another's value. The numbered cases differ only in the variant
     * they pass on.
     */
    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // Each numbered case passes its own number, so the copy keeps this.variant unchanged for 0
        // to 28.
        switch (this.variant) {
            case 0:
                // Variant 0 is a Marker body; its copy stores the value for invokeSuspend to cast
                // and test.
                StateCollectorLambda stateCollectorLambda = new StateCollectorLambda(this.observer, continuation, 0);
                // The value must be set after construction because the constructor takes no value
                // parameter; a copy without it would reach invokeSuspend with a null argument.
                stateCollectorLambda.argument = obj;
                return stateCollectorLambda;
            case 1:
                // The receiver is never modified; only the new instance holds obj.
                StateCollectorLambda stateCollectorLambda2 = new StateCollectorLambda(this.observer, continuation, 1);
                stateCollectorLambda2.argument = obj;
                return stateCollectorLambda2;
            case 2:
                // Example: a variant-2 instance given a SessionConfigsResponse returns a new
                // variant-2 instance holding it, while the original keeps its own argument.
                StateCollectorLambda stateCollectorLambda3 = new StateCollectorLambda(this.observer, continuation, 2);
                stateCollectorLambda3.argument = obj;
                return stateCollectorLambda3;
            case 3:
                // The continuation passed in becomes the copy's completion, the one that receives
                // the body's Unit result.
                StateCollectorLambda stateCollectorLambda4 = new StateCollectorLambda(this.observer, continuation, 3);
                stateCollectorLambda4.argument = obj;
                return stateCollectorLambda4;
            case 4:
                // Variant 4 is a dispatch body, yet its copy still stores the value in argument,
                // which is where invokeSuspend reads it.
                StateCollectorLambda stateCollectorLambda5 = new StateCollectorLambda(this.observer, continuation, 4);
                stateCollectorLambda5.argument = obj;
                return stateCollectorLambda5;
            case 5:
                // Variant 5 is also a dispatch body; create treats it the same as the Marker
                // variants, and the difference only appears in invoke and invokeSuspend.
                StateCollectorLambda stateCollectorLambda6 = new StateCollectorLambda(this.observer, continuation, 5);
                stateCollectorLambda6.argument = obj;
                return stateCollectorLambda6;
            case 6:
                // Variants 6 through 12 are Marker bodies; create copies them the same way as
                // variant 0.
                StateCollectorLambda stateCollectorLambda7 = new StateCollectorLambda(this.observer, continuation, 6);
                stateCollectorLambda7.argument = obj;
                return stateCollectorLambda7;
            case 7:
                StateCollectorLambda stateCollectorLambda8 = new StateCollectorLambda(this.observer, continuation, 7);
                stateCollectorLambda8.argument = obj;
                return stateCollectorLambda8;
            case 8:
                StateCollectorLambda stateCollectorLambda9 = new StateCollectorLambda(this.observer, continuation, 8);
                stateCollectorLambda9.argument = obj;
                return stateCollectorLambda9;
            case 9:
                // Example: variant 9 with a ResultWrapper r yields a variant-9 copy whose argument
                // is r, and running it calls observer.handle(r).
                StateCollectorLambda stateCollectorLambda10 = new StateCollectorLambda(this.observer, continuation, 9);
                stateCollectorLambda10.argument = obj;
                return stateCollectorLambda10;
            case 10:
                StateCollectorLambda stateCollectorLambda11 = new StateCollectorLambda(this.observer, continuation, 10);
                stateCollectorLambda11.argument = obj;
                return stateCollectorLambda11;
            case 11:
                StateCollectorLambda stateCollectorLambda12 = new StateCollectorLambda(this.observer, continuation, 11);
                stateCollectorLambda12.argument = obj;
                return stateCollectorLambda12;
            case 12:
                StateCollectorLambda stateCollectorLambda13 = new StateCollectorLambda(this.observer, continuation, 12);
                stateCollectorLambda13.argument = obj;
                return stateCollectorLambda13;
            case 13:
                // Variant 13 is a dispatch body, so the stored value may be of any type.
                StateCollectorLambda stateCollectorLambda14 = new StateCollectorLambda(this.observer, continuation, 13);
                stateCollectorLambda14.argument = obj;
                return stateCollectorLambda14;
            case 14:
                // Variants 14 and 15 return to the Marker handling.
                StateCollectorLambda stateCollectorLambda15 = new StateCollectorLambda(this.observer, continuation, 14);
                stateCollectorLambda15.argument = obj;
                return stateCollectorLambda15;
            case 15:
                StateCollectorLambda stateCollectorLambda16 = new StateCollectorLambda(this.observer, continuation, 15);
                stateCollectorLambda16.argument = obj;
                return stateCollectorLambda16;
            case 16:
                // Variant 16 is the last numbered dispatch body; from 17 up to 28 all variants are
                // Marker bodies.
                StateCollectorLambda stateCollectorLambda17 = new StateCollectorLambda(this.observer, continuation, 16);
                stateCollectorLambda17.argument = obj;
                return stateCollectorLambda17;
            case 17:
                StateCollectorLambda stateCollectorLambda18 = new StateCollectorLambda(this.observer, continuation, 17);
                stateCollectorLambda18.argument = obj;
                return stateCollectorLambda18;
            case 18:
                StateCollectorLambda stateCollectorLambda19 = new StateCollectorLambda(this.observer, continuation, 18);
                stateCollectorLambda19.argument = obj;
                return stateCollectorLambda19;
            case 19:
                StateCollectorLambda stateCollectorLambda20 = new StateCollectorLambda(this.observer, continuation, 19);
                stateCollectorLambda20.argument = obj;
                return stateCollectorLambda20;
            case 20:
                // Every copy shares this.observer, so signals from many emissions pile up on one
                // observer object.
                StateCollectorLambda stateCollectorLambda21 = new StateCollectorLambda(this.observer, continuation, 20);
                stateCollectorLambda21.argument = obj;
                return stateCollectorLambda21;
            case 21:
                StateCollectorLambda stateCollectorLambda22 = new StateCollectorLambda(this.observer, continuation, 21);
                stateCollectorLambda22.argument = obj;
                return stateCollectorLambda22;
            case 22:
                StateCollectorLambda stateCollectorLambda23 = new StateCollectorLambda(this.observer, continuation, 22);
                stateCollectorLambda23.argument = obj;
                return stateCollectorLambda23;
            case 23:
                // Copies made here and in the other cases carry no state beyond variant, observer
                // and argument.
                StateCollectorLambda stateCollectorLambda24 = new StateCollectorLambda(this.observer, continuation, 23);
                stateCollectorLambda24.argument = obj;
                return stateCollectorLambda24;
            case 24:
                StateCollectorLambda stateCollectorLambda25 = new StateCollectorLambda(this.observer, continuation, 24);
                stateCollectorLambda25.argument = obj;
                return stateCollectorLambda25;
            case 25:
                StateCollectorLambda stateCollectorLambda26 = new StateCollectorLambda(this.observer, continuation, 25);
                stateCollectorLambda26.argument = obj;
                return stateCollectorLambda26;
            case 26:
                StateCollectorLambda stateCollectorLambda27 = new StateCollectorLambda(this.observer, continuation, 26);
                stateCollectorLambda27.argument = obj;
                return stateCollectorLambda27;
            case 27:
                StateCollectorLambda stateCollectorLambda28 = new StateCollectorLambda(this.observer, continuation, 27);
                stateCollectorLambda28.argument = obj;
                return stateCollectorLambda28;
            case 28:
                // Variant 28 is the highest number with its own case.
                StateCollectorLambda stateCollectorLambda29 = new StateCollectorLambda(this.observer, continuation, 28);
                stateCollectorLambda29.argument = obj;
                return stateCollectorLambda29;
            // Any variant outside 0 to 28, for example 35 or -1, yields a copy with variant 29,
            // which also runs the default branches in invoke and invokeSuspend.
            default:
                StateCollectorLambda stateCollectorLambda30 = new StateCollectorLambda(this.observer, continuation, 29);
                stateCollectorLambda30.argument = obj;
                return stateCollectorLambda30;
        }
    }

    /**
     * Entry point when the lambda is called as a Function2: obj is the emitted value and obj2 the
     * continuation. The result is whatever invokeSuspend returns, which is always Unit here.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each case casts obj2 to a Continuation, so any other second argument fails with
        // ClassCastException.
        switch (this.variant) {
            case 0:
                // Marker variants cast obj before create, so a value that is not a Marker fails
                // here with ClassCastException instead of inside the body. A null obj passes the
                // cast, and the body then throws NoWhenBranchMatchedException.
                return ((StateCollectorLambda) create((Marker) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 1:
                // The copy from create is always a StateCollectorLambda, so this cast cannot fail.
                return ((StateCollectorLambda) create((Marker) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((StateCollectorLambda) create((Marker) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((StateCollectorLambda) create((Marker) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 4:
                // Variants 4 and 5 skip the Marker cast because their body hands the value to
                // MapHashing.dispatch as a plain Object.
                return ((StateCollectorLambda) create(obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 5:
                return ((StateCollectorLambda) create(obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 6:
                // Variant 6 resumes the Marker handling and its cast.
                return ((StateCollectorLambda) create((Marker) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 7:
                return ((StateCollectorLambda) create((Marker) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 8:
                return ((StateCollectorLambda) create((Marker) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 9:
                return ((StateCollectorLambda) create((Marker) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 10:
                return ((StateCollectorLambda) create((Marker) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 11:
                return ((StateCollectorLambda) create((Marker) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 12:
                return ((StateCollectorLambda) create((Marker) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 13:
                // Variant 13 is a dispatch body, so obj is accepted uncast whatever its type.
                return ((StateCollectorLambda) create(obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 14:
                return ((StateCollectorLambda) create((Marker) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 15:
                return ((StateCollectorLambda) create((Marker) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 16:
                // Variant 16 likewise passes obj to create without a cast.
                return ((StateCollectorLambda) create(obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 17:
                // Variants 17 to 28 all cast obj to Marker.
                return ((StateCollectorLambda) create((Marker) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 18:
                return ((StateCollectorLambda) create((Marker) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 19:
                return ((StateCollectorLambda) create((Marker) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 20:
                return ((StateCollectorLambda) create((Marker) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 21:
                return ((StateCollectorLambda) create((Marker) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 22:
                return ((StateCollectorLambda) create((Marker) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 23:
                return ((StateCollectorLambda) create((Marker) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 24:
                return ((StateCollectorLambda) create((Marker) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 25:
                return ((StateCollectorLambda) create((Marker) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 26:
                return ((StateCollectorLambda) create((Marker) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 27:
                return ((StateCollectorLambda) create((Marker) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 28:
                return ((StateCollectorLambda) create((Marker) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                // The default covers variant 29 and any out-of-range number, which is a dispatch
                // body, so obj is not cast.
                return ((StateCollectorLambda) create(obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    /**
     * Runs the body for this.variant on the value that create stored. obj is the resume value and
     * is passed to p_2.a before any observer call. No branch returns COROUTINE_SUSPENDED: each
     * returns Unit or throws, so the body always completes within one call.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.variant) {
            case 0:
                // This cast can only fail if create was called directly with a value that is not a
                // Marker, since invoke already checked the type.
                Marker marker = (Marker) this.argument;
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                p_2.a(obj);
                // SessionConfigsResponse is tested first, so a value that is also a ResultWrapper
                // only signals and is never handled.
                if (marker instanceof SessionConfigsResponse) {
                    // The observer gets the fixed argument 1; nothing from the response itself is
                    // passed on.
                    this.observer.signal(1);
                } else if (marker instanceof ResultWrapper) {
                    // ResultWrapper values are forwarded whole to the observer, one call per
                    // emission.
                    this.observer.handle((ResultWrapper) marker);
                } else {
                    // Any other Marker subtype, or a null argument, ends the coroutine with
                    // NoWhenBranchMatchedException; a new Marker subtype without a branch here
                    // makes its values throw.
                    throw new NoWhenBranchMatchedException();
                }
                // Returning Unit rather than COROUTINE_SUSPENDED tells the caller the body
                // finished in this call.
                return Unit.INSTANCE;
            case 1:
                // Variant 1 is the same Marker body as variant 0.
                Marker marker2 = (Marker) this.argument;
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons2 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                p_2.a(obj);
                // Example: variant 1 given a SessionConfigsResponse calls observer.signal(1) once
                // and returns Unit; given a ResultWrapper r it calls observer.handle(r) once.
                if (marker2 instanceof SessionConfigsResponse) {
                    this.observer.signal(1);
                } else if (marker2 instanceof ResultWrapper) {
                    this.observer.handle((ResultWrapper) marker2);
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                return Unit.INSTANCE;
            case 2:
                // Variants 2 and 3 repeat the Marker body exactly.
                Marker marker3 = (Marker) this.argument;
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons3 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                p_2.a(obj);
                if (marker3 instanceof SessionConfigsResponse) {
                    this.observer.signal(1);
                } else if (marker3 instanceof ResultWrapper) {
                    this.observer.handle((ResultWrapper) marker3);
                } else {
                    // A plain Marker that is neither subtype reaches this throw, and so does a
                    // value stored by a direct create call.
                    throw new NoWhenBranchMatchedException();
                }
                return Unit.INSTANCE;
            case 3:
                Marker marker4 = (Marker) this.argument;
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons4 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                p_2.a(obj);
                if (marker4 instanceof SessionConfigsResponse) {
                    this.observer.signal(1);
                } else if (marker4 instanceof ResultWrapper) {
                    this.observer.handle((ResultWrapper) marker4);
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                return Unit.INSTANCE;
            case 4:
                // Variant 4 does not inspect the value; MapHashing.dispatch receives it as is, so
                // dispatch's own type rules apply instead of the Marker checks.
                Object obj2 = this.argument;
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons5 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                p_2.a(obj);
                // The value goes first and the shared observer second, the same order in every
                // dispatch body.
                MapHashing.dispatch(obj2, this.observer);
                return Unit.INSTANCE;
            case 5:
                // Variant 5 is the same dispatch body as variant 4.
                Object obj3 = this.argument;
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons6 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                p_2.a(obj);
                // Unlike the Marker bodies, no input leads to NoWhenBranchMatchedException here;
                // any failure comes from dispatch.
                MapHashing.dispatch(obj3, this.observer);
                return Unit.INSTANCE;
            case 6:
                // Variants 6 through 12 return to the Marker body.
                Marker marker5 = (Marker) this.argument;
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons7 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                p_2.a(obj);
                // As with variant 0, the response check comes before the ResultWrapper check, and
                // that order decides the result for a value that is both.
                if (marker5 instanceof SessionConfigsResponse) {
                    this.observer.signal(1);
                } else if (marker5 instanceof ResultWrapper) {
                    this.observer.handle((ResultWrapper) marker5);
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                return Unit.INSTANCE;
            case 7:
                Marker marker6 = (Marker) this.argument;
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons8 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                p_2.a(obj);
                if (marker6 instanceof SessionConfigsResponse) {
                    // Each SessionConfigsResponse triggers one signal(1), so two responses in a
                    // row give two signals.
                    this.observer.signal(1);
                } else if (marker6 instanceof ResultWrapper) {
                    this.observer.handle((ResultWrapper) marker6);
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                return Unit.INSTANCE;
            case 8:
                Marker marker7 = (Marker) this.argument;
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons9 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                p_2.a(obj);
                if (marker7 instanceof SessionConfigsResponse) {
                    this.observer.signal(1);
                } else if (marker7 instanceof ResultWrapper) {
                    // Example: variant 8 given a ResultWrapper r skips the signal check and calls
                    // observer.handle(r).
                    this.observer.handle((ResultWrapper) marker7);
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                return Unit.INSTANCE;
            case 9:
                Marker marker8 = (Marker) this.argument;
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons10 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                p_2.a(obj);
                if (marker8 instanceof SessionConfigsResponse) {
                    this.observer.signal(1);
                } else if (marker8 instanceof ResultWrapper) {
                    this.observer.handle((ResultWrapper) marker8);
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                return Unit.INSTANCE;
            case 10:
                // Variant 10 behaves the same way as variant 9.
                Marker marker9 = (Marker) this.argument;
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons11 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                p_2.a(obj);
                if (marker9 instanceof SessionConfigsResponse) {
                    this.observer.signal(1);
                } else if (marker9 instanceof ResultWrapper) {
                    this.observer.handle((ResultWrapper) marker9);
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                return Unit.INSTANCE;
            case 11:
                Marker marker10 = (Marker) this.argument;
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons12 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                p_2.a(obj);
                if (marker10 instanceof SessionConfigsResponse) {
                    this.observer.signal(1);
                } else if (marker10 instanceof ResultWrapper) {
                    this.observer.handle((ResultWrapper) marker10);
                } else {
                    // For variant 11, any value that is neither subtype, null included, throws
                    // here and completes the continuation with that exception.
                    throw new NoWhenBranchMatchedException();
                }
                return Unit.INSTANCE;
            case 12:
                Marker marker11 = (Marker) this.argument;
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons13 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                p_2.a(obj);
                if (marker11 instanceof SessionConfigsResponse) {
                    this.observer.signal(1);
                } else if (marker11 instanceof ResultWrapper) {
                    this.observer.handle((ResultWrapper) marker11);
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                return Unit.INSTANCE;
            case 13:
                // Variant 13 is a dispatch body like 4 and 5, so the stored value is read as a
                // plain Object.
                Object obj4 = this.argument;
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons14 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                p_2.a(obj);
                // A null argument is passed to dispatch unchanged, because this body performs no
                // instanceof test.
                MapHashing.dispatch(obj4, this.observer);
                return Unit.INSTANCE;
            case 14:
                // Variants 14 and 15 are Marker bodies again.
                Marker marker12 = (Marker) this.argument;
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons15 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                p_2.a(obj);
                if (marker12 instanceof SessionConfigsResponse) {
                    this.observer.signal(1);
                } else if (marker12 instanceof ResultWrapper) {
                    this.observer.handle((ResultWrapper) marker12);
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                return Unit.INSTANCE;
            case 15:
                Marker marker13 = (Marker) this.argument;
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons16 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                p_2.a(obj);
                if (marker13 instanceof SessionConfigsResponse) {
                    this.observer.signal(1);
                } else if (marker13 instanceof ResultWrapper) {
                    this.observer.handle((ResultWrapper) marker13);
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                return Unit.INSTANCE;
            case 16:
                // Variant 16 is the last numbered dispatch body.
                Object obj5 = this.argument;
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons17 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                p_2.a(obj);
                MapHashing.dispatch(obj5, this.observer);
                return Unit.INSTANCE;
            case 17:
                // Every variant from 17 to 28 runs this same Marker body.
                Marker marker14 = (Marker) this.argument;
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons18 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                p_2.a(obj);
                if (marker14 instanceof SessionConfigsResponse) {
                    this.observer.signal(1);
                } else if (marker14 instanceof ResultWrapper) {
                    this.observer.handle((ResultWrapper) marker14);
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                return Unit.INSTANCE;
            case 18:
                Marker marker15 = (Marker) this.argument;
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons19 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                p_2.a(obj);
                // Example: variant 18 given a SessionConfigsResponse calls observer.signal(1) and
                // never reaches the ResultWrapper check.
                if (marker15 instanceof SessionConfigsResponse) {
                    this.observer.signal(1);
                } else if (marker15 instanceof ResultWrapper) {
                    this.observer.handle((ResultWrapper) marker15);
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                return Unit.INSTANCE;
            case 19:
                Marker marker16 = (Marker) this.argument;
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons20 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                p_2.a(obj);
                if (marker16 instanceof SessionConfigsResponse) {
                    this.observer.signal(1);
                } else if (marker16 instanceof ResultWrapper) {
                    this.observer.handle((ResultWrapper) marker16);
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                return Unit.INSTANCE;
            case 20:
                Marker marker17 = (Marker) this.argument;
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons21 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                p_2.a(obj);
                if (marker17 instanceof SessionConfigsResponse) {
                    this.observer.signal(1);
                } else if (marker17 instanceof ResultWrapper) {
                    // Handling goes straight to the observer with no copy or transformation of the
                    // wrapper.
                    this.observer.handle((ResultWrapper) marker17);
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                return Unit.INSTANCE;
            case 21:
                Marker marker18 = (Marker) this.argument;
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons22 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                p_2.a(obj);
                if (marker18 instanceof SessionConfigsResponse) {
                    this.observer.signal(1);
                } else if (marker18 instanceof ResultWrapper) {
                    this.observer.handle((ResultWrapper) marker18);
                } else {
                    // The exception ends only this copy's run; the original instance keeps no
                    // state from it.
                    throw new NoWhenBranchMatchedException();
                }
                return Unit.INSTANCE;
            case 22:
                Marker marker19 = (Marker) this.argument;
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons23 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                p_2.a(obj);
                if (marker19 instanceof SessionConfigsResponse) {
                    this.observer.signal(1);
                } else if (marker19 instanceof ResultWrapper) {
                    this.observer.handle((ResultWrapper) marker19);
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                return Unit.INSTANCE;
            case 23:
                // For variant 23 the observer is the one captured when the original instance was
                // built and copied by create.
                Marker marker20 = (Marker) this.argument;
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons24 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                p_2.a(obj);
                if (marker20 instanceof SessionConfigsResponse) {
                    this.observer.signal(1);
                } else if (marker20 instanceof ResultWrapper) {
                    this.observer.handle((ResultWrapper) marker20);
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                return Unit.INSTANCE;
            case 24:
                Marker marker21 = (Marker) this.argument;
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons25 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                p_2.a(obj);
                if (marker21 instanceof SessionConfigsResponse) {
                    this.observer.signal(1);
                } else if (marker21 instanceof ResultWrapper) {
                    this.observer.handle((ResultWrapper) marker21);
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                // Unit is the only normal result, so callers can ignore the return value unless
                // they need to detect suspension.
                return Unit.INSTANCE;
            case 25:
                Marker marker22 = (Marker) this.argument;
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons26 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                p_2.a(obj);
                if (marker22 instanceof SessionConfigsResponse) {
                    this.observer.signal(1);
                } else if (marker22 instanceof ResultWrapper) {
                    this.observer.handle((ResultWrapper) marker22);
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                return Unit.INSTANCE;
            case 26:
                Marker marker23 = (Marker) this.argument;
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons27 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                p_2.a(obj);
                if (marker23 instanceof SessionConfigsResponse) {
                    this.observer.signal(1);
                } else if (marker23 instanceof ResultWrapper) {
                    this.observer.handle((ResultWrapper) marker23);
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                return Unit.INSTANCE;
            case 27:
                // Variant 27 shares the Marker body as well.
                Marker marker24 = (Marker) this.argument;
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons28 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                p_2.a(obj);
                if (marker24 instanceof SessionConfigsResponse) {
                    this.observer.signal(1);
                } else if (marker24 instanceof ResultWrapper) {
                    this.observer.handle((ResultWrapper) marker24);
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                return Unit.INSTANCE;
            case 28:
                // Variant 28 is the last Marker body; every higher number falls to the default.
                Marker marker25 = (Marker) this.argument;
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons29 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                p_2.a(obj);
                if (marker25 instanceof SessionConfigsResponse) {
                    this.observer.signal(1);
                } else if (marker25 instanceof ResultWrapper) {
                    this.observer.handle((ResultWrapper) marker25);
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                return Unit.INSTANCE;
            default:
                // The default runs for variant 29, which is also what create assigns to any
                // out-of-range number, so variants like 40 end up here through their copies.
                Object obj6 = this.argument;
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons30 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                p_2.a(obj);
                // Like variants 4, 5, 13 and 16, this body hands the value and the observer to
                // MapHashing.dispatch and returns Unit once it returns.
                MapHashing.dispatch(obj6, this.observer);
                return Unit.INSTANCE;
        }
    }
}
