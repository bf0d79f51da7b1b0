/*
 * An immutable bundle of a flow, a value and a scope, each set once in the constructor without
 * checks.
 */
package app.camera;

public final class ScanResultHolder {
    public final ib0.v_2 flow;
    public final Object value;
    public final f80.e0_2 scope;

    public ScanResultHolder(ib0.v_2 flow, Object value, f80.e0_2 scope) {
        this.flow = flow;
        this.value = value;
        this.scope = scope;
    }
}
