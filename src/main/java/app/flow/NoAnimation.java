package app.flow;

/**
 * An empty animation.
 */
public final class NoAnimation implements FlowAnimation {
}
