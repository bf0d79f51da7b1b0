/*
 * A platform RippleDrawable that turns on its projection flag only while its dirty bounds are
 * measured, and only for unbounded ripples. Bounded instances get a white ColorDrawable mask, so
 * the ripple is clipped to the drawable's bounds. The ripple color starts as black.
 */
package app.animation3;

import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.RippleDrawable;

import app.graphics.paint.PaintColor;

public final class BoundedRippleDrawable extends RippleDrawable {
    public PaintColor rippleHost;
    public Integer color;
    public final boolean bounded;
    public boolean projecting;

    public BoundedRippleDrawable(boolean bounded) {
        super(ColorStateList.valueOf(android.graphics.Color.BLACK), null, bounded ? new ColorDrawable(android.graphics.Color.WHITE) : null);
        this.bounded = bounded;
    }

    @Override
    public final Rect getDirtyBounds() {
        // Unbounded ripples report themselves as projected while the dirty bounds are computed
        if (!bounded) {
            // isProjected reads this flag, so any projection check made inside
            // super.getDirtyBounds sees true for an unbounded ripple.
            projecting = true;
        }
        Rect bounds = super.getDirtyBounds();
        // The flag is reset afterwards, so at every other time isProjected reports false, even for
        // unbounded ripples.
        projecting = false;
        return bounds;
    }

    @Override
    public final boolean isProjected() {
        return projecting;
    }
}
