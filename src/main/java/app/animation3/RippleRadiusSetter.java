/*
 * A stateless singleton that forwards a radius in pixels to RippleDrawable.setRadius, which the
 * platform provides from API level 23.
 */
package app.animation3;

import android.graphics.drawable.RippleDrawable;

import org.jetbrains.annotations.NotNull;

public final class RippleRadiusSetter {
    public static final RippleRadiusSetter instance = new RippleRadiusSetter();

    public final void setRadius(@NotNull RippleDrawable rippleDrawable, int radius) {
        rippleDrawable.setRadius(radius);
    }
}
