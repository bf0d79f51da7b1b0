/*
 * Holds the twenty-eight arguments of NumericFieldKt.LabeledInputFieldWithHint and replays the
 * call when invoked with a c2.n_2 and an Integer, returning Unit. Values pass through in
 * constructor order. Only the three change masks are transformed, and defaultMask goes on raw. The
 * layout resembles TextInputContent, but the tenth slot holds a QuadFunction, there are no float
 * values, and singleLine and a Function0 come after keyboardOptions.
 */
package app.common.util;

import app.common.model.PairState;
import app.compose.lambda.QuadFunction;
import app.density.ListItemState;
import app.feature.screen.IconSpec;
import app.feature.screen.ItemCallbacks;
import app.trade.flow.EventChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PairSelectorContent implements Function2 {
    public final String title;
    public final Function1 onValueChange;
    public final androidx.compose.ui.Modifier modifier;
    /**
     * enabled, readOnly, isError and singleLine are booleans in the fourth, fifth, twelfth and
     * twenty-third slots. Any reordering in the constructor or the call would still compile.
     */
    public final boolean enabled;
    public final boolean readOnly;
    public final String label;
    public final String placeholder;
    public final String supportingText;
    public final Integer maxLength;
    public final QuadFunction interactionSource;
    public final Function2 content;
    public final boolean isError;
    public final PairState colors;
    public final IconSpec textStyle;
    public final ItemCallbacks shape;
    public final EventChannel contentPadding;
    public final int minLines;
    public final int maxLines;
    /**
     * Three longs sent in this order. Only their order ties each one to its parameter.
     */
    public final long backgroundColor;
    public final long borderColor;
    public final long focusedColor;
    public final ListItemState keyboardOptions;
    public final boolean singleLine;
    public final Function0 onClick;
    public final int changed;
    public final int changed1;
    public final int changed2;
    public final int defaultMask;

    public PairSelectorContent(String str, Function1 function, androidx.compose.ui.Modifier modifier, boolean z, boolean z2, String str2, String str3, String str4, Integer num, QuadFunction quadFunction, Function2 function2, boolean z3, PairState pairState, IconSpec iconSpec, ItemCallbacks itemCallbacks, EventChannel eventChannel, int i, int i2, long j, long j2, long j3, ListItemState listItemState, boolean z4, Function0 function0, int i3, int i4, int i5, int i6) {
        this.title = str;
        this.onValueChange = function;
        this.modifier = modifier;
        this.enabled = z;
        this.readOnly = z2;
        this.label = str2;
        this.placeholder = str3;
        this.supportingText = str4;
        this.maxLength = num;
        this.interactionSource = quadFunction;
        this.content = function2;
        this.isError = z3;
        this.colors = pairState;
        this.textStyle = iconSpec;
        this.shape = itemCallbacks;
        this.contentPadding = eventChannel;
        this.minLines = i;
        this.maxLines = i2;
        this.backgroundColor = j;
        this.borderColor = j2;
        this.focusedColor = j3;
        this.keyboardOptions = listItemState;
        this.singleLine = z4;
        this.onClick = function0;
        this.changed = i3;
        this.changed1 = i4;
        this.changed2 = i5;
        this.defaultMask = i6;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // Only changed has bit 0 forced on; changed1 and changed2 are updated as stored. For
        // example, changed 0 is sent as updateChangedFlags(1).
        int iUpdateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int iUpdateChangedFlags2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        // onClick is the last captured value. After it come the c2.n_2, the three updated masks
        // and the untouched defaultMask.
        NumericFieldKt.LabeledInputFieldWithHint(this.title, this.onValueChange, this.modifier, this.enabled, this.readOnly, this.label, this.placeholder, this.supportingText, this.maxLength, this.interactionSource, this.content, this.isError, this.colors, this.textStyle, this.shape, this.contentPadding, this.minLines, this.maxLines, this.backgroundColor, this.borderColor, this.focusedColor, this.keyboardOptions, this.singleLine, this.onClick, (c2.n_2) obj, iUpdateChangedFlags, iUpdateChangedFlags2, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed2), this.defaultMask);
        return Unit.INSTANCE;
    }
}
