/*
 * Static helper that returns a CompoundButton's button drawable by calling the platform getter
 * directly.
 */
package app.widget.compat;

import android.graphics.drawable.Drawable;
import android.widget.CompoundButton;

public abstract class CompoundButtonDrawableCompat {
    public static Drawable getButtonDrawable(CompoundButton button) {
        return button.getButtonDrawable();
    }
}
