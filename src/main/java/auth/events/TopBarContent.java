/*
 * Draws the content of a transition's destination node, as a four-argument function shared through
 * the INSTANCE singleton.
 */
package auth.events;

import app.animation.r_2;

import app.flow.Transition;

import app.task.n_2;

import app.flow.FlowNode;

import b8.u_2;

import kotlin.Unit;

public final class TopBarContent implements kotlin.jvm.functions.Function4 {

    public static final TopBarContent INSTANCE = new TopBarContent();

    @Override
    public final Object invoke(Object scope, Object target,
                               Object composer, Object changed) {
        r_2 segment = (r_2) scope;
        Transition transition = (Transition) target;
        n_2 composer2 = (n_2) composer;

        ((Number) changed).intValue();

        FlowNode tree = transition.to;
        k2.b_2 content = null;
        // A missing destination node and a node without content both take the d0 branch; otherwise
        // the content goes to u_2.t, and both paths end with composer2.q(false).
        if (tree != null) {
            content = tree.content;
        }
        if (content == null) {
            composer2.d0(573136232);
        } else {
            u_2.t(composer2, -535701063,
                    0, content, composer2);
        }
        composer2.q(false);

        return Unit.INSTANCE;
    }
}
