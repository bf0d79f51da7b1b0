/*
 * Holds the dark-theme flag and Compose flag values so that a later call with a Composer repeats
 * WindowAppearanceUtils.SystemBarsEffect.
 */
package app.ui.statusbar;

import androidx.compose.runtime.Composer;

import app.util3.WindowAppearanceUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenFlagsLambda implements Function2 {
    public final boolean isDarkTheme;
    public final int changed;
    public final int defaults;

    public ScreenFlagsLambda(int changed, int defaults, boolean isDarkTheme) {
        this.isDarkTheme = isDarkTheme;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The argument order differs from the constructor: flags, defaults, composer, then
        // isDarkTheme; obj2 is ignored.
        WindowAppearanceUtils.SystemBarsEffect(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults, composer, this.isDarkTheme);
        return Unit.INSTANCE;
    }
}
