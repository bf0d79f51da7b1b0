/*
 * Renders the content of a Transition's destination node inside an animated transition; a
 * destination without content gets only d0 with a fixed number, otherwise the content goes to
 * b8.u_2.t, and both paths end with q(false).
 */
package app.flow.ui;

import app.flow.FlowNode;
import app.flow.Transition;
import kotlin.Unit;

public final class StatusBarLambda implements kotlin.jvm.functions.Function4 {
    /**
     * The class has no state, so one shared instance serves every call.
     */
    public static final StatusBarLambda INSTANCE = new StatusBarLambda();

    @Override
    public final Object invoke(Object composeScope, Object transitionState, Object c, Object num) {
        a1.r_2 $this$transition = (a1.r_2) composeScope;
        Transition it = (Transition) transitionState;
        c2.n_2 composer = (c2.n_2) c;
        ((Number) num).intValue();
        FlowNode flowNode = it.to;
        // A null destination and a node without content take the same path.
        k2.b_2 content = flowNode != null ? flowNode.content : null;
        if (content == null) {
            composer.d0(573136232);
        } else {
            b8.u_2.t(composer, -535701063, 0, content, composer);
        }
        composer.q(false);
        return Unit.INSTANCE;
    }
}
