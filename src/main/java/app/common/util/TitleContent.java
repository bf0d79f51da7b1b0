/*
 * Replays one of two single-value composable calls. Kind 0 calls TextFieldKt.PaddedSlot with size
 * and a ComposableContent; any other kind calls SpacerLayouts.Spacer with size and a SpacerState.
 * Both branches pass updateChangedFlags(1), a fixed value, so nothing given to a constructor
 * affects the flags.
 */
package app.common.util;

import app.compose.lambda.ComposableContent;
import app.layout.SpacerState;
import app.ui.widgets.SpacerLayouts;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TitleContent implements Function2 {
    public final int kind;
    /**
     * Holds a ComposableContent for kind 0 and a SpacerState for kind 1. invoke casts it back
     * according to kind.
     */
    public final Object content;
    public final float size;

    public TitleContent(float f, ComposableContent composableContent, int i) {
        this.kind = 0;
        this.size = f;
        this.content = composableContent;
    }

    public TitleContent(SpacerState spacerState, float f, int i) {
        this.kind = 1;
        this.content = spacerState;
        this.size = f;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                ((Integer) obj2).intValue();
                TextFieldKt.PaddedSlot(this.size, (ComposableContent) this.content, (c2.n_2) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            default:
                ((Integer) obj2).intValue();
                // Spacer takes size and the flags before the c2.n_2, with the SpacerState last.
                SpacerLayouts.Spacer(this.size, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1), (c2.n_2) obj, (SpacerState) this.content);
                break;
        }
        return Unit.INSTANCE;
    }
}
