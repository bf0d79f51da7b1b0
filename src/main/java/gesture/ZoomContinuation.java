/*
 * Continuation for ZoomableState.animateTo. On resume it stores the result and sets the sign bit
 * of label, then re-enters animateTo on the host with zero arguments and itself as the
 * continuation.
 */
package gesture;

import app.coroutines.IntEncodingContinuation;

public final class ZoomContinuation extends IntEncodingContinuation {
    public final ZoomableState host;
    public ZoomableState owner;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        return this.host.animateTo(0.0f, 0L, null, this);
    }

    public ZoomContinuation(ZoomableState zoomableState, IntEncodingContinuation continuation) {
        super(continuation);
        this.host = zoomableState;
    }
}
