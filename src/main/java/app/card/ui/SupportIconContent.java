/*
 * Composable content bound to a TransferIntents instance, with the rendering chosen by kind. Kind
 * 0 draws a panel wired to the navigateBack intent. Any other kind draws a text chip with a
 * headset icon that fires contactSupport. Both branches run only when the composer says the group
 * should execute, and skip the group otherwise.
 */
package app.card.ui;

import com.litefinance.cabinet.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ui.compose2.CabinetComposables;

import modifier.Modifier;
import modifier.ModifierCompanion;

import runtime.Composer;

public final class SupportIconContent implements Function2 {
    public final /* synthetic */ int kind;
    /**
     * Only the navigateBack and contactSupport factories are read from it, and each is passed on
     * as a click target.
     */
    public final /* synthetic */ TransferIntents state;

    public /* synthetic */ SupportIconContent(TransferIntents transferIntents, int i) {
        this.kind = i;
        this.state = transferIntents;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // The low bits of the change flags decide the call; for example, 2 makes the
                // second argument false and the first 0.
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    CabinetComposables.Quinary.Panel(this.state.navigateBack, null, 0L, 0.0f, composer, 0, 14);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                if (composer2.shouldExecute(intValue2 & 1, (intValue2 & 3) != 2)) {
                    CabinetComposables quinary = CabinetComposables.Quinary;
                    // An extra modifier for the chip, derived from the empty ModifierCompanion; 6
                    // is the only non-default value passed.
                    Modifier q = androidx.compose.foundation.layout.a_2.q(ModifierCompanion.INSTANCE, 0.0f, 0.0f, 6, 0.0f, 11);
                    // The literal "support icon" is the icon's description. The trailing integers
                    // are the flags this call passes to TextChip.
                    quinary.TextChip(R.drawable.ic_headset_24, "support icon", this.state.contactSupport, q, false, 0L, composer2, 3120, 48);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
