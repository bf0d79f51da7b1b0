/*
 * Two-argument composable body that draws a Quinary panel wired to the owner's navigateBack
 * intent. Both kinds run identical code, so the kind value does not change what is drawn.
 */
package app.wallet.screen;

import androidx.compose.runtime.Composer;

import app.ui.compose2.CabinetComposables;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {
    public final int kind;
    public final WalletIntents owner;

    public ScreenContentLambda(WalletIntents walletIntents, int i) {
        this.kind = i;
        this.owner = walletIntents;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // When the flags under mask 3 equal 2, false is passed and the panel can be
                // skipped. Other low-bit values, such as 0 or 1, pass true and draw it.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // Only navigateBack and the composer vary here; the other arguments, null, 0L,
                    // 0.0f, 0 and 14, are constants.
                    CabinetComposables.Quinary.Panel(this.owner.navigateBack, null, 0L, 0.0f, composer, 0, 14);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                if (composer2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    CabinetComposables.Quinary.Panel(this.owner.navigateBack, null, 0L, 0.0f, composer2, 0, 14);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
