/*
 * Replays a call to TextFieldKt.TextFieldContainer with sixteen captured values when invoked with
 * a c2.n_2 and an Integer, returning Unit. ValueSliderContent calls the same function directly and
 * builds several arguments at call time. This class instead holds a fixed set of values, including
 * the caller's own masks, and reuses them on every invocation.
 */
package app.common.util;

import app.compose.lambda.ComposableContent;
import app.density.ListItemState;
import app.text3.TextStyle2;
import app.trade.flow.EventChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IconButtonContent implements Function2 {
    public final Function2 content;
    public final float width;
    public final float height;
    public final AccountMode colors;
    public final TextStyle2 textStyle;
    public final EventChannel shape;
    public final androidx.compose.ui.Modifier modifier;
    public final boolean enabled;
    public final boolean visible;
    public final String label;
    public final ComposableContent icon;
    /**
     * An int, not a float. It fills the same slot where ValueSliderContent passes its changed
     * field.
     */
    public final int elevation;
    public final ListItemState contentPadding;
    public final int changed;
    public final int changed1;
    public final int defaultMask;

    public IconButtonContent(Function2 function2, float f, float f2, AccountMode accountMode, TextStyle2 textStyle2, EventChannel eventChannel, androidx.compose.ui.Modifier modifier, boolean z, boolean z2, String str, ComposableContent composableContent, int i, ListItemState listItemState, int i2, int i3, int i4) {
        this.content = function2;
        this.width = f;
        this.height = f2;
        this.colors = accountMode;
        this.textStyle = textStyle2;
        this.shape = eventChannel;
        this.modifier = modifier;
        this.enabled = z;
        this.visible = z2;
        this.label = str;
        this.icon = composableContent;
        this.elevation = i;
        this.contentPadding = listItemState;
        this.changed = i2;
        this.changed1 = i3;
        this.defaultMask = i4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // changed gets bit 0 forced on before the update, while changed1 is updated as stored.
        int iUpdateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int iUpdateChangedFlags2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        // defaultMask goes on raw, without updateChangedFlags, after the c2.n_2 and the two
        // updated masks.
        TextFieldKt.TextFieldContainer(this.content, this.width, this.height, this.colors, this.textStyle, this.shape, this.modifier, this.enabled, this.visible, this.label, this.icon, this.elevation, this.contentPadding, (c2.n_2) obj, iUpdateChangedFlags, iUpdateChangedFlags2, this.defaultMask);
        return Unit.INSTANCE;
    }
}
