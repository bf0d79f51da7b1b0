/*
 * Restart callback for ButtonKt.ClickableText, storing its eleven value arguments and the three
 * flag words that call takes.
 */
package app.ui.compose2;

import androidx.compose.runtime.Composer;
import app.text3.TextStyle2;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SurfaceLambda implements Function2 {
    public final String title;
    public final Modifier colors;
    public final TextStyle2 shape;
    public final long startColor;
    public final long endColor;
    public final boolean enabled;
    public final int width;
    public final int height;
    /**
     * Passed to ClickableText as an ordinary argument, ninth in order, not as change flags.
     */
    public final int changedBits;
    public final Function1 onClick;
    public final boolean checked;
    /**
     * flagsA and flagsB are the two change-flag words used for eleven parameters; flagsC is passed
     * as-is as the trailing mask argument.
     */
    public final int flagsA;
    public final int flagsB;
    public final int flagsC;

    public SurfaceLambda(String title, Modifier colors, TextStyle2 shape, long startColor, long endColor, boolean enabled, int width, int height, int changedBits, Function1 onClick, boolean checked, int flagsA, int flagsB, int flagsC) {
        this.title = title;
        this.colors = colors;
        this.shape = shape;
        this.startColor = startColor;
        this.endColor = endColor;
        this.enabled = enabled;
        this.width = width;
        this.height = height;
        this.changedBits = changedBits;
        this.onClick = onClick;
        this.checked = checked;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
        this.flagsC = flagsC;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Only the first word gets the force bit 1; the second is converted without it.
        int n = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flagsA | 1);
        int i2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flagsB);
        ButtonKt.ClickableText(this.title, this.colors, this.shape, this.startColor, this.endColor, this.enabled, this.width, this.height, this.changedBits, this.onClick, this.checked, composer, n, i2, this.flagsC);
        return Unit.INSTANCE;
    }
}
