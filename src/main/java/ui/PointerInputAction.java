/*
 * Pointer input handler that runs the captured block inside a StateCollector, in one of two ways
 * chosen by kind. Kind 0 passes the scope and collector to RouteMetrics.f. Any other kind casts
 * the scope to PointerEventScope and calls its z0. In both branches the suspension marker is
 * returned as is so the coroutine can resume later, and any other result becomes Unit.
 */
package ui;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import app.dispatch2.RouteMetrics;

import h3.PointerEventScope;
import h3.PointerInputScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class PointerInputAction implements PointerInputEventHandler {
    public final Function1 block;
    public final int kind;

    public PointerInputAction(int i, Function1 function1) {
        this.kind = i;
        this.block = function1;
    }

    @Override // androidx.compose.ui.input.pointer.PointerInputEventHandler
    public final Object invoke(PointerInputScope pointerInputScope, Continuation continuation) {
        switch (this.kind) {
            case 0: {
                // The StateCollector's last argument matches the branch: 0 here and 1 in the
                // default branch.
                StateCollector taskBinder = new StateCollector(this.block, null, 0);
                Object result = RouteMetrics.f(pointerInputScope, taskBinder, continuation);
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Any result that is not the suspension marker becomes Unit first, so the next
                // check only passes the marker through.
                if (result != coroutineSingletons) {
                    result = Unit.INSTANCE;
                }
                if (result == coroutineSingletons) {
                    return result;
                }
                return Unit.INSTANCE;
            }
            default: {
                StateCollector taskBinder = new StateCollector(this.block, null, 1);
                // The scope must also be a PointerEventScope, or the cast throws.
                Object result = ((PointerEventScope) pointerInputScope).z0(taskBinder, continuation);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                return Unit.INSTANCE;
            }
        }
    }
}
