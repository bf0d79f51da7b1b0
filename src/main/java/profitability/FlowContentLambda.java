/*
 * Renders the content of a navigation transition's target node. If the transition has a node with
 * content, that content is invoked through invokeGroup. Otherwise only an empty group is started.
 * endGroup is called on both paths, and the integer argument is read but not used.
 */
package profitability;

import composables.ContentLambda;

import compose.UiComposer;

import app.flow.FlowNode;

import flownav.Transition;

import functions.QuadFunction;

import hashing.MapHashing;

import kotlin.Unit;

import app.animation.ComposeScope;

public final class FlowContentLambda implements QuadFunction {
    public static final FlowContentLambda INSTANCE;

    @Override
    public final Object invoke(Object composeScope, Object transition, Object composer, Object n) {
        final ComposeScope composeScope2 = (ComposeScope) composeScope;
        final Transition transition2 = (Transition) transition;
        final UiComposer composer2 = (UiComposer) composer;
        ((Number) n).intValue();
        FlowNode node = transition2.node;
        ContentLambda content;
        // A missing node and a node without content are handled the same way.
        if (node != null) {
            content = node.content;
        } else {
            content = null;
        }
        if (content == null) {
            // The distinct key keeps the empty case in its own group, apart from the content case.
            composer2.startGroup(573136232);
        } else {
            MapHashing.invokeGroup(composer2, -535701063, 0, content, composer2);
        }
        composer2.endGroup(false);
        return Unit.INSTANCE;
    }

    static {
        INSTANCE = new FlowContentLambda();
    }
}
