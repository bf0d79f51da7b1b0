/*
 * A Flow whose collect depends on kind. Kind 0 collects source, cast to kb0.j_2, through an
 * Attachment built from the downstream collector, transform as a Function1 and other as a
 * SessionRepository. Any other kind combines source and transform as two flows, with other as a
 * Function3 wrapped in a MultiStateSuspendLambda.
 */
package app.auth.remote;

import app.animation.Attachment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class FlowCombiner implements Flow {
    public final int kind;
    public final Object other;
    public final Flow source;
    public final Object transform;

    public FlowCombiner(Flow source, Object transform, Object other, int kind) {
        this.kind = kind;
        this.source = source;
        this.transform = transform;
        this.other = other;
    }

    @Override // kotlinx.coroutines.flow.Flow
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int kind = this.kind;
        Object other = this.other;
        Object transform = this.transform;
        Flow source = this.source;
        switch (kind) {
            case 0:
                Object collect = ((kb0.j_2) source).collect(new Attachment(3, flowCollector, (Function1) transform, (SessionRepository) other), continuation);
                // A suspended inner collect hands COROUTINE_SUSPENDED up unchanged; any other
                // return value is replaced by Unit.
                return collect == coroutineSingletons ? collect : Unit.INSTANCE;
            default:
                // On this path transform must itself be a Flow, or the cast throws
                // ClassCastException.
                Flow[] flows = {source, (Flow) transform};
                Object combine = kb0.b_2.a(new MultiStateSuspendLambda((kotlin.jvm.functions.Function3) other, null, 8), flowCollector, jb0.e1_2.a, continuation, flows);
                return combine == coroutineSingletons ? combine : Unit.INSTANCE;
        }
    }
}
