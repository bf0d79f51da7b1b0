/*
 * Captures an appearance key, a dark-theme flag and Compose flag values so that a later call with
 * a Composer repeats WindowAppearanceUtils.SystemBarsStyleEffect with the same arguments.
 */
package app.ui.statusbar;

import androidx.compose.runtime.Composer;

import app.util3.WindowAppearanceUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import stateid.AppearanceKey;

public final class ScreenContentLambda implements Function2 {
    public final AppearanceKey appearanceId;
    public final boolean isDarkTheme;
    public final int changed;
    public final int defaults;

    public ScreenContentLambda(AppearanceKey appearanceId, boolean isDarkTheme, int changed, int defaults) {
        this.appearanceId = appearanceId;
        this.isDarkTheme = isDarkTheme;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The second invoke argument is ignored; the stored changed value gets bit 0 forced by the
        // | 1 before updateChangedFlags, and defaults is passed unchanged.
        int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        WindowAppearanceUtils.SystemBarsStyleEffect(this.appearanceId, this.isDarkTheme, composer, flags, this.defaults);
        return Unit.INSTANCE;
    }
}
