/*
 * Singleton four-argument composable lambda that shows the content of the transition's to node.
 * When the node or its content is null, it emits an empty replace group instead. The fourth
 * argument is read but ignored.
 */
package app.flow8;

import app.animation.r_2;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function4;

import app.flow.FlowNode;
import flow.Transition;

import hashing.MapHashing;

import kotlin.Unit;

public final class TopBarContent implements m_2 {
    public static final TopBarContent INSTANCE = new TopBarContent();

    @Override
    public final Object invoke(Object o, Object o1, Object o2, Object o3) {
        r_2 transitionScope = (r_2) o;
        Transition transition = (Transition) o1;
        Composer composer = (Composer) o2;
        ((Number) o3).intValue();
        // A null node and a node whose content is null are handled the same way.
        FlowNode node = transition.to;
        k2.b_2 composableLambdaImpl;
        if (node != null) {
            composableLambdaImpl = node.content;
        } else {
            composableLambdaImpl = null;
        }
        if (composableLambdaImpl == null) {
            // Opening a group here gives the shared endReplaceGroup below a group to close in the
            // empty case.
            composer.startReplaceGroup(573136232);
        } else {
            MapHashing.invokeGroup(composer, -535701063, 0, composableLambdaImpl, composer);
        }
        composer.endReplaceGroup();
        return Unit.INSTANCE;
    }
}
