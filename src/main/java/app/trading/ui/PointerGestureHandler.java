/*
 * Pointer-input handler with two modes chosen by constructor. The constructor taking a text value
 * and two callbacks sets kind 0; the one taking a coroutine scope and an interaction source sets
 * kind 1. Both constructors reuse the three Object fields dragInfo, onDrag and onEnd, so invoke
 * must cast them back to the types of the active kind. invoke builds the gesture work for that
 * kind and returns either the coroutine suspension marker or the completed result.
 */
package app.trading.ui;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import app.feature.screen.EventCollector;
import app.globalsearch.DispatchLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PointerGestureHandler implements PointerInputEventHandler {
    public final int kind;
    public final Object dragInfo;
    public final Object onDrag;
    public final Object onEnd;
    public final c2.z0_2 state;

    public PointerGestureHandler(c2.z0_2 mutableState, y3.g_2 text, Function2 function2, Function0 function0) {
        this.kind = 0;
        this.state = mutableState;
        this.dragInfo = text;
        this.onDrag = function2;
        this.onEnd = function0;
    }

    @Override
    public final Object invoke(h3.t_2 pointerScope, kotlin.coroutines.Continuation continuation) {
        int i = this.kind;
        Object obj = this.onEnd;
        Object obj2 = this.onDrag;
        Object obj3 = this.dragInfo;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (i) {
            case 0:
                Object awaitEach = e1.m2_2.e(pointerScope, null, new DispatchLambda(this.state, (y3.g_2) obj3, (Function2) obj2, (Function0) obj, 7), continuation, 7);
                // Any result other than COROUTINE_SUSPENDED is collapsed to the completed result,
                // so the caller sees only suspension or completion.
                if (awaitEach != coroutineSingletons) {
                    awaitEach = Unit.a;
                }
                return awaitEach == coroutineSingletons ? awaitEach : Unit.a;
            default:
                // Kind 1 reads dragInfo as the coroutine scope, onDrag as the interaction source
                // and onEnd as a second state holder. These casts match only what the second
                // constructor stores.
                EventCollector eventCollector = new EventCollector((gb0.b0_2) obj3, this.state, (g1.l) obj2, null);
                e1.u1_2 tapCallback = new e1.u1_2((c2.z0_2) obj, 4);
                e1.j0_2 noPressGesture = e1.m2_2.a;
                e1.f1_2 pressScope = new e1.f1_2(pointerScope);
                c2.t1_2 gestureBlock = new c2.t1_2(pointerScope, eventCollector, tapCallback, pressScope, null);
                Object withContext = gb0.e0_2.k(gestureBlock, continuation);
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons2 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                if (withContext != coroutineSingletons2) {
                    withContext = Unit.a;
                }
                return withContext == coroutineSingletons2 ? coroutineSingletons2 : Unit.a;
        }
    }

    public PointerGestureHandler(gb0.b0_2 coroutineScope, c2.z0_2 mutableState, g1.l interactionSource, c2.z0_2 mutableState2) {
        this.kind = 1;
        this.dragInfo = coroutineScope;
        this.state = mutableState;
        this.onDrag = interactionSource;
        this.onEnd = mutableState2;
    }
}
