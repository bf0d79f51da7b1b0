/*
 * Draw callback whose kind decides how the generic context and overlay fields are cast. Kind 0
 * passes the brush in context and duration to r6.a_2.l, then the image in overlay and offset to
 * r6.a_2.h. Any other kind reads context as a Placement, calls p on the draw context with 1.0, a
 * factor from that Placement and duration, passes overlay and offset to r6.a_2.k, and hands the
 * size read beforehand back to b8.u_2.y in a finally block, so that step runs even if drawing
 * throws.
 */
package app.profile.settings;

import app.steps.Placement;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DrawingAction implements Function1 {
    public final int kind;
    public final Object context;
    public final Object overlay;
    public final long duration;
    public final long offset;

    /**
     * Parameters come in a different order from the fields: duration and offset precede context
     * and overlay.
     */
    public DrawingAction(int kind, long duration, long offset, Object context, Object overlay) {
        this.kind = kind;
        this.context = context;
        this.duration = duration;
        this.overlay = overlay;
        this.offset = offset;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                x2.d_2 drawScope = (x2.d_2) obj;
                v2.b0_2 brush = (v2.b0_2) this.context;
                v2.f_2 image = (v2.f_2) this.overlay;
                r6.a_2.l(drawScope, brush, 0L, this.duration, 0.0f, null, 122);
                r6.a_2.h(drawScope, image, this.offset, null, 60);
                return Unit.INSTANCE;
            default:
                x2.d_2 drawScope2 = (x2.d_2) obj;
                Placement position = (Placement) this.context;
                long packedValue = this.duration;
                v2.i_2 overlay = (v2.i_2) this.overlay;
                long offsetValue = this.offset;
                // Ordinal 0 yields -1.0 and ordinal 1 yields 1.0; any further Placement constant
                // throws NoWhenBranchMatchedException before anything is drawn.
                int ordinal = position.ordinal();
                float f;
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        throw new NoWhenBranchMatchedException();
                    }
                    f = 1.0f;
                } else {
                    f = -1.0f;
                }
                ub.c_2 drawContext = drawScope2.V();
                long previousSize = drawContext.c();
                drawContext.b().g();
                try {
                    ((t5.g_2) drawContext.a).p(1.0f, f, packedValue);
                    r6.a_2.k(drawScope2, overlay, offsetValue, null, 60);
                } finally {
                    b8.u_2.y(drawContext, previousSize);
                }
                return Unit.INSTANCE;
        }
    }
}
