/*
 * Deferred Compose content that calls PageLayouts.PageRow when the composer invokes it. It passes
 * the captured pager state, modifier, kind, item content, offsets, paddings, spacing and
 * background.
 */
package app.auth2;

import app.graphics.paint.ItemBackground;
import app.pager.FlowHolder;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {
    public final Function1 content;
    public final float spacing;
    public final FlowHolder state;
    public final ItemBackground shape;
    public final float topPadding;
    public final int kind;
    /**
     * Despite its name, this field holds the Modifier that is passed on to PageRow.
     */
    public final Modifier navigator;
    public final long startOffset;
    public final float bottomPadding;
    public final long endOffset;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int changed2;
        // The flags are built by updateChangedFlags rather than taken from the second argument.
        changed2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        // The arguments are passed in PageRow's order, not in field order: kind is third, and the
        // offsets come before the paddings.
        PageLayouts.PageRow(this.state, this.navigator, kind, this.content, this.startOffset, this.endOffset, this.topPadding, this.bottomPadding, this.spacing, this.shape, composer, changed2);
        return Unit.INSTANCE;
    }

    /**
     * Parameter mapping: j is startOffset, j3 is endOffset, f is topPadding, f3 is bottomPadding
     * and f4 is spacing.
     */
    public ContentLambda(FlowHolder flowHolder, Modifier modifier, int i, Function1 function1, long j, long j3, float f, float f3, float f4, ItemBackground itemBackground, int i6) {
        this.state = flowHolder;
        this.navigator = modifier;
        this.kind = i;
        this.content = function1;
        this.startOffset = j;
        this.endOffset = j3;
        this.topPadding = f;
        this.bottomPadding = f3;
        this.spacing = f4;
        this.shape = itemBackground;
    }
}
