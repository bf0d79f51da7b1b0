/*
 * Renders the node a flow transition leads to, as a four-argument callback that receives a scope,
 * a transition, a composer and an int. It reads the content lambda of the transition's target node
 * and hands it to renderContent. When there is no content, it opens an empty replace group
 * instead, and end(false) runs after either branch.
 */
package app.flow6;

import app.animation.ComposeScope;
import app.compose.functions.QuadFunction;
import app.flow.FlowNode;
import app.flow.Transition;
import app.info.MapHashing;
import androidx.compose.runtime.Composer;
import app.ui.lambda.ComposableLambda;

import kotlin.Unit;

public final class ActionMapper implements QuadFunction {
    public static final ActionMapper INSTANCE = new ActionMapper();

    @Override
    public final Object invoke(Object p, Object p1, Object p2, Object i) {
        ComposeScope scope = (ComposeScope) p;
        Transition transition = (Transition) p1;
        Composer $composer = (Composer) p2;
        ((Number) i).intValue();
        // A null target node is handled the same way as a node whose content is null.
        FlowNode flowNode = transition.to;
        ComposableLambda composableLambda = null;
        if (flowNode != null) {
            composableLambda = flowNode.content;
        }
        if (composableLambda == null) {
            $composer.startReplaceGroup(573136232);
        } else {
            MapHashing.renderContent($composer, -535701063, 0, composableLambda, $composer);
        }
        $composer.end(false);
        return Unit.INSTANCE;
    }
}
