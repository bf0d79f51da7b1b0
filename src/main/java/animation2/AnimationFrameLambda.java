/*
 * Per-frame callback: it takes a frame time and reads the AnimationState held in the shared
 * JobRef, such as the one AnimationUpdateLambda stores. It then advances that state with
 * ContentLambdaThree.step, using the threshold, spec, scope and frame listener captured at
 * construction.
 */
package animation2;

import runtime.ArityLambda;
import runtime.JobRef;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AnimationFrameLambda extends ArityLambda implements Function1 {
    public final JobRef state;
    public final ApplicationModule scope;
    public final ContentLambdaTwo spec;
    public final float threshold;
    public final Function1 onFrame;

    /**
     * The argument must be a Number, whose long value is the play time. A ClassCastException
     * follows if the reference holds anything other than an AnimationState or null.
     */
    @Override
    public final Object invoke(Object a1) { long playTime = ((Number)a1).longValue(); AnimationState current = (AnimationState)this.state.value; ContentLambdaThree.step(current, playTime, this.threshold, this.spec, this.scope, this.onFrame); return Unit.INSTANCE; }

    public AnimationFrameLambda(JobRef state, float threshold, ContentLambdaTwo spec, ApplicationModule scope, Function1 onFrame) { super(1); this.state = state; this.threshold = threshold; this.spec = spec; this.scope = scope; this.onFrame = onFrame; }
}
