/*
 * Restart callback for ButtonKt.StyledText. It keeps the eight value arguments of one call and,
 * when the runtime invokes it with a Composer, passes them back unchanged in the same order.
 */
package app.ui.compose2;

import androidx.compose.runtime.Composer;
import app.text3.ModifierOwner;
import app.text3.TextStyle2;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SliderLambda implements Function2 {

    public final ModifierOwner range;

    public final Modifier modifier;

    public final TextStyle2 shape;

    public final long duration;

    public final int minValue;

    public final int maxValue;

    public final int steps;

    public final Function1 onValueChange;

    /**
     * The caller's change flags; invoke adds the force bit 1 before converting them, so the
     * restarted call runs its body again.
     */
    public final int changedBits;

    public SliderLambda(ModifierOwner range, Modifier modifier, TextStyle2 shape, long duration,
                        int minValue, int maxValue, int steps, Function1 onValueChange, int changedBits) {
        this.range          = range;
        this.modifier       = modifier;
        this.shape          = shape;
        this.duration       = duration;
        this.minValue       = minValue;
        this.maxValue       = maxValue;
        this.steps          = steps;
        this.onValueChange  = onValueChange;
        this.changedBits    = changedBits;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The second invoke argument is not read; the flags come only from changedBits.
        int n = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
        ButtonKt.StyledText(
                range,
                modifier,
                shape,
                duration,
                minValue,
                maxValue,
                steps,
                onValueChange,
                composer,
                n
        );
        return Unit.INSTANCE;
    }
}
