/*
 * Provides two composable bodies that take a Composer and a changed-flags integer, chosen by which
 * constructor built the object. Kind 0 forwards an Investor with the selected and active flags to
 * AccountComponents.AccountHeader. Kind 1 draws a star chip through CabinetComposables.Quinary
 * that calls the stored callback. When active, the star is filled and tinted with starColor;
 * otherwise it is outlined with an unspecified tint.
 */
package app.account.ui;

import app.graphics.paint.ColorKt;

import androidx.compose.runtime.Composer;
import app.account5.Investor;

import app.ui.compose2.CabinetComposables;

import app.ui.theme.ThemeColors;
import app.ui.theme.ThemeTextStyles;

import app.ui2.UiUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;
public final class FavoriteIconLambda implements Function2 {
    public final boolean selected;
    public final boolean active;
    public final Object content;
    public final int kind;

    /**
     * Builds the header variant (kind 0), with content holding the Investor.
     */
    public FavoriteIconLambda(Investor investor, boolean selected, boolean active, int flags) {
        this.kind = 0;
        this.content = investor;
        this.selected = selected;
        this.active = active;
    }

    /**
     * Builds the star-chip variant (kind 1): selected takes isActive, active takes isEnabled, and
     * content holds the click callback.
     */
    public FavoriteIconLambda(boolean isActive, boolean isEnabled, Function0 callback) {
        kind = 1;
        selected = isActive;
        active = isEnabled;
        content = callback;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer)changedArg).intValue();
                // The incoming changed value is read but not passed on; AccountHeader receives
                // updateChangedFlags(1) instead.
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                AccountComponents.AccountHeader((Investor)content, selected, active, composer, changed);
                break;
            }
            default: {
                Function0 callback = (Function0) content;
                Composer composer = (Composer) composerArg;
                int flags = (Integer)changedArg;
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    CabinetComposables quinary = CabinetComposables.Quinary;
                    boolean isSelected = selected;
                    // The chip's alpha follows selected: 1 when selected, 0 otherwise.
                    float f = isSelected ? 1.0F : 0.0F;
                    Modifier modifier = androidx.compose.foundation.layout.a_2.q(
                            UiUtils.withAlpha(androidx.compose.ui.Modifier.Companion, f), 0.0F, 0.0F, 8, 0.0F, 11);
                    boolean isActive = active;
                    int icon = isActive ? com.litefinance.cabinet.R.drawable.ic_star_filled_24
                            : com.litefinance.cabinet.R.drawable.ic_star_outline_24;
                    long tint;
                    if (isActive) {
                        // Separate replace groups keep the two tint branches apart; the else
                        // branch opens and closes its group with nothing inside, so both paths
                        // leave one group.
                        composer.startReplaceGroup(1262911718);
                        tint = ((ThemeColors) composer.consume(ThemeTextStyles.localTextStyle)).starColor;
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(1262912516);
                        composer.endReplaceGroup();
                        tint = ColorKt.Unspecified;
                    }
                    quinary.TextChip(icon, "favorite stat icon", callback, modifier, isSelected, tint, composer, 48, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
