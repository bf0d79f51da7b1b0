/*
 * Holds every argument of one renderHtmlContent call so the call can be replayed as a Function2.
 * invoke casts its first argument to Composer, ignores the second, and passes the title, modifier,
 * style, two colors, size, weight, flags and click handler straight through.
 */
package app.ui.compose2;

import androidx.compose.runtime.Composer;
import app.text3.TextStyle2;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextStyleLambda implements Function2 {
    public final String title;
    public final Modifier modifier;
    public final TextStyle2 style;
    public final long color;
    public final long background;
    public final int size;
    public final int weight;
    /**
     * Passed to renderHtmlContent as an ordinary argument, separate from the changed value
     * computed in invoke.
     */
    public final int flags;
    public final Function1 onClick;

    public TextStyleLambda(String str, Modifier modifier, TextStyle2 textStyle2, long color, long background, int size, int weight, int flags, Function1 function1, int ignoredFlags) {
        this.title = str;
        this.modifier = modifier;
        this.style = textStyle2;
        this.color = color;
        this.background = background;
        this.size = size;
        this.weight = weight;
        this.flags = flags;
        this.onClick = function1;
    }

    @Override
    public final Object invoke(Object object, Object flagsObject) {
        Composer composer = (Composer) object;
        // The changed value comes from the constant 1 rather than a stored field, so every replay
        // passes the same flags.
        int updated = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        ButtonKt.renderHtmlContent(this.title, this.modifier, this.style, this.color, this.background, this.size, this.weight, this.flags, this.onClick, composer, updated);
        return Unit.INSTANCE;
    }
}
