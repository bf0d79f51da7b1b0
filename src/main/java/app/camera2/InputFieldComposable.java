/*
 * Captures every argument of one PaymentScreens.CardInputField call so that call can be replayed
 * through this two-argument function. invoke reads only the Composer and recomputes the changed
 * flags. It then passes all stored values, including the visual transformation and the content
 * slot, back in their original order.
 */
package app.camera2;

import androidx.compose.ui.Modifier;

import app.form3.InputField;

import app.lambda.QuadFunction;

import androidx.compose.runtime.Composer;

import app.common.model.AnnotatedTextTransform;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class InputFieldComposable implements Function2 {
    public final InputField field;
    public final String text;
    public final String textLabel;
    public final Function1 onValueChange;
    public final int maxLines;
    public final Function1 onFocused;
    public final Modifier qeaModifier;
    public final Integer maxLength;
    public final QuadFunction content;
    public final AnnotatedTextTransform visualTransformation;
    /**
     * Changed-flags of the captured call; invoke sets bit 1 before passing them through
     * updateChangedFlags.
     */
    public final int changed;
    public final int defaults;

    /**
     * Arguments are stored in the order CardInputField takes them. invoke relies on that order,
     * and several share a type (two Function1, two String), so a swap would still compile.
     */
    public InputFieldComposable(InputField inputField, String str, String str2, Function1 function1, int i, Function1 function12, Modifier modifier, Integer num, QuadFunction quadFunction, AnnotatedTextTransform annotatedTextTransform, int i2, int i3) {
        this.field = inputField;
        this.text = str;
        this.textLabel = str2;
        this.onValueChange = function1;
        this.maxLines = i;
        this.onFocused = function12;
        this.qeaModifier = modifier;
        this.maxLength = num;
        this.content = quadFunction;
        this.visualTransformation = annotatedTextTransform;
        this.changed = i2;
        this.defaults = i3;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        PaymentScreens.CardInputField(this.field, this.text, this.textLabel, this.onValueChange, this.maxLines, this.onFocused, this.qeaModifier, this.maxLength, this.content, this.visualTransformation, composer, flags, this.defaults);
        return Unit.INSTANCE;
    }
}
