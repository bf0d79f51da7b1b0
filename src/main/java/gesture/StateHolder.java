/*
 * Holds one ZoomableState in a final field.
 */
package gesture;

public final class StateHolder {
    public final ZoomableState state;

    public StateHolder(ZoomableState state) {
        this.state = state;
    }
}
