/*
 * Two composables that keep the window's system bars in step with the theme. Each fills in
 * defaulted arguments, gets the Activity's window from a composition local, and reads whether
 * light status bars are set through an insets controller chosen by SDK level. It then remembers an
 * effect object and passes it to ComposeUtils.disposableEffectKeys with a key array.
 * SystemBarsStyleEffect also reads a SystemUiController from SystemBarLocals for its
 * StatusBarStyleUpdater. When the group ends, each stores a restart lambda with its arguments.
 */
package app.util3;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;

import kotlin.jvm.functions.Function1;

import analytics3.DecorViewController;
import androidx.compose.runtime.Composer;
import app.task.ComposeUtils;
import app.task.ScopeUpdate;
import app.ui.statusbar.StatusBarInitializer;
import app.ui.statusbar.ScreenFlagsLambda;
import app.ui.statusbar.ScreenContentLambda;
import app.ui.statusbar.StatusBarStyleUpdater;
import app.ui.theme.ThemeColors;
import app.ui.theme.ThemeTextStyles;
import app.chart.ChartIcons;
import app.graphics.paint.ColorKt;
import app.insets.InsetsControllerApi26;
import app.insets.InsetsControllerApi30;
import app.insets.InsetsControllerLegacy;
import app.systembars.SolidSystemBarStyle;
import app.systembars.SystemBarLocals;
import app.systembars.SystemBarStyle;
import app.systemui.SystemUiController;

