/*
 * Replays one of two ButtonKt composables, ErrorContent for kind 0 and ColoredBox otherwise, with
 * a captured modifier, two floats, a long and two flag words. Both branches forward the arguments
 * in the same order and differ only in the callee, so the stored fields must fit both signatures.
 */
package app.ui.compose2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeFloatFunction implements Function2 {
    public final int kind;
    public final Modifier colors;
    public final float startX;
    public final float startY;
    public final long duration;
    public final int changedBits;
    public final int flags;

    public ComposeFloatFunction(Modifier colors, float startX, float startY, long duration, int changedBits, int flags, int kind) {
        this.kind = kind;
        this.colors = colors;
        this.startX = startX;
        this.startY = startY;
        this.duration = duration;
        // On each invoke, changedBits gets bit 0 set and passes through Compose's
        // updateChangedFlags, while flags is forwarded untouched as the last argument.
        this.changedBits = changedBits;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second invoke argument is not read, and any kind other than 0 selects ColoredBox.
        switch (this.kind) {
            case 0:
                ButtonKt.ErrorContent(
                        this.colors,
                        this.startX,
                        this.startY,
                        this.duration,
                        (Composer) obj,
                        androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 0x1),
                        this.flags
                );
                return Unit.INSTANCE;
            default:
                ButtonKt.ColoredBox(
                        this.colors,
                        this.startX,
                        this.startY,
                        this.duration,
                        (Composer) obj,
                        androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 0x1),
                        this.flags
                );
                return Unit.INSTANCE;
        }
    }
}
