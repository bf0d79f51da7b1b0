/*
 * Restart block for three composables, chosen by kind. Kind 0 calls
 * CabinetComposables.ItemStatusRow, kind 1 calls InstrumentViews.drawInstrumentContent, and any
 * other kind calls RatingScreensKt.showRatingRow. Each call gets the stored objects, modifier and
 * longs. The seven-argument constructor takes kind from its last parameter, while the six-argument
 * one always sets kind 2 and stores two strings.
 */
package app.ui.previews;

import app.ui2.CabinetComposables;

import androidx.compose.runtime.Composer;

import history.RatingScreensKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import app.wallet.ui.MessageSource;
import app.wallet.ui.MethodIcon;

import app.ui.compose2.IconSpacing;
import app.ui.compose2.InstrumentViews;
import app.ui.compose2.Marker;

public final class ScreenInvoker implements Function2 {

    public final int kind;
    public final Object firstArg;
    public final Object secondArg;
    public final long firstValue;
    public final long secondValue;
    public final Modifier modifier;

    /**
     * The sixth argument is not stored; only the last one sets kind.
     */
    public ScreenInvoker(Object obj, Object obj2, Modifier modifier, long j, long j2, int i, int i2) {
        this.kind = i2;
        this.firstArg = obj;
        this.secondArg = obj2;
        this.modifier = modifier;
        this.firstValue = j;
        this.secondValue = j2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Each case passes its own fixed constant to updateChangedFlags instead of flags
                // stored from the caller.
                int i = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(385);
                CabinetComposables.ItemStatusRow((MethodIcon) this.firstArg, (MessageSource) this.secondArg, this.modifier, this.firstValue, this.secondValue, composer, i);
                break;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int i2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(49);
                InstrumentViews.drawInstrumentContent((Marker) this.firstArg, (IconSpacing) this.secondArg, this.modifier, this.firstValue, this.secondValue, composer2, i2);
                break;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                int i3 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                // showRatingRow takes the first long before the two strings and the second long
                // after them, so the argument order differs from the other cases.
                RatingScreensKt.showRatingRow(this.firstValue, (String) this.firstArg, (String) this.secondArg, this.secondValue, this.modifier, composer3, i3);
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * The int argument is not stored, and kind is always 2, so invoke takes the rating-row branch.
     */
    public ScreenInvoker(long j, String str, String str2, long j2, Modifier modifier, int i) {
        this.kind = 2;
        this.firstArg = str;
        this.secondArg = str2;
        this.firstValue = j;
        this.secondValue = j2;
        this.modifier = modifier;
    }
}
