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

import o2.p_2;

import twofactor.TwoFactorComposables;

import ui.friends.FriendsScreens;

/**
 * Draws one option row. mode picks the composable, and every branch gets the same title, onClick,
 * modifier and checked values.
 */
public final class SettingsActionLambda implements Function2 {
    public final int mode;
    public final String title;
    public final boolean checked;
    public final Function0 onClick;
    public final p_2 modifier;

    /**
     * mode is stored as given. invoke handles 0 to 6 directly and sends any other value, including
     * a negative one, to the default branch.
     */
    public SettingsActionLambda(String title, boolean checked, Function0 onClick, p_2 modifier, int i, int mode) {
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
                TwoFactorScreens.ConfirmationSection(c2.b_2.F(7), composer, title, onClick, modifier, checked);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerObject;
                EnvironmentPickerKt.EnvironmentPicker(c2.b_2.F(1), composer, title, onClick, modifier, checked);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerObject;
                AnalyticsScreensKt.AnalyticsOption(c2.b_2.F(1), composer, title, onClick, modifier, checked);
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) composerObject;
                FriendsScreens.FriendsOption(c2.b_2.F(1), composer, title, onClick, modifier, checked);
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) composerObject;
                OptionRow.Content(c2.b_2.F(1), composer, title, onClick, modifier, checked);
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) composerObject;
                ChartComposables.ChartOption(c2.b_2.F(1), composer, title, onClick, modifier, checked);
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) composerObject;
                TwoFactorComposables.TwoFactorOption(c2.b_2.F(1), composer, title, onClick, modifier, checked);
                return Unit.INSTANCE;
            }
            // Any mode outside 0 to 6 ends up here.
            default: {
                Composer composer = (Composer) composerObject;
                AvatarPlaceholderKt.AvatarPlaceholder(c2.b_2.F(3073), composer, title, onClick, modifier, checked);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * This constructor always sets mode 0, so invoke draws TwoFactorScreens.ConfirmationSection.
     */
    public SettingsActionLambda(p_2 modifier, String title, boolean checked, Function0 onClick, int i) {
        this.mode = 0;
        this.modifier = modifier;
        this.title = title;
        this.checked = checked;
        this.onClick = onClick;
    }
}
