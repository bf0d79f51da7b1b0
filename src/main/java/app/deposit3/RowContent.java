/*
 * Stores the arguments of one of four row composables and replays that call when invoked with a
 * Composer. kind picks the target: 0 FinanceScreens.DetailRow, 1 TradeScreens.LabelValueRow, 2
 * TwoFactorComposables.LabeledActionRow, and anything else
 * CopyingSetupSections.labelledAmountSection. The first constructor always sets kind 0, the second
 * always sets 2, and the third takes kind as an argument.
 */
package app.deposit3;

import app.copy.ui.CopyingSetupSections;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import app.trading.ui.TradeScreens;
import twofactor.TwoFactorComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RowContent implements Function2 {

    public final int kind;
    public final String label;
    public final String hint;
    /**
     * Filled from the first constructor's enabled argument and passed as the last boolean to each
     * composable.
     */
    public final boolean visible;
    public final Function0 onClick;
    public final Modifier content;
    public final int flags;
    /**
     * Second flags word; which of flags and modifierFlags gets the lowest bit set depends on the
     * branch.
     */
    public final int modifierFlags;

    public RowContent(int flags, int modifierFlags, String label, String hint, Function0 onClickFn,
                      Modifier modifier, boolean enabled) {
        this.kind = 0;
        this.label = label;
        this.hint = hint;
        this.flags = flags;
        this.visible = enabled;
        this.onClick = onClickFn;
        this.content = modifier;
        this.modifierFlags = modifierFlags;
    }

    @Override
    public final Object invoke(Object composableObj, Object changedFlagObj) {
        Composer composer = (Composer) composableObj;

        switch (this.kind) {
            case 0: {
                // Kind 0 updates modifierFlags and passes flags unchanged, the reverse of kind 1
                // and the default branch; modifierFlags of 2 becomes 3 before the update.
                final int totalC = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(modifierFlags | 1);

                FinanceScreens.DetailRow(this.flags, totalC, composer, this.label, this.hint, this.onClick, this.content, this.visible);
                return Unit.INSTANCE;
            }
            case 1: {
                final int c = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);

                TradeScreens.LabelValueRow(c, this.modifierFlags, composer, this.label, this.hint, this.onClick, this.content, this.visible);
                return Unit.INSTANCE;
            }
            case 2: {
                // Kind 2 updates a fixed 49 rather than a stored value, while flags and
                // modifierFlags travel as separate arguments.
                final int c = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(49);

                TwoFactorComposables.LabeledActionRow(this.flags, this.label, this.hint, this.visible, this.onClick, this.content,
                        composer, c, this.modifierFlags);
                return Unit.INSTANCE;
            }
            default: {
                final int c = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);

                CopyingSetupSections.labelledAmountSection(c, this.modifierFlags, composer, this.label, this.hint, this.onClick, this.content, this.visible);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Sets kind 2, which selects the LabeledActionRow branch.
     */
    public RowContent(int flags, String label, String hint, boolean visible, Function0 onClick, Modifier content, int changed, int modifierFlags) {
        this.kind = 2;
        this.flags = flags;
        this.label = label;
        this.hint = hint;
        this.visible = visible;
        this.onClick = onClick;
        this.content = content;
        this.modifierFlags = modifierFlags;
    }

    /**
     * Only constructor that takes kind from the caller, so kinds 1 and 3 or higher come only from
     * here; any kind other than 0, 1 or 2 lands in the default branch.
     */
    public RowContent(boolean visible, String label, String hint, Function0 onClick, Modifier content, int flags, int modifierFlags, int kind) {
        this.kind = kind;
        this.visible = visible;
        this.label = label;
        this.hint = hint;
        this.onClick = onClick;
        this.content = content;
        this.flags = flags;
        this.modifierFlags = modifierFlags;
    }
}
