/*
 * Four-argument content callback that renders the content of the FlowNode carried by a Transition.
 * A null node or null content yields an empty replace group instead, and Unit is returned either
 * way.
 */
package app.ui.compose3;

import app.animation.r_2;

import androidx.compose.runtime.Composer;

import composeutil.ComposeCalls;

import kotlin.jvm.functions.Function4;

import app.flow.FlowNode;
import app.flow.Transition;

import kotlin.Unit;

public final class OptionalContentLambda implements m_2 {
    public static final OptionalContentLambda INSTANCE = new OptionalContentLambda();

    @Override
    public final Object invoke(Object scopeArg, Object transitionArg, Object composerArg, Object flagsArg) {
        r_2 scope = (r_2) scopeArg;
        Transition transition = (Transition) transitionArg;
        Composer composer = (Composer) composerArg;
        ((Number) flagsArg).intValue();
        FlowNode flowNode = transition.node;
        k2.b_2 content;
        if (flowNode != null) {
            content = flowNode.content;
        } else {
            content = null;
        }
        // Both branches end at the shared endReplaceGroup below, which closes the group started in
        // this branch.
        if (content == null) {
            composer.startReplaceGroup(573136232);
        } else {
            ComposeCalls.invokeInGroup(composer, -535701063, 0, content, composer);
        }
        composer.endReplaceGroup();
        return Unit.a;
    }
}
