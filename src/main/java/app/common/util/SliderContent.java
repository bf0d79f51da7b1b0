/*
 * A three-argument content lambda that wraps its Function2 argument. It first completes a change
 * mask from the third argument, then either calls TabLayouts.IconLabelRow or calls W on the
 * c2.n_2. IconLabelRow receives the captured styling, sliderState's bodyTextStyle and a modifier
 * built from width on each call, along with the mask bits 1 to 3.
 */
package app.common.util;

import app.common.model.ChartData;
import app.compose.lambda.ComposableContent;
import app.text3.TextStyle2;
import app.trade.flow.EventChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SliderContent implements ComposableContent {
    public final TextFieldTypography sliderState;
    public final float width;
    public final String label;
    public final ChartData state;
    public final AccountMode colors;
    public final EventChannel modifier;
    public final boolean enabled;
    public final int steps;
    public final float value;
    public final Integer iconRes;
    public final boolean visible;

    public SliderContent(TextFieldTypography textFieldTypography, float f, String str, ChartData chartData, AccountMode accountMode, EventChannel eventChannel, boolean z, int i, float f2, Integer num, boolean z2) {
        this.sliderState = textFieldTypography;
        this.width = f;
        this.label = str;
        this.state = chartData;
        this.colors = accountMode;
        this.modifier = eventChannel;
        this.enabled = z;
        this.steps = i;
        this.value = f2;
        this.iconRes = num;
        this.visible = z2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int iIntValue = ((Integer) obj3).intValue();
        androidx.compose.ui.Modifier modifierPadding;
        // When bits 1 and 2 of the incoming mask are both clear, i on the c2.n_2 is asked about
        // the Function2. The answer is recorded as 4 when true and 2 when false, so afterwards
        // those two bits are never both clear.
        if ((iIntValue & 6) == 0) {
            iIntValue |= ((c2.n_2) obj2).i(obj) ? 4 : 2;
        }
        // T gets bit 0 and whether mask & 19 differs from 18. A mask of 18 gives 18 & 19 = 18, so
        // false. A mask of 4 gives 4 & 19 = 0, so true.
        if (((c2.n_2) obj2).T(iIntValue & 1, (iIntValue & 19) != 18)) {
            Function2 function2 = (Function2) obj;
            TextFieldTypography textFieldTypography = this.sliderState;
            TextStyle2 textStyle2 = textFieldTypography.bodyTextStyle;
            AccountMode accountMode = this.colors;
            EventChannel eventChannel = this.modifier;
            // Rebuilt on every call that takes this branch, starting from Modifier.Companion
            // through d_2.c with 1.0f, then d_2.g with width.
            modifierPadding = androidx.compose.foundation.layout.d_2.g(this.width, 0.0f, 2, androidx.compose.foundation.layout.d_2.c(androidx.compose.ui.Modifier.Companion, 1.0f));
            // the label is only passed on while the text is empty
            String str = this.label;
            // state is dereferenced only when label is non-null, so a null state is tolerated only
            // when label is null.
            if (str != null && this.state.value.text.length() != 0) {
                str = null;
            }
            // Only bits 1 to 3 of the mask reach IconLabelRow; for example, 18 & 14 = 2.
            TabLayouts.IconLabelRow(function2, accountMode, textStyle2, eventChannel, modifierPadding, this.enabled, str, this.steps, this.value, this.iconRes, this.visible, (c2.n_2) obj2, iIntValue & 14);
        } else {
            ((c2.n_2) obj2).W();
        }
        return Unit.INSTANCE;
    }
}
