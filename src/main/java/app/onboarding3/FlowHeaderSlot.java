/*
 * Draws the header of the node a transition leads to. It takes the Transition from the second
 * argument, reads content from its target node and passes that to u_2.t with key -535701063. A
 * missing node or header calls d0(573136232) instead, and both paths end with q(false).
 */
package app.onboarding3;

import app.flow.FlowNode;
import app.flow.Transition;

import b8.u_2;

import kotlin.Unit;

public final class FlowHeaderSlot implements kotlin.jvm.functions.Function4 {

    public static final FlowHeaderSlot instance = new FlowHeaderSlot();

    @Override
    public final Object invoke(Object receiver, Object versions, Object composer, Object version) {
        a1.r_2 $this$null = (a1.r_2) receiver;
        Transition it = (Transition) versions;
        c2.n_2 composer2 = (c2.n_2) composer;
        ((Number) version).intValue();
        FlowNode flowNode = it.to;
        k2.b_2 header = null;
        if (flowNode != null) {
            header = flowNode.content;
        }
        if (header == null) {
            composer2.d0(573136232);
        } else {
            u_2.t(composer2, -535701063, 0, header, composer2);
        }
        composer2.q(false);
        return Unit.INSTANCE;
    }
}
