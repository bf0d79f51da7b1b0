/*
 * Turns values delivered to a coroutine lambda into calls on a FlowObserver, with thirty branches
 * selected by caseIndex. A caller keeps one instance as a template; invoke asks create for a fresh
 * copy that shares the sink, keeps the caseIndex and stores the value in input, then runs
 * invokeSuspend on that copy straight away. Cases 9, 11, 14, 15, 19 and 24 hand their value and
 * the sink to MapHashing.collect; every other case expects a Marker and reports a Loading through
 * onState(1) and a ResultWrapper through onResult. No body awaits anything, so each dispatch
 * finishes inside the invoke call.
 */
package app.pagelist;

import app.coroutine.Loading;
import app.coroutine.Marker;
import app.coroutine.ResultWrapper;
import app.flow.FlowObserver;
import app.util.MapHashing;
import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

// Several suspend lambdas share this class; caseIndex selects which one runs.
public final class ResultDispatchContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The value given to create, read once by invokeSuspend. It is typed Object because the six
     * forwarding cases accept values that are not Marker; an instance not built by create keeps it
     * null, which the Marker cases reject with NoWhenBranchMatchedException.
     */
    public Object input;
    /**
     * Fixed at construction and passed on by create, except that a value outside 0 to 28 becomes
     * 29 on the copy.
     */
    public final int caseIndex;
    /**
     * Handed by reference to every copy create makes, so all dispatches started from one template
     * reach the same observer.
     */
    public final FlowObserver sink;

    /**
     * The 2 is the lambda's arity, matching the value and the continuation taken by
     * Function2.invoke.
     */
    public ResultDispatchContinuation(FlowObserver sink, Continuation completion, int caseIndex) {
        super(2, completion);
        this.caseIndex = caseIndex;
        this.sink = sink;
    }

    /**
     * Builds the instance a single call runs on. The value is stored without a check; invoke casts
     * it first for the Marker cases, but a caller that uses create directly with a non-Marker
     * value meets a ClassCastException only when invokeSuspend reads input.
     */
    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Each branch differs only in the caseIndex it passes, so a copy runs the same body as the
        // template it was made from.
        switch (caseIndex) {
            case 0: {
                // The completion given here becomes the copy's completion, so each call resumes
                // its own caller rather than one tied to the template.
                ResultDispatchContinuation continuation = new ResultDispatchContinuation(sink, completion, 0);
                continuation.input = value;
                return continuation;
            }
            case 1: {
                ResultDispatchContinuation continuation = new ResultDispatchContinuation(sink, completion, 1);
                continuation.input = value;
                return continuation;
            }
            case 2: {
                ResultDispatchContinuation continuation = new ResultDispatchContinuation(sink, completion, 2);
                continuation.input = value;
                return continuation;
            }
            case 3: {
                ResultDispatchContinuation continuation = new ResultDispatchContinuation(sink, completion, 3);
                continuation.input = value;
                return continuation;
            }
            case 4: {
                ResultDispatchContinuation continuation = new ResultDispatchContinuation(sink, completion, 4);
                continuation.input = value;
                return continuation;
            }
            case 5: {
                ResultDispatchContinuation continuation = new ResultDispatchContinuation(sink, completion, 5);
                continuation.input = value;
                return continuation;
            }
            case 6: {
                ResultDispatchContinuation continuation = new ResultDispatchContinuation(sink, completion, 6);
                continuation.input = value;
                return continuation;
            }
            case 7: {
                ResultDispatchContinuation continuation = new ResultDispatchContinuation(sink, completion, 7);
                continuation.input = value;
                return continuation;
            }
            case 8: {
                ResultDispatchContinuation continuation = new ResultDispatchContinuation(sink, completion, 8);
                continuation.input = value;
                return continuation;
            }
            case 9: {
                // Case 9 is one of the forwarding cases, yet create stores its value the same way;
                // the difference shows only in invoke and invokeSuspend.
                ResultDispatchContinuation continuation = new ResultDispatchContinuation(sink, completion, 9);
                continuation.input = value;
                return continuation;
            }
            case 10: {
                ResultDispatchContinuation continuation = new ResultDispatchContinuation(sink, completion, 10);
                continuation.input = value;
                return continuation;
            }
            case 11: {
                ResultDispatchContinuation continuation = new ResultDispatchContinuation(sink, completion, 11);
                continuation.input = value;
                return continuation;
            }
            case 12: {
                ResultDispatchContinuation continuation = new ResultDispatchContinuation(sink, completion, 12);
                continuation.input = value;
                return continuation;
            }
            case 13: {
                ResultDispatchContinuation continuation = new ResultDispatchContinuation(sink, completion, 13);
                continuation.input = value;
                return continuation;
            }
            case 14: {
                ResultDispatchContinuation continuation = new ResultDispatchContinuation(sink, completion, 14);
                continuation.input = value;
                return continuation;
            }
            case 15: {
                ResultDispatchContinuation continuation = new ResultDispatchContinuation(sink, completion, 15);
                continuation.input = value;
                return continuation;
            }
            case 16: {
                ResultDispatchContinuation continuation = new ResultDispatchContinuation(sink, completion, 16);
                continuation.input = value;
                return continuation;
            }
            case 17: {
                ResultDispatchContinuation continuation = new ResultDispatchContinuation(sink, completion, 17);
                continuation.input = value;
                return continuation;
            }
            case 18: {
                ResultDispatchContinuation continuation = new ResultDispatchContinuation(sink, completion, 18);
                continuation.input = value;
                return continuation;
            }
            case 19: {
                ResultDispatchContinuation continuation = new ResultDispatchContinuation(sink, completion, 19);
                continuation.input = value;
                return continuation;
            }
            case 20: {
                ResultDispatchContinuation continuation = new ResultDispatchContinuation(sink, completion, 20);
                continuation.input = value;
                return continuation;
            }
            case 21: {
                ResultDispatchContinuation continuation = new ResultDispatchContinuation(sink, completion, 21);
                continuation.input = value;
                return continuation;
            }
            case 22: {
                ResultDispatchContinuation continuation = new ResultDispatchContinuation(sink, completion, 22);
                continuation.input = value;
                return continuation;
            }
            case 23: {
                ResultDispatchContinuation continuation = new ResultDispatchContinuation(sink, completion, 23);
                continuation.input = value;
                return continuation;
            }
            case 24: {
                ResultDispatchContinuation continuation = new ResultDispatchContinuation(sink, completion, 24);
                continuation.input = value;
                return continuation;
            }
            case 25: {
                ResultDispatchContinuation continuation = new ResultDispatchContinuation(sink, completion, 25);
                continuation.input = value;
                return continuation;
            }
            case 26: {
                ResultDispatchContinuation continuation = new ResultDispatchContinuation(sink, completion, 26);
                continuation.input = value;
                return continuation;
            }
            case 27: {
                ResultDispatchContinuation continuation = new ResultDispatchContinuation(sink, completion, 27);
                continuation.input = value;
                return continuation;
            }
            case 28: {
                ResultDispatchContinuation continuation = new ResultDispatchContinuation(sink, completion, 28);
                continuation.input = value;
                return continuation;
            }
            // Catches 29 and every other value, and always builds the copy with 29: a template
            // made with caseIndex 35 or -1 yields a copy whose caseIndex is 29, which takes the
            // default branch of invokeSuspend.
            default: {
                ResultDispatchContinuation continuation = new ResultDispatchContinuation(sink, completion, 29);
                continuation.input = value;
                return continuation;
            }
        }
    }

    /**
     * Called when the lambda is applied as a Function2, with o as the value and o1 as the
     * continuation. Each branch builds a copy through create and runs its body at once with Unit
     * as the resume value, so the template's own fields stay untouched and it can be applied
     * again.
     */
    @Override
    public final Object invoke(Object o, Object o1) {
        // For the Marker cases the cast happens here, so a non-Marker value fails with
        // ClassCastException before create runs.
        switch (caseIndex) {
            // A null o survives this cast and is only rejected later, when invokeSuspend finds it
            // matches neither Loading nor ResultWrapper.
            case 0: return ((ResultDispatchContinuation) create((Marker) o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
            case 1: return ((ResultDispatchContinuation) create((Marker) o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
            case 2: return ((ResultDispatchContinuation) create((Marker) o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
            case 3: return ((ResultDispatchContinuation) create((Marker) o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
            case 4: return ((ResultDispatchContinuation) create((Marker) o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
            case 5: return ((ResultDispatchContinuation) create((Marker) o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
            case 6: return ((ResultDispatchContinuation) create((Marker) o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
            case 7: return ((ResultDispatchContinuation) create((Marker) o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
            case 8: return ((ResultDispatchContinuation) create((Marker) o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
            // No cast for case 9, nor for 11, 14, 15, 19 and 24: their bodies pass the raw value
            // to MapHashing.collect, so a value of any type may arrive.
            case 9: return ((ResultDispatchContinuation) create(o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
            case 10: return ((ResultDispatchContinuation) create((Marker) o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
            case 11: return ((ResultDispatchContinuation) create(o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
            case 12: return ((ResultDispatchContinuation) create((Marker) o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
            case 13: return ((ResultDispatchContinuation) create((Marker) o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
            case 14: return ((ResultDispatchContinuation) create(o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
            case 15: return ((ResultDispatchContinuation) create(o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
            case 16: return ((ResultDispatchContinuation) create((Marker) o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
            case 17: return ((ResultDispatchContinuation) create((Marker) o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
            case 18: return ((ResultDispatchContinuation) create((Marker) o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
            case 19: return ((ResultDispatchContinuation) create(o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
            case 20: return ((ResultDispatchContinuation) create((Marker) o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
            case 21: return ((ResultDispatchContinuation) create((Marker) o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
            case 22: return ((ResultDispatchContinuation) create((Marker) o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
            case 23: return ((ResultDispatchContinuation) create((Marker) o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
            case 24: return ((ResultDispatchContinuation) create(o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
            case 25: return ((ResultDispatchContinuation) create((Marker) o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
            case 26: return ((ResultDispatchContinuation) create((Marker) o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
            case 27: return ((ResultDispatchContinuation) create((Marker) o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
            case 28: return ((ResultDispatchContinuation) create((Marker) o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
            // Any caseIndex outside 0 to 28 lands here and casts to Marker, matching the Marker
            // body that the default branch of invokeSuspend runs.
            default: return ((ResultDispatchContinuation) create((Marker) o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
        }
    }

    /**
     * Runs the body chosen by caseIndex once, with o as the resume value, which is Unit when
     * started from invoke. Every branch returns Unit or throws; none returns COROUTINE_SUSPENDED,
     * so the caller never has to wait for a later resume.
     */
    @Override
    public final Object invokeSuspend(Object o) {
        int caseIndex = this.caseIndex;
        // The sink is final and shared with the template, so each branch reports to the observer
        // given at construction.
        FlowObserver sink = this.sink;
        // Two body shapes follow: Marker dispatch for most cases, and forwarding to
        // MapHashing.collect for 9, 11, 14, 15, 19 and 24.
        switch (caseIndex) {
            case 0: {
                Marker input = (Marker) this.input;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows when o holds a failed Result, before the sink is touched; from invoke o
                // is Unit, so this passes and dispatch goes on.
                ResultKt.throwOnFailure(o);
                // Loading is tested first, so a value that is both Loading and ResultWrapper is
                // reported as state 1 and never as a result.
                if (input instanceof Loading) {
                    // The sink gets the constant 1 for every Loading value; the Loading object
                    // itself is not passed on.
                    sink.onState(1);
                } else {
                    // Any other Marker, or a null input, ends here: null fails both instanceof
                    // tests and throws NoWhenBranchMatchedException without the sink seeing
                    // anything.
                    if (!(input instanceof ResultWrapper)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    sink.onResult((ResultWrapper) input);
                }
                // Reached after exactly one sink call, so each copy delivers its value at most
                // once.
                return Unit.INSTANCE;
            }
            // Case 1 repeats case 0: a Loading input gives onState(1), a ResultWrapper gives
            // onResult with that same wrapper, and anything else throws.
            case 1: {
                Marker input = (Marker) this.input;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(o);
                if (input instanceof Loading) {
                    sink.onState(1);
                } else {
                    if (!(input instanceof ResultWrapper)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    sink.onResult((ResultWrapper) input);
                }
                return Unit.INSTANCE;
            }
            // Every Marker case carries its own copy of this code, so a change to how Loading or
            // ResultWrapper is reported must be made in each of them.
            case 2: {
                Marker input = (Marker) this.input;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(o);
                if (input instanceof Loading) {
                    sink.onState(1);
                } else {
                    if (!(input instanceof ResultWrapper)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    sink.onResult((ResultWrapper) input);
                }
                return Unit.INSTANCE;
            }
            // Case 3 behaves as case 0; which body runs depends only on the caseIndex of the
            // template the copy came from.
            case 3: {
                Marker input = (Marker) this.input;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(o);
                if (input instanceof Loading) {
                    sink.onState(1);
                } else {
                    if (!(input instanceof ResultWrapper)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    sink.onResult((ResultWrapper) input);
                }
                return Unit.INSTANCE;
            }
            // Each Marker body either calls the sink exactly once or throws; no path returns
            // without reporting.
            case 4: {
                Marker input = (Marker) this.input;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(o);
                if (input instanceof Loading) {
                    sink.onState(1);
                } else {
                    if (!(input instanceof ResultWrapper)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    sink.onResult((ResultWrapper) input);
                }
                return Unit.INSTANCE;
            }
            case 5: {
                // Reading input casts it to Marker before throwOnFailure runs, so a wrong input
                // type throws ClassCastException even when o would also have failed.
                Marker input = (Marker) this.input;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(o);
                if (input instanceof Loading) {
                    sink.onState(1);
                } else {
                    if (!(input instanceof ResultWrapper)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    sink.onResult((ResultWrapper) input);
                }
                return Unit.INSTANCE;
            }
            // For a ResultWrapper the very object stored in input is handed to onResult; the cast
            // does not copy it.
            case 6: {
                Marker input = (Marker) this.input;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(o);
                if (input instanceof Loading) {
                    sink.onState(1);
                } else {
                    if (!(input instanceof ResultWrapper)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    sink.onResult((ResultWrapper) input);
                }
                return Unit.INSTANCE;
            }
            // Case 7 tests Loading and ResultWrapper in the same order as case 0, so their
            // precedence is the same across all Marker cases.
            case 7: {
                Marker input = (Marker) this.input;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(o);
                if (input instanceof Loading) {
                    sink.onState(1);
                } else {
                    if (!(input instanceof ResultWrapper)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    sink.onResult((ResultWrapper) input);
                }
                return Unit.INSTANCE;
            }
            case 8: {
                Marker input = (Marker) this.input;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(o);
                if (input instanceof Loading) {
                    sink.onState(1);
                } else {
                    if (!(input instanceof ResultWrapper)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    sink.onResult((ResultWrapper) input);
                }
                return Unit.INSTANCE;
            }
            // Case 9 does no type test at all: the raw input and the sink go to
            // MapHashing.collect, and what the observer receives is decided there.
            case 9: {
                Object input = this.input;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(o);
                // Called only after throwOnFailure, so a failed resume value never reaches
                // collect.
                MapHashing.collect(input, sink);
                return Unit.INSTANCE;
            }
            case 10: {
                // Case 10 goes back to Marker dispatch; when started from invoke, its value was
                // already cast to Marker, so only a Marker or null reaches here.
                Marker input = (Marker) this.input;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(o);
                if (input instanceof Loading) {
                    sink.onState(1);
                } else {
                    if (!(input instanceof ResultWrapper)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    sink.onResult((ResultWrapper) input);
                }
                return Unit.INSTANCE;
            }
            // Same forwarding as case 9; invoke passed this value uncast, so it may be of any
            // type.
            case 11: {
                Object input = this.input;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(o);
                MapHashing.collect(input, sink);
                return Unit.INSTANCE;
            }
            case 12: {
                Marker input = (Marker) this.input;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(o);
                if (input instanceof Loading) {
                    sink.onState(1);
                } else {
                    if (!(input instanceof ResultWrapper)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    sink.onResult((ResultWrapper) input);
                }
                return Unit.INSTANCE;
            }
            // Cases 12 and 13 both dispatch on Marker exactly as case 0.
            case 13: {
                Marker input = (Marker) this.input;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(o);
                if (input instanceof Loading) {
                    sink.onState(1);
                } else {
                    if (!(input instanceof ResultWrapper)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    sink.onResult((ResultWrapper) input);
                }
                return Unit.INSTANCE;
            }
            // Case 14 forwards like 9 and 11; throwOnFailure still runs first, so a failed resume
            // stops it before collect.
            case 14: {
                Object input = this.input;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(o);
                MapHashing.collect(input, sink);
                return Unit.INSTANCE;
            }
            // Case 15 is another forwarding case; it returns Unit after collect unless collect
            // throws.
            case 15: {
                Object input = this.input;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(o);
                MapHashing.collect(input, sink);
                return Unit.INSTANCE;
            }
            // Cases 16 to 18 return to Marker dispatch with the same Loading-first order.
            case 16: {
                Marker input = (Marker) this.input;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(o);
                if (input instanceof Loading) {
                    sink.onState(1);
                } else {
                    if (!(input instanceof ResultWrapper)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    sink.onResult((ResultWrapper) input);
                }
                return Unit.INSTANCE;
            }
            case 17: {
                Marker input = (Marker) this.input;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(o);
                if (input instanceof Loading) {
                    sink.onState(1);
                } else {
                    if (!(input instanceof ResultWrapper)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    sink.onResult((ResultWrapper) input);
                }
                return Unit.INSTANCE;
            }
            case 18: {
                Marker input = (Marker) this.input;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(o);
                if (input instanceof Loading) {
                    sink.onState(1);
                } else {
                    if (!(input instanceof ResultWrapper)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    sink.onResult((ResultWrapper) input);
                }
                return Unit.INSTANCE;
            }
            // Case 19 forwards to MapHashing.collect like case 9, with the same sink the template
            // was built with.
            case 19: {
                Object input = this.input;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(o);
                MapHashing.collect(input, sink);
                return Unit.INSTANCE;
            }
            // Cases 20 to 23 dispatch on Marker, each checking Loading before ResultWrapper.
            case 20: {
                Marker input = (Marker) this.input;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(o);
                if (input instanceof Loading) {
                    sink.onState(1);
                } else {
                    if (!(input instanceof ResultWrapper)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    sink.onResult((ResultWrapper) input);
                }
                return Unit.INSTANCE;
            }
            case 21: {
                Marker input = (Marker) this.input;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(o);
                if (input instanceof Loading) {
                    sink.onState(1);
                } else {
                    if (!(input instanceof ResultWrapper)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    sink.onResult((ResultWrapper) input);
                }
                return Unit.INSTANCE;
            }
            case 22: {
                Marker input = (Marker) this.input;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(o);
                if (input instanceof Loading) {
                    sink.onState(1);
                } else {
                    if (!(input instanceof ResultWrapper)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    sink.onResult((ResultWrapper) input);
                }
                return Unit.INSTANCE;
            }
            case 23: {
                Marker input = (Marker) this.input;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(o);
                if (input instanceof Loading) {
                    sink.onState(1);
                } else {
                    if (!(input instanceof ResultWrapper)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    sink.onResult((ResultWrapper) input);
                }
                return Unit.INSTANCE;
            }
            // Case 24 is the last forwarding case; every case after it, including the default,
            // dispatches on Marker.
            case 24: {
                Object input = this.input;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(o);
                MapHashing.collect(input, sink);
                return Unit.INSTANCE;
            }
            // From case 25 on, invoke casts each value to Marker before it arrives here.
            case 25: {
                Marker input = (Marker) this.input;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(o);
                if (input instanceof Loading) {
                    sink.onState(1);
                } else {
                    if (!(input instanceof ResultWrapper)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    sink.onResult((ResultWrapper) input);
                }
                return Unit.INSTANCE;
            }
            case 26: {
                Marker input = (Marker) this.input;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(o);
                if (input instanceof Loading) {
                    sink.onState(1);
                } else {
                    if (!(input instanceof ResultWrapper)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    sink.onResult((ResultWrapper) input);
                }
                return Unit.INSTANCE;
            }
            case 27: {
                Marker input = (Marker) this.input;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(o);
                if (input instanceof Loading) {
                    sink.onState(1);
                } else {
                    if (!(input instanceof ResultWrapper)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    sink.onResult((ResultWrapper) input);
                }
                return Unit.INSTANCE;
            }
            // Case 28 is the highest listed index; create maps anything other than 0 to 28 to 29,
            // which runs the default body below.
            case 28: {
                Marker input = (Marker) this.input;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(o);
                if (input instanceof Loading) {
                    sink.onState(1);
                } else {
                    if (!(input instanceof ResultWrapper)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    sink.onResult((ResultWrapper) input);
                }
                return Unit.INSTANCE;
            }
            // Runs for caseIndex 29 and for any index not listed above, with the same Marker
            // dispatch as case 0.
            default: {
                Marker input = (Marker) this.input;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(o);
                if (input instanceof Loading) {
                    sink.onState(1);
                } else {
                    if (!(input instanceof ResultWrapper)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    // As in the other Marker cases, the wrapper goes to the sink unchanged and the
                    // method then returns Unit.
                    sink.onResult((ResultWrapper) input);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
