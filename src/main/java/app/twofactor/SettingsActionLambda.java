/*
 * Compose content lambda that draws one settings option row and picks the composable to call by
 * mode: 0 draws the two-factor confirmation section, 1 to 6 draw option rows for other screens,
 * and any other mode draws the avatar placeholder. Each branch passes the same title, checked
 * flag, click handler and modifier, plus a fixed changed-flags value run through
 * updateChangedFlags.
 */
package app.twofactor;

import app.chart3.ChartComposables;

import app.environment.EnvironmentPickerKt;

import app.market2.AnalyticsScreensKt;

import app.util3.AvatarPlaceholderKt;
import app.util3.OptionRow;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import twofactor.TwoFactorComposables;

import ui.friends.FriendsScreens;

public final class SettingsActionLambda implements Function2 {
    /**
     * Set at construction and never changed; values outside 0 to 6 fall to the default branch.
     */
    public final int mode;
    public final String title;
    public final boolean checked;
    /**
     * Passed unchanged to whichever composable is chosen; this class never calls it itself.
     */
    public final Function0 onClick;
    public final Modifier modifier;

    /**
     * Lets the caller choose the mode; title, checked, onClick and modifier are stored as given.
     */
    public SettingsActionLambda(String title, boolean checked, Function0 onClick, Modifier modifier, int i, int mode) {
        this.mode = mode;
        this.title = title;
        this.checked = checked;
        this.onClick = onClick;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        // changedObject is ignored, and each branch passes its own fixed constant instead.
        // composerObject must be an Composer, or the cast throws ClassCastException.
        switch (mode) {
            case 0: {
                Composer composer = (Composer) composerObject;
                // Mode 0 passes a changed-flags value of 7, where modes 1 to 6 pass 1.
                TwoFactorScreens.ConfirmationSection(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(7), composer, title, onClick, modifier, checked);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerObject;
                EnvironmentPickerKt.EnvironmentPicker(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1), composer, title, onClick, modifier, checked);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerObject;
                AnalyticsScreensKt.AnalyticsOption(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1), composer, title, onClick, modifier, checked);
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) composerObject;
                FriendsScreens.FriendsOption(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1), composer, title, onClick, modifier, checked);
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) composerObject;
                OptionRow.Content(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1), composer, title, onClick, modifier, checked);
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) composerObject;
                ChartComposables.ChartOption(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1), composer, title, onClick, modifier, checked);
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) composerObject;
                TwoFactorComposables.TwoFactorOption(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1), composer, title, onClick, modifier, checked);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerObject;
                // Reached for any mode other than 0 to 6, and passes 3073 as its changed-flags
                // value.
                AvatarPlaceholderKt.AvatarPlaceholder(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(3073), composer, title, onClick, modifier, checked);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Fixes mode at 0, so invoke always draws ConfirmationSection. It takes modifier first, an
     * argument order different from the other constructor.
     */
    public SettingsActionLambda(Modifier modifier, String title, boolean checked, Function0 onClick, int i) {
        this.mode = 0;
        this.modifier = modifier;
        this.title = title;
        this.checked = checked;
        this.onClick = onClick;
    }
}
