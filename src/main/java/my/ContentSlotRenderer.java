/*
 * Renders the destination of a flow transition by reading the content lambda of the transition's
 * target node and handing it to MapHashing.Content. When there is no target node, or it has no
 * content, an empty group is opened instead. The scope argument is cast but unused, and the
 * integer argument is read and discarded.
 */
package my;

import app.animation.ComposeScope;
import app.flow.FlowNode;
import app.flow.Transition;
import functions.QuadFunction;
import hashing.MapHashing;
import app.ui.lambda.ComposableLambdaImpl;
import runtime.Composer;

import kotlin.Unit;

public final class ContentSlotRenderer implements QuadFunction {
    /**
     * The class holds no state, so this one shared instance serves every call.
     */
    public static final ContentSlotRenderer INSTANCE = new ContentSlotRenderer();

    @Override // functions.QuadFunction
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        ComposableLambdaImpl composableLambdaImpl;
        ComposeScope composeScope = (ComposeScope) obj;
        Transition transition = (Transition) obj2;
        Composer composer = (Composer) obj3;
        ((Number) obj4).intValue();
        FlowNode flowNode = transition.to;
        if (flowNode != null) {
            composableLambdaImpl = flowNode.content;
        } else {
            composableLambdaImpl = null;
        }
        if (composableLambdaImpl == null) {
            composer.startGroup(573136232);
        } else {
            MapHashing.Content(composer, -535701063, 0, composableLambdaImpl, composer);
        }
        // Runs on both paths; on the null path it closes the group opened just above.
        composer.endGroup(false);
        return Unit.INSTANCE;
    }
}
