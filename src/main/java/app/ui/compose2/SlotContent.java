/*
 * Re-invokes BottomSheetContainer with the content, modifier, text style, elevation, shape, header
 * and footer it captured, acting as a composer-and-mask function. Its flags come from the two
 * stored ints rather than from the mask handed to invoke.
 */
package app.ui.compose2;

import app.shape.ShapeSpec;
import app.task.UiComposer;
import app.text3.TextStyle2;
import app.ui.modifier.UiModifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SlotContent implements Function2 {
    public final Function1 $content;
    public final UiModifier $modifier;
    public final TextStyle2 $textStyle;
    public final float $elevation;
    public final ShapeSpec $shape;
    public final Function2 $header;
    public final Function2 $footer;
    public final int $changed;
    public final int $changed1;

    public SlotContent(Function1 content, UiModifier modifier, TextStyle2 textStyle, float elevation, ShapeSpec shape, Function2 header, Function2 footer, int changed, int changed1) {
        this.$content = content;
        this.$modifier = modifier;
        this.$textStyle = textStyle;
        this.$elevation = elevation;
        this.$shape = shape;
        this.$header = header;
        this.$footer = footer;
        this.$changed = changed;
        this.$changed1 = changed1;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        ((Number) $changed).intValue();
        // OR-ing with 1 sets the lowest flag bit, so a stored 0 becomes 1 before
        // updateChangedFlags, while $changed1 is forwarded unchanged.
        ComposeComponentsKt.BottomSheetContainer(this.$content, this.$modifier, this.$textStyle, this.$elevation, this.$shape, this.$header, this.$footer, (UiComposer) $composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$changed1);
        return Unit.INSTANCE;
    }
}
