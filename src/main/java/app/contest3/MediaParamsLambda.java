/*
 * Replays one ContestCardsKt.LabeledValue call for recomposition. The constructor captures its
 * arguments, and invoke hands them back together with the runtime's Composer.
 */
package app.contest3;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import app.corner.ShapeType;

import app.text3.TextStyle2;

public final class MediaParamsLambda implements Function2 {
    public final Modifier $modifier;
    public final ShapeType $shape;
    public final TextStyle2 $style;
    public final long color;
    public final int changed;
    public final int defaults;
    public final String str;
    public final String str2;

    public MediaParamsLambda(String str, String str2, Modifier modifier, ShapeType shapeType, long j, TextStyle2 textStyle2, int i, int i2) {
        this.str = str;
        this.str2 = str2;
        this.$modifier = modifier;
        this.$shape = shapeType;
        this.color = j;
        this.$style = textStyle2;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The caller's changed mask is kept, with bit 1 forced on, before updateChangedFlags. For
        // changed 0b100 the input becomes 0b101.
        int F = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // defaults is passed through unchanged as the last argument, so parameters that used their
        // default values keep doing so.
        ContestCardsKt.LabeledValue(this.str, this.str2, this.$modifier, this.$shape, this.color, this.$style, composer, F, this.defaults);
        return Unit.INSTANCE;
    }
}
