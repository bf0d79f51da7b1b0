/*
 * Forwards a pull and its touch displacement to EdgeEffect.onPull unchanged.
 */
package app.widget.compat;

import android.widget.EdgeEffect;

public abstract class EdgeEffectPullCompat {
    public static void onPull(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
        edgeEffect.onPull(deltaDistance, displacement);
    }
}
