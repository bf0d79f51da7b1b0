/*
 * pairOf builds a kotlin Pair. invokeForLong reads the text style from the composer, maps it
 * through function to a ColorKt, and passes that value to AnimationHelper.animateValue. It returns
 * the long value of the resulting state.
 */
package app.ui2;

import app.animation.AnimationHelper;
import app.graphics.paint.ColorKt;
import androidx.compose.runtime.Composer;
import app.ui.theme.ThemeColors;
import app.ui.theme.ThemeTextStyles;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public abstract class StateHelpers {
    public static final Pair pairOf(Object first, Object second) {
        return new Pair(first, second);
    }

    public static final long invokeForLong(Function1 function, Composer composer) {
        return ((ColorKt) AnimationHelper.animateValue(((ColorKt) function.invoke((ThemeTextStyles) composer.consume(ThemeColors.localTextStyle))).value, null, "", composer, 384, 10).getValue()).value;
    }
}
