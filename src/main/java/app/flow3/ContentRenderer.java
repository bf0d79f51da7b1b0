/*
 * Acts as a singleton four-argument lambda that renders the content of a transition's target node.
 * When the transition has no target, or the target has no content, it emits an empty replace
 * group.
 */
package app.flow3;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function4;

import app.flow.FlowNode;
import app.flow.Transition;

import kotlin.Unit;

public final class ContentRenderer implements m_2 {
    public static final ContentRenderer INSTANCE = new ContentRenderer();

    @Override
    public final Object invoke(Object _this$receiver, Object it, Object $composer, Object $changed) {
        a1.r_2 scope = (a1.r_2) _this$receiver;
        Transition transition = (Transition) it;
        Composer composer = (Composer) $composer;
        ((Number) $changed).intValue();
        FlowNode node1 = transition.to;
        k2.b_2 content;
        if (node1 != null) {
            content = node1.content;
        } else {
            content = null;
        }
        if (content == null) {
            composer.startReplaceGroup(573136232);
        } else {
            b8.u_2.t(composer, -535701063, 0, content, composer);
        }
        // Runs on both branches, so whichever path is taken must leave exactly one open group for
        // this call to close.
        composer.endReplaceGroup();
        return Unit.INSTANCE;
    }
}
