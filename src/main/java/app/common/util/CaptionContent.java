/*
 * Stores every argument of TabLayouts.LabeledTab and forwards them in the same order when invoked
 * with a c2.n_2 and an Integer, returning Unit. The constructor only copies its eighteen
 * parameters into final fields. invoke adds nothing but the two flag updates and puts the c2.n_2
 * in front of them.
 */
package app.common.util;

import app.common.model.PairState;
import app.feature.screen.IconSpec;
import app.feature.screen.ItemCallbacks;
import app.trade.flow.EventChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CaptionContent implements Function2 {
    public final String title;
    public final Function1 onClick;
    public final androidx.compose.ui.Modifier modifier;
    public final boolean enabled;
    public final String caption;
    public final PairState colors;
    /**
     * Field names do not follow the stored types here: textStyle holds an IconSpec, shape holds an
     * ItemCallbacks and padding holds an EventChannel. Only each field's position in the
     * LabeledTab call decides which parameter it fills.
     */
    public final IconSpec textStyle;
    public final ItemCallbacks shape;
    public final EventChannel padding;
    public final int minWidth;
    public final int minHeight;
    public final float elevation;
    public final long color;
    public final float radius;
    public final Integer iconRes;
    public final boolean selected;
    public final int changed;
    public final int changed1;

    public CaptionContent(String str, Function1 function1, androidx.compose.ui.Modifier modifier, boolean z, String str2, PairState pairState, IconSpec iconSpec, ItemCallbacks itemCallbacks, EventChannel eventChannel, int i, int i2, float f, long j, float f2, Integer num, boolean z2, int i3, int i4) {
        this.title = str;
        this.onClick = function1;
        this.modifier = modifier;
        this.enabled = z;
        this.caption = str2;
        this.colors = pairState;
        this.textStyle = iconSpec;
        this.shape = itemCallbacks;
        this.padding = eventChannel;
        this.minWidth = i;
        this.minHeight = i2;
        this.elevation = f;
        this.color = j;
        this.radius = f2;
        this.iconRes = num;
        this.selected = z2;
        this.changed = i3;
        this.changed1 = i4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // Only the first mask has bit 0 ORed in before updateChangedFlags; changed1 is updated as
        // stored. For example, changed 6 goes in as 7 while changed1 6 goes in as 6.
        int iUpdateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int iUpdateChangedFlags2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        // The c2.n_2 sits after the sixteen captured values and before the two updated masks.
        TabLayouts.LabeledTab(this.title, this.onClick, this.modifier, this.enabled, this.caption, this.colors, this.textStyle, this.shape, this.padding, this.minWidth, this.minHeight, this.elevation, this.color, this.radius, this.iconRes, this.selected, (c2.n_2) obj, iUpdateChangedFlags, iUpdateChangedFlags2);
        return Unit.INSTANCE;
    }
}
