/*
 * Replays one of three text-bearing composables by kind: renderStyledText for 0, captionText for
 * 1, and for anything else an icon painted from a drawable resource with the text passed
 * alongside. The two-argument constructor fixes kind at 2, which reaches the icon branch. In that
 * branch changedBits serves as the resource id rather than as flags.
 */
package app.ui.compose2;

import app.flow6.DrawableResources;
import app.screen3.Icon2;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeTextFunction implements Function2 {
    public final int kind;
    public final int changedBits;
    public final String text;

    /**
     * Used for the icon branch, where the int parameter becomes the resource handed to
     * DrawableResources.painter.
     */
    public ComposeTextFunction(int changedBits, String text) {
        this.kind = 2;
        this.changedBits = changedBits;
        this.text = text;
    }

    public ComposeTextFunction(String text, int changedBits, int kind) {
        this.kind = kind;
        this.text = text;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                ButtonKt.renderStyledText(this.text, (Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 0x1));
                return Unit.INSTANCE;
            case 1:
                ButtonKt.captionText(this.text, (Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 0x1));
                return Unit.INSTANCE;
            default:
                Composer composer = (Composer) obj;
                // In this branch the changed bits come from the caller's second argument, because
                // changedBits is taken up by the resource.
                int changed = (Integer) obj2;
                // When the low two bits equal 2 the composer may skip; otherwise the icon is
                // painted.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Here changedBits holds the drawable resource of the icon
                    Icon2.draw(
                            DrawableResources.painter(this.changedBits, 0, composer),
                            this.text,
                            null,
                            0L,
                            composer,
                            0,
                            12
                    );
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
