/*
 * Four shared two-argument functions, each writing one EmittableText property chosen by index:
 * text, modifier, style or max lines. The first argument is the node and the second the new value,
 * and every call returns Unit.
 */
package app.ui.text;

import functions.ArityLambda;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EmittableTextSetter extends ArityLambda implements Function2 {

    public static final EmittableTextSetter SET_TEXT = new EmittableTextSetter(2, 0);
    public static final EmittableTextSetter SET_MODIFIER = new EmittableTextSetter(2, 1);
    public static final EmittableTextSetter SET_STYLE = new EmittableTextSetter(2, 2);
    public static final EmittableTextSetter SET_MAX_LINES = new EmittableTextSetter(2, 3);
    // Selects which EmittableText property this setter writes.
    public final int index;

    public EmittableTextSetter(int i, int i2) {
        // Every shared instance passes 2 here, matching the two invoke parameters.
        super(i);
        this.index = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.index) {
            case 0:
                ((EmittableText) obj).text = (String) obj2;
                break;
            case 1:
                ((EmittableText) obj).modifier = (Modifier) obj2;
                break;
            case 2:
                ((EmittableText) obj).style = (TextStyle) obj2;
                break;
            // Any index other than 0 to 2 writes maxLines, so the value must be a Number; for
            // example, Integer 3 sets maxLines to 3. A value of the wrong type throws
            // ClassCastException.
            default:
                ((EmittableText) obj).maxLines = ((Number) obj2).intValue();
                break;
        }
        return Unit.INSTANCE;
    }
}