public abstract class WindowAppearanceUtils {
    public static final void SystemBarsEffect(int changed, int defaults, Composer composer, boolean darkTheme) {
        int dirty;
        composer.startRestartGroup(630420033);
        // When the caller left darkTheme's slot (bits 1-2) empty, it is filled here. The slot gets
        // 4 if the value changed, and 2 if it did not or if bit 1 of defaults marks darkTheme as
        // defaulted.
        if ((changed & 6) == 0) {
            dirty = ((defaults & 1) == 0 && composer.changedBoolean(darkTheme) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            composer.startDefaults();
            // Bit 0 of changed, with defaults still valid, means the defaults were already
            // computed, so that block is skipped. The darkTheme slot is then cleared with -15
            // (every bit but 1-3) when darkTheme is defaulted.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                if ((defaults & 1) != 0) {
                    dirty &= -15;
                }
            } else if ((defaults & 1) != 0) {
                // A defaulted darkTheme comes from the current theme's isDark. Clearing its slot
                // makes the later check ask the composer directly whether it changed.
                darkTheme = ((ThemeColors) composer.consume(ThemeTextStyles.localTextStyle)).isDark;
                dirty &= -15;
            }
            composer.endDefaults();
            Activity activity = (Activity) composer.consume(ChartIcons.iconFavorite);
            Window window = activity.getWindow();
            View decorView = window.getDecorView();
            DecorViewController viewController = new DecorViewController(decorView);
            int sdk = Build.VERSION.SDK_INT;
            // API 30 and up uses InsetsControllerApi30, 26 to 29 uses InsetsControllerApi26, and
            // older levels use the legacy controller. For example, API 28 picks the Api26
            // controller.
            boolean lightStatusBars = (sdk >= 30 ? new InsetsControllerApi30(window, viewController)
                    : sdk >= 26 ? new InsetsControllerApi26(window, viewController) : new InsetsControllerLegacy(window, viewController)).isLightStatusBars();
            Boolean lightStatusBarsKey = lightStatusBars;
            // darkTheme counts as changed by its slot value. Slot 0 gives 0^6 = 6 > 4 and asks
            // changedBoolean, slot 4 counts as changed outright, and slot 2 gives neither. A
            // change of window or of the light-status-bars flag also rebuilds the
            // StatusBarInitializer.
            boolean invalid = composer.changedInstance(window)
                    | ((((dirty & 14) ^ 6) > 4 && composer.changedBoolean(darkTheme)) || (dirty & 6) == 4)
                    | composer.changedBoolean(lightStatusBars);
            Object remembered = composer.rememberedValue();
            if (invalid || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                remembered = new StatusBarInitializer(window, darkTheme, lightStatusBars);
                composer.updateRememberedValue(remembered);
            }
            // The effect is keyed on the window, the light-status-bars flag and darkTheme.
            ComposeUtils.disposableEffectKeys(new Object[]{window, lightStatusBarsKey, darkTheme}, (Function1) remembered, composer);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.block = new ScreenFlagsLambda(changed, defaults, darkTheme);
        }
    }

    public static final void SystemBarsStyleEffect(SystemBarStyle state, boolean darkTheme, Composer composer, int changed, int defaults) {
        SystemBarStyle state2;
        int dirty;
        composer.startRestartGroup(-918817189);
        // Bit 0 of defaults marks state as defaulted, and its slot is then set to 6 so it never
        // reads as changed.
        int defaultState = defaults & 1;
        if (defaultState != 0) {
            dirty = changed | 6;
            state2 = state;
        } else {
            state2 = state;
            dirty = (composer.changed(state) ? 4 : 2) | changed;
        }
        if ((changed & 48) == 0) {
            // darkTheme uses the 48 slot: 32 when it changed, and 16 when it did not or when bit 1
            // of defaults marks it as defaulted.
            dirty |= (defaults & 2) == 0 && composer.changedBoolean(darkTheme) ? 32 : 16;
        }
        // Mask 19 covers bit 0 plus the low bit pair of both slots. A value of 18 means both slots
        // hold their unchanged values with bit 0 clear.
        if (composer.shouldExecute((dirty & 19) != 18, dirty & 1)) {
            composer.startDefaults();
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                if ((defaults & 2) != 0) {
                    // -113 clears bits 4-6, the darkTheme slot, so the later check consults the
                    // composer.
                    dirty &= -113;
                }
            } else {
                if (defaultState != 0) {
                    // A defaulted style is a fresh transparent SolidSystemBarStyle on each run of
                    // this block.
                    state2 = new SolidSystemBarStyle(ColorKt.TRANSPARENT);
                }
                if ((defaults & 2) != 0) {
                    darkTheme = ((ThemeColors) composer.consume(ThemeTextStyles.localTextStyle)).isDark;
                    dirty &= -113;
                }
            }
            composer.endDefaults();
            Activity activity = (Activity) composer.consume(ChartIcons.iconFavorite);
            Window window = activity.getWindow();
            SystemUiController controller = (SystemUiController) composer.consume(SystemBarLocals.LOCAL_CONTROLLER);
            View decorView = window.getDecorView();
            DecorViewController viewController = new DecorViewController(decorView);
            int sdk = Build.VERSION.SDK_INT;
            boolean lightStatusBars = (sdk >= 30 ? new InsetsControllerApi30(window, viewController)
                    : sdk >= 26 ? new InsetsControllerApi26(window, viewController) : new InsetsControllerLegacy(window, viewController)).isLightStatusBars();
            // The keys for the disposable effect are the window, the style, the light-status-bars
            // flag and darkTheme.
            Object[] objArr = {window, state2, lightStatusBars, darkTheme};
            // state counts as changed only when its slot is 4. darkTheme follows the rule of
            // SystemBarsEffect moved to the 48 slot: 0 asks changedBoolean, 32 counts as changed,
            // and 16 does not. A changed controller, window or light flag also rebuilds the
            // StatusBarStyleUpdater.
            boolean invalid = (dirty & 14) == 4 | composer.changed(controller) | composer.changedInstance(window)
                    | ((((dirty & 112) ^ 48) > 32 && composer.changedBoolean(darkTheme)) || (dirty & 48) == 32)
                    | composer.changedBoolean(lightStatusBars);
            Object remembered = composer.rememberedValue();
            if (invalid || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                remembered = new StatusBarStyleUpdater(controller, state2, window, darkTheme, lightStatusBars);
                composer.updateRememberedValue(remembered);
            }
            ComposeUtils.disposableEffectKeys(objArr, (Function1) remembered, composer);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.block = new ScreenContentLambda(state2, darkTheme, changed, defaults);
        }
    }
}
