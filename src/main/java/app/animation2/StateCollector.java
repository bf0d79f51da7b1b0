/*
 * A suspend block with a b0_2 receiver that hands two child blocks to e0_2.u with that receiver,
 * then returns Unit. In compact mode it pairs a FloatAnimation on $slideAnimation with a
 * ProgressAnimation built from $containerAnimation, $end and $visibleScreens. Otherwise it pairs a
 * ScreenFlowLambda on $slideAnimation and $visibleScreens with a FloatAnimation on $end.
 */
package app.animation2;

import app.task.z0_2;

import app.cabinet3.ScreenFlowLambda;

import app.coroutine.state.b0_2;
import app.coroutine.state.e0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import r70.p_2;

public final class StateCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2 {
    public final boolean $compact;
    public final int $containerAnimation;
    public final b1.e_2 $end;
    public final b1.e_2 $slideAnimation;
    public final z0_2 $visibleScreens;
    /**
     * Holds the b0_2 value passed to create, which invokeSuspend reads back as its scope.
     */
    public Object L$0;

    public StateCollector(boolean z, b1.e_2 animationDriver, int i, b1.e_2 animationDriver2, z0_2 mutableState2, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$compact = z;
        this.$slideAnimation = animationDriver;
        this.$containerAnimation = i;
        this.$end = animationDriver2;
        this.$visibleScreens = mutableState2;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        b1.e_2 animationDriver = this.$end;
        z0_2 mutableState2 = this.$visibleScreens;
        // Each call to invoke gets a fresh instance carrying the same captured values, so runs
        // never share L$0.
        StateCollector stateCollector = new StateCollector(this.$compact, this.$slideAnimation, this.$containerAnimation, animationDriver, mutableState2, continuation);
        stateCollector.L$0 = obj;
        return stateCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StateCollector) create((b0_2) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        b0_2 coroutineScope = (b0_2) this.L$0;
        p_2.a(obj);
        if (this.$compact) {
            // The two FloatAnimation calls pass different trailing numbers, 2 here and 3 in the
            // other branch, so each mode builds a different variant of that block.
            e0_2.u(coroutineScope, null, null, new FloatAnimation(this.$slideAnimation, null, 2), 3);
            e0_2.u(coroutineScope, null, null, new ProgressAnimation(this.$containerAnimation, this.$end, this.$visibleScreens, null), 3);
        } else {
            e0_2.u(coroutineScope, null, null, new ScreenFlowLambda(this.$slideAnimation, this.$visibleScreens, null, 17), 3);
            e0_2.u(coroutineScope, null, null, new FloatAnimation(this.$end, null, 3), 3);
        }
        return Unit.INSTANCE;
    }
}
