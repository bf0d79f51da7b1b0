/*
 * Holds the arguments of one of three row composables and replays the call when invoked with a
 * Composer. kind 0 picks FinanceScreens.ActionRow, 1 SettingsItemKt.SettingsItem, and any other
 * value AccountComposables.LabeledValue. All three take the same argument order, so one set of
 * fields serves every branch.
 */
package app.deposit3;

import app.account.ui2.AccountComposables;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import app.ui2.SettingsItemKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DepositContent implements Function2 {

    public final int kind;
    public final String title;
    public final String subtitle;
    public final boolean enabled;
    public final Function0 onClick;
    public final Modifier content;
    public final int flags;

    /**
     * General constructor: changedFlags comes first, kind second, and the enabled flag last.
     */
    public DepositContent(int changedFlags, int kind, String titleString, String subtitleString, Function0 onClickFlag, Modifier contentModifier, boolean isEnabled) {
        this.kind = kind;
        this.title = titleString;
        this.subtitle = subtitleString;
        this.enabled = isEnabled;
        this.onClick = onClickFlag;
        this.content = contentModifier;
        this.flags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedFlagObj) {
        final Composer composer = (Composer) composerObj;

        switch (this.kind) {
            case 0: {
                // Each branch sets the lowest bit of the stored flags before updateChangedFlags,
                // so 4 becomes 5; changedFlagObj is not read.
                FinanceScreens.ActionRow(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), composer, this.title, this.subtitle, this.onClick, this.content, this.enabled);
                return Unit.INSTANCE;
            }
            case 1: {
                SettingsItemKt.SettingsItem(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), composer, this.title, this.subtitle, this.onClick, this.content, this.enabled);
                return Unit.INSTANCE;
            }
            default: {
                AccountComposables.LabeledValue(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), composer, this.title, this.subtitle, this.onClick, this.content, this.enabled);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Shorter constructor fixes kind at 1, so its instances always render SettingsItem; subtitle
     * comes after the modifier here.
     */
    public DepositContent(String title, boolean enabled, Function0 onClick, Modifier content, String subtitle, int flags) {
        this.kind = 1;
        this.title = title;
        this.enabled = enabled;
        this.onClick = onClick;
        this.content = content;
        this.subtitle = subtitle;
        this.flags = flags;
    }
}
