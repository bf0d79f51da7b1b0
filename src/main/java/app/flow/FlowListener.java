/*
 * Subtype of FlowObserver that adds no methods of its own.
 */
package app.flow;

public interface FlowListener extends FlowObserver {
}
