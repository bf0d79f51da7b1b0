/*
 * Replays one of three composables with two loosely typed objects, a modifier, a third object, a
 * long and two flag words. Kind 0 calls SectionCard, kind 1 calls drawInstrumentBlock, and any
 * other value calls CloseButton on the CabinetComposables held in first. The casts in invoke fix
 * what each slot must hold for a given kind.
 */
package app.ui.compose2;

import app.content.ComposableContent;
import androidx.compose.runtime.Composer;
import app.ui.lambda.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeHolderFunction implements Function2 {
    public final int kind;
    /**
     * Typed as Object so one class can serve all three targets; its real type depends on kind: a
     * lambda, a Marker or a CabinetComposables.
     */
    public final Object first;
    public final Object second;
    public final Modifier colors;
    /**
     * Holds content for kinds 0 and 1, but the button text String for the default kind.
     */
    public final Object third;
    public final long duration;
    public final int changedBits;
    public final int flags;

    public ComposeHolderFunction(Object first, Object second, Modifier colors, Object third, long duration, int changedBits, int flags, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.colors = colors;
        this.third = third;
        this.duration = duration;
        this.changedBits = changedBits;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // changedBits gets bit 0 set before updateChangedFlags, flags passes through unchanged,
        // and the second invoke argument is ignored.
        switch (this.kind) {
            case 0:
                ComposeComponentsKt.SectionCard(
                        (ComposableLambdaImpl) this.first,
                        (Function0) this.second,
                        this.colors,
                        (ComposableContent) this.third,
                        this.duration,
                        (Composer) obj,
                        androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 0x1),
                        this.flags
                );
                return Unit.INSTANCE;
            case 1:
                InstrumentViews.drawInstrumentBlock(
                        (Marker) this.first,
                        (IconSpacing) this.second,
                        this.colors,
                        (ComposableContent) this.third,
                        this.duration,
                        (Composer) obj,
                        androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 0x1),
                        this.flags
                );
                return Unit.INSTANCE;
            default:
                // Here first is the receiver of the call rather than an argument, so the call
                // takes onClick, then the modifier, then the text.
                CabinetComposables cabinetComposables = (CabinetComposables) this.first;
                Function0 onClick = (Function0) this.second;
                String text = (String) this.third;
                cabinetComposables.CloseButton(onClick, this.colors, text, this.duration, (Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 0x1), this.flags);
                return Unit.INSTANCE;
        }
    }
}
