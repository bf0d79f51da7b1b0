/*
 * Two-argument lambda taking a Composer and an Integer, with its behavior chosen by type. Type 0
 * renders TokenComposables.TokenText for key with ComposeUtils.dimension(7). Any other value calls
 * WalletScreensKt.showNote for key with ComposeUtils.dimension(1). Both paths return Unit.
 */
package debug.tokens;

import app.task.ComposeUtils;
import app.task.Composer;
import app.wallet.ui.WalletScreensKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IntentAction implements Function2 {
    public final int type;
    public final String key;

    public IntentAction(String str, int i, int i2) {
        this.type = i2;
        this.key = str;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.type) {
            case 0:
                // The casts fail fast on wrong argument types, and the Integer is only
                // null-checked through getClass.
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                TokenComposables.TokenText(this.key, composer, ComposeUtils.dimension(7));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                WalletScreensKt.showNote(this.key, composer2, ComposeUtils.dimension(1));
                return Unit.INSTANCE;
        }
    }
}
