/*
 * Compose lambda for a text field's decoration: given the inner text field, composer and changed
 * flags, it either skips or hands the field's text, its settings and a y2_2 built from the
 * enabled, single-line, interaction, color and shape values to x2_2.a.b.
 */
package app.screen3;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.screen3.w5_2;
import app.screen3.x2_2;
import app.screen3.y2_2;

public final class TextFieldContent extends f80.r_2 implements kotlin.jvm.functions.Function3 {
    public final d4.c0_2 text;
    public final boolean enabled;
    public final boolean readOnly;
    public final d4.m0_2 textStyle;
    public final g1.l interactionSource;
    public final boolean singleLine;
    public final Function2 label;
    public final Function2 placeholder;
    public final Function2 leadingIcon;
    public final w5_2 colors;
    /**
     * Used only inside the y2_2 passed to the decorator.
     */
    public final v2.o0_2 shape;

    public TextFieldContent(d4.c0_2 text, boolean enabled, boolean readOnly, d4.m0_2 textStyle, g1.l interactionSource, boolean singleLine, Function2 label, Function2 placeholder, Function2 leadingIcon, w5_2 colors, v2.o0_2 shape) {
        super(3);
        this.text = text;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.textStyle = textStyle;
        this.interactionSource = interactionSource;
        this.singleLine = singleLine;
        this.label = label;
        this.placeholder = placeholder;
        this.leadingIcon = leadingIcon;
        this.colors = colors;
        this.shape = shape;
    }

    @Override
    public final Object invoke(Object innerTextField, Object composerArg, Object changedArg) {
        Function2 function2 = (Function2) innerTextField;
        c2.n_2 composer = (c2.n_2) composerArg;
        int intValue = ((Number) changedArg).intValue();
        // When the low flag bits for the inner field are unset, they are filled from composer.i: 4
        // if it returns true, 2 otherwise.
        if ((intValue & 6) == 0) {
            intValue |= composer.i(function2) ? 4 : 2;
        }
        // Skips only when the masked bits are exactly 18 and composer.D() is true; changed 16 plus
        // the filled 2 gives 18, while changed 20 masks to 16 and draws.
        if ((intValue & 19) == 18 && composer.D()) {
            composer.W();
        } else {
            x2_2 decorator = x2_2.a;
            String str = this.text.a.b;
            v2.o0_2 shape = this.shape;
            boolean enabled = this.enabled;
            boolean singleLine = this.singleLine;
            g1.l interactionSource = this.interactionSource;
            w5_2 colors = this.colors;
            // Shifts the flags left 3 and keeps bits 16 to 64, so an input of 4 becomes 32 in the
            // decorator's last argument.
            decorator.b(str, function2, enabled, this.readOnly, this.textStyle, interactionSource, singleLine, this.label, this.placeholder, this.leadingIcon, colors, null, k2.c_2.e(255570733, true, new y2_2(enabled, singleLine, interactionSource, colors, shape), composer), composer, (intValue << 3) & 112);
        }
        return Unit.INSTANCE;
    }
}
