/*
 * Provides a shared forward Transition that has no source or target node.
 */
package app.flow;

public abstract class FlowDefaults {

    /**
     * The default transition object.
     */
    public static final Transition defaultTransition = new Transition((FlowNode) null, (FlowNode) null, Direction.Forward);

}
