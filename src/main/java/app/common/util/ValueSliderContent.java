/*
 * A three-argument content lambda that, given a Function2, a c2.n_2 and an Integer mask, calls
 * TextFieldKt.TextFieldContainer with the captured styling, or calls W when the T check fails. It
 * follows the same mask steps as SliderContent. It feeds spacing both into the padded modifier and
 * into the container's width slot, and passes zeros for the last two masks.
 */
package app.common.util;

import app.common.model.ChartData;
import app.compose.lambda.ComposableContent;
import app.density.ListItemState;
import app.text3.TextStyle2;
import app.trade.flow.EventChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ValueSliderContent implements ComposableContent {
    public final float spacing;
    public final float strokeWidth;
    public final AccountMode colors;
    public final TextFieldTypography sliderState;
    public final EventChannel modifier;
    public final boolean enabled;
    public final boolean isActive;
    public final String label;
    public final ChartData state;
    public final ComposableContent content;
    public final int changed;
    public final ListItemState style;

    public ValueSliderContent(float f, float f2, AccountMode accountMode, TextFieldTypography textFieldTypography, EventChannel eventChannel, boolean z, boolean z2, String str, ChartData chartData, ComposableContent composableContent, int i, ListItemState listItemState) {
        this.spacing = f;
        this.strokeWidth = f2;
        this.colors = accountMode;
        this.sliderState = textFieldTypography;
        this.modifier = eventChannel;
        this.enabled = z;
        this.isActive = z2;
        this.label = str;
        this.state = chartData;
        this.content = composableContent;
        this.changed = i;
        this.style = listItemState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Function2 function2 = (Function2) obj;
        c2.n_2 composer = (c2.n_2) obj2;
        int iIntValue = ((Integer) obj3).intValue();
        // If bits 1 and 2 are both clear, i on the c2.n_2 is asked about the Function2, and the
        // answer sets 4 when true or 2 when false.
        if ((iIntValue & 6) == 0) {
            iIntValue |= composer.i(function2) ? 4 : 2;
        }
        // T receives bit 0 and whether mask & 19 differs from 18. For example, 6 & 19 = 2, so the
        // second argument is true.
        if (composer.T(iIntValue & 1, (iIntValue & 19) != 18)) {
            TextStyle2 textStyle2 = this.sliderState.bodyTextStyle;
            o2.p_2 baseModifier = androidx.compose.foundation.layout.d_2.c(o2.m_2.a, 1.0f);
            float spacing = this.spacing;
            // spacing is used twice: as the first argument of d_2.g here, and as the second
            // argument of TextFieldContainer.
            o2.p_2 paddedModifier = androidx.compose.foundation.layout.d_2.g(spacing, 0.0f, 2, baseModifier);
            // the label is only passed on while the text is empty
            String str = this.label;
            // state is read only when label is non-null, so a null state is tolerated only
            // together with a null label.
            if (str != null && this.state.value.text.length() != 0) {
                str = null;
            }
            // this.changed fills the int slot after content, not a mask slot. The masks are
            // iIntValue & 14 followed by two zeros.
            TextFieldKt.TextFieldContainer(function2, spacing, this.strokeWidth, this.colors, textStyle2, this.modifier, paddedModifier, this.enabled, this.isActive, str, this.content, this.changed, this.style, composer, iIntValue & 14, 0, 0);
        } else {
            composer.W();
        }
        return Unit.INSTANCE;
    }
}
