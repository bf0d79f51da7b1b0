/*
 * Composable content callback that draws a label chip for a DisplayMode. CoroutineHelpers.labelOf
 * gives the label, StringResources resolves it to a string with the composer, and
 * ButtonKt.chipWithLabel draws it on the ViewState receiver. The kind fixed at construction picks
 * a switch branch. Both branches run the same steps and differ only in local names.
 */
package app.filters.ui;

import app.ralvovo.model.DisplayMode;
import app.functions.ComposableContent;
import app.resources.StringResources;
import app.ui.compose2.ButtonKt;
import app.ui.compose2.ViewState;
import app.util3.CoroutineHelpers;
import kotlin.Unit;

public final class ContentSlot implements ComposableContent {
    public final int kind;
    public final DisplayMode content;

    /**
     * Parameters are in reverse field order, the DisplayMode first and then the kind. Any kind
     * other than 0 takes the default branch.
     */
    public ContentSlot(DisplayMode item, int i) {
        this.kind = i;
        this.content = item;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                {
                    ViewState CategoryChip = (ViewState) obj;
                    c2.n_2 composer = (c2.n_2) obj2;
                    int changed = (Integer) obj3;
                    if ((changed & 6) == 0) {
                        changed |= composer.g(CategoryChip) ? 4 : 2;
                    }
                    if (composer.T(changed & 1, (changed & 0x13) != 18)) {
                        // Only changed & 0xe is forwarded, so chipWithLabel gets the receiver bits
                        // computed above but not the low bit that was passed to T.
                        ButtonKt.chipWithLabel(CategoryChip, StringResources.resolve(CoroutineHelpers.labelOf(this.content), composer), null, null, composer, changed & 0xe, 6);
                    } else {
                        composer.W();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    ViewState StateLabelButton = (ViewState) obj;
                    c2.n_2 composer = (c2.n_2) obj2;
                    int changed = (Integer) obj3;
                    if ((changed & 6) == 0) {
                        changed |= composer.g(StateLabelButton) ? 4 : 2;
                    }
                    if (composer.T(changed & 1, (changed & 0x13) != 18)) {
                        ButtonKt.chipWithLabel(StateLabelButton, StringResources.resolve(CoroutineHelpers.labelOf(this.content), composer), null, null, composer, changed & 0xe, 6);
                    } else {
                        composer.W();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
