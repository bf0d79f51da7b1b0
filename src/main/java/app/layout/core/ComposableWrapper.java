/*
 * Adapts a captured modifier, content lambda and flag word into a two-argument composable call:
 * when invoked with a Composer, it forwards all three to one of two composable entry points chosen
 * by kind. Kind 0 calls LogFileReader.layout, any other kind calls ComposeHostKt.BoxWithContent,
 * and both paths return Unit.
 */
package app.layout.core;

import functions.ArityLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import runtime.ChangedFlags;
import androidx.compose.runtime.Composer;

import app.ui2.ComposeHostKt;

public final class ComposableWrapper extends ArityLambda implements Function2 {

    public final Modifier modifier;
    public final Function2 content;
    public final int changed;
    public final int kind;

    public ComposableWrapper(Modifier modifier, Function2 content, int changed, int kind) {
        super(2);
        this.kind = kind;
        this.modifier = modifier;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        switch (this.kind) {
            case 0: {
                int i = this.changed;
                // Bit 0 is set on the captured flags before they are normalised by
                // ChangedFlags.update, e.g. a changed value of 6 becomes 7.
                int flags = ChangedFlags.update(i | 1);
                LogFileReader.layout(this.modifier, this.content, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                int i = this.changed;
                int flags = ChangedFlags.update(i | 1);
                ComposeHostKt.BoxWithContent(this.modifier, this.content, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
