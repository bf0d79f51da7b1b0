/*
 * Composable body that takes a Composer and changed flags and renders a title, a subtitle and an
 * action callback. Kind 0 renders through AccountComposables.accountRow and any other kind through
 * ScreenComponents.MessageText. The incoming changed flags are not forwarded; each branch passes a
 * fixed constant through updateChangedFlags instead.
 */
package app.account.ui;

import androidx.compose.runtime.Composer;
import app.ui.compose6.ScreenComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FavoriteLabelLambda implements Function2 {
    public final Function0 onAction;
    public final int kind;
    public final String title;
    public final String subtitle;

    public FavoriteLabelLambda(String title, String subtitle, Function0 onAction, int flags, int kind) {
        this.kind = kind;
        this.title = title;
        this.subtitle = subtitle;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer;
        Unit unit = Unit.INSTANCE;
        // kind 0 goes to accountRow; every other value, not only 1, goes to MessageText.
        switch (kind) {
            case 0: {
                composer = (Composer) composerArg;
                ((Integer)changedArg).intValue();
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                AccountComposables.accountRow(title, subtitle, onAction, composer, changed);
                return unit;
            }
            default: {
                composer = (Composer) composerArg;
                ((Integer)changedArg).intValue();
                // This branch passes 55 where kind 0 passes 1; both values are fixed and don't
                // depend on the caller.
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(55);
                ScreenComponents.MessageText(title, subtitle, onAction, composer, changed);
                return unit;
            }
        }
    }
}
