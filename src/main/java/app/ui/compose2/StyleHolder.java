/*
 * Keeps one shared DEFAULTS value, built once in the static initializer from a FlowCollector and a
 * SafeActionRouter, plus one state per instance.
 */
package app.ui.compose2;

import app.account.flow.SafeActionRouter;

public final class StyleHolder {
    public static final k8.l DEFAULTS;
    public final b1.e_2 state;

    static {
        FlowCollector collector = new FlowCollector(11);
        SafeActionRouter router = new SafeActionRouter(21);
        k8.l shared = l2.n_2.a;
        DEFAULTS = new k8.l(18, collector, router);
    }

    public StyleHolder(b1.e_2 state) {
        this.state = state;
    }
}
