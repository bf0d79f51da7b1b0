/*
 * Offers a shadow Modifier helper and declares two abstract callbacks for subclasses: one for a
 * level change and one for a loaded Typeface.
 */
package app.ui2;

import android.graphics.Typeface;

import androidx.compose.ui.draw.ShadowGraphicsLayerElement;

public abstract class ShadowModifiers {
    public static androidx.compose.ui.Modifier shadow(androidx.compose.ui.Modifier $this$shadow, float elevation, v2.o0_2 shape) {
        boolean clip;
        // clip is true exactly when elevation is positive. A zero or negative elevation returns
        // the receiver unchanged, and a positive one adds a ShadowGraphicsLayerElement with both
        // colors v2.y_2.a.
        if (Float.compare(elevation, (float)0) > 0) {
            clip = true;
        } else {
            clip = false;
        }

        long ambientColor = v2.y_2.a;
        long spotColor = v2.y_2.a;
        return Float.compare(elevation, (float) 0) <= 0 && !clip ? $this$shadow : $this$shadow.j(new ShadowGraphicsLayerElement(elevation, shape, clip, ambientColor, spotColor));
    }

    public abstract void onLevelChanged(int level);

    public abstract void onFontLoaded(Typeface typeface, boolean flag);
}
