/*
 * Starts an animation on its first frame. It builds an AnimationState from the captured initial
 * value and the spec's converter and current target, steps it once at that frame time, and only
 * then publishes it in the shared JobRef. A per-frame callback such as AnimationFrameLambda can
 * then pick it up.
 */
package animation2;

import runtime.ArityLambda;
import runtime.JobRef;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AnimationUpdateLambda extends ArityLambda implements Function1 {
    public final FlowStepResult owner;
    public final float threshold;
    public final Object initialValue;
    public final JobRef state;
    public final ApplicationModule scope;
    public final ContentLambdaTwo spec;
    public final Function1 onFrame;

    // Starts a new animation state at the given frame time and stores it in the shared reference.
    @Override
    public final Object invoke(Object a1) {
        long playTime = ((Number)a1).longValue();
        ContentLambdaTwo currentSpec = this.spec;
        Converter converter = currentSpec.converter();
        Object target = currentSpec.currentTarget();
        ClearFlagAction onCancel = new ClearFlagAction(0, this.scope);
        // The same frame time fills two constructor slots. The cancel action is a ClearFlagAction
        // that sets the scope's active flag to false.
        AnimationState animationState = new AnimationState(this.initialValue, converter, this.owner, playTime, target, playTime, onCancel);
        ContentLambdaThree.step(animationState, playTime, this.threshold, this.spec, this.scope, this.onFrame);
        // Storing after the first step means the reference holds a state only once it has been
        // stepped.
        this.state.value = animationState;
        return Unit.INSTANCE;
    }

    public AnimationUpdateLambda(JobRef state, Object initialValue, ContentLambdaTwo spec, FlowStepResult owner, ApplicationModule scope, float threshold, Function1 onFrame) { super(1); this.state = state; this.initialValue = initialValue; this.spec = spec; this.owner = owner; this.scope = scope; this.threshold = threshold; this.onFrame = onFrame; }
}
