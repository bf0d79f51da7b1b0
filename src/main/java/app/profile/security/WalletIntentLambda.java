/*
 * Function2 that, given a Composer and change flags, draws a panel bound to the navigateBack
 * factory of the held WalletIntents; index 0 and any other index run the same body.
 */
package app.profile.security;

import androidx.compose.runtime.Composer;
import app.ui.compose2.CabinetComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class WalletIntentLambda implements Function2 {
    public final int index;
    /**
     * Read on each run, so the panel always uses this holder's current navigateBack factory.
     */
    public final WalletIntents intents;

    public WalletIntentLambda(WalletIntents intents, int i) {
        index = i;
        this.intents = intents;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.index) {
            case 0:
                {
                    Composer composer = (Composer) first;
                    int flags = (Integer) second;
                    // Only flags with (flags & 3) equal to 2 pass false and may let the composer
                    // skip; flags 3 or 0 pass true and the panel is drawn.
                    if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                        CabinetComposables.Quinary.Panel(this.intents.navigateBack, null, 0L, 0.0F, composer, 0, 14);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) first;
                    int flags = (Integer) second;
                    if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                        CabinetComposables.Quinary.Panel(this.intents.navigateBack, null, 0L, 0.0F, composer, 0, 14);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
