/*
 * Holds the twenty-eight arguments of TextFieldKt.TextFieldLayout and replays the call when
 * invoked with a c2.n_2 and an Integer, returning Unit. The first twenty-four values pass through
 * unchanged and in constructor order. The three change masks go through updateChangedFlags, and
 * the default mask goes on raw. The Integer is only unboxed, so a second argument that is not an
 * Integer fails at that cast before any call is made.
 */
package app.common.util;

import app.common.model.ChartData;
import app.common.model.PairState;
import app.compose.lambda.ComposableContent;
import app.density.ListItemState;
import app.feature.screen.IconSpec;
import app.feature.screen.ItemCallbacks;
import app.trade.flow.EventChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ItemLayoutContent implements Function2 {
    public final ChartData state;
    public final Function1 onResult;
    public final androidx.compose.ui.Modifier modifier;
    public final boolean enabled;
    public final boolean selected;
    /**
     * title, subtitle and description are all Strings. Only their order ties each to a
     * TextFieldLayout parameter, so swapping two of them would still compile.
     */
    public final String title;
    public final String subtitle;
    public final String description;
    public final Integer iconRes;
    public final ComposableContent icon;
    public final Function2 content;
    public final boolean checked;
    public final PairState colors;
    public final IconSpec textStyle;
    public final ItemCallbacks shape;
    public final EventChannel padding;
    public final int minWidth;
    public final int minHeight;
    public final float elevation;
    public final float radius;
    /**
     * Three longs passed in this order after radius. Because they share a type, a mix-up between
     * constructor and call would not be caught by the compiler.
     */
    public final long backgroundColor;
    public final long contentColor;
    public final long borderColor;
    public final ListItemState keyboardOptions;
    public final int changed;
    public final int changed1;
    public final int changed2;
    public final int defaultMask;

    public ItemLayoutContent(ChartData chartData, Function1 function, androidx.compose.ui.Modifier modifier, boolean z, boolean z2, String str, String str2, String str3, Integer num, ComposableContent composableContent, Function2 function2, boolean z3, PairState pairState, IconSpec iconSpec, ItemCallbacks itemCallbacks, EventChannel eventChannel, int i, int i2, float f, float f2, long j, long j2, long j3, ListItemState listItemState, int i3, int i4, int i5, int i6) {
        this.state = chartData;
        this.onResult = function;
        this.modifier = modifier;
        this.enabled = z;
        this.selected = z2;
        this.title = str;
        this.subtitle = str2;
        this.description = str3;
        this.iconRes = num;
        this.icon = composableContent;
        this.content = function2;
        this.checked = z3;
        this.colors = pairState;
        this.textStyle = iconSpec;
        this.shape = itemCallbacks;
        this.padding = eventChannel;
        this.minWidth = i;
        this.minHeight = i2;
        this.elevation = f;
        this.radius = f2;
        this.backgroundColor = j;
        this.contentColor = j2;
        this.borderColor = j3;
        this.keyboardOptions = listItemState;
        this.changed = i3;
        this.changed1 = i4;
        this.changed2 = i5;
        this.defaultMask = i6;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // Only changed has bit 0 forced on. changed1 and changed2 are updated as stored, and
        // defaultMask is not updated at all.
        int iUpdateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int iUpdateChangedFlags2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        // The c2.n_2 comes after keyboardOptions and before the three updated masks, with
        // defaultMask last.
        TextFieldKt.TextFieldLayout(this.state, this.onResult, this.modifier, this.enabled, this.selected, this.title, this.subtitle, this.description, this.iconRes, this.icon, this.content, this.checked, this.colors, this.textStyle, this.shape, this.padding, this.minWidth, this.minHeight, this.elevation, this.radius, this.backgroundColor, this.contentColor, this.borderColor, this.keyboardOptions, (c2.n_2) obj, iUpdateChangedFlags, iUpdateChangedFlags2, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed2), this.defaultMask);
        return Unit.INSTANCE;
    }
}
