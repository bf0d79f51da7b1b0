/*
 * Captures the full argument set of a button composable and replays it on invocation, choosing
 * PrimaryButton or NeutralButton by a fixed kind. The Composer and the mask helper come from
 * app.task. Each replay forwards the stored change mask with bit 0 set, plus the stored default
 * bits.
 */
package app.ui.compose2;

import app.compose.core.ComposableContent;
import app.task.Composer;
import app.task.ComposeUtils;
import app.ui.layout.PaddingValues;
import app.ui.lambda.ComposableLambdaImpl;
import app.ui.modifier.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonGroupLambda implements Function2 {
    /**
     * Selects the callee: 0 means PrimaryButton and every other value means NeutralButton.
     */
    public final int kind;
    public final Function0 onClick;
    public final Modifier modifier;
    public final boolean enabled;
    public final Magnitude colors;
    public final ChangeStyleOption shape;
    public final PaddingValues textStyle;
    public final ComposableContent content;
    public final ComposableLambdaImpl interactionSource;
    public final int changed;
    public final int defaultBits;

    /**
     * kind is the last constructor parameter even though it is the first field, so callers must
     * pass it in that position.
     */
    public ButtonGroupLambda(Function0 onClick, Modifier modifier, boolean enabled, Magnitude colors, ChangeStyleOption shape, PaddingValues textStyle, ComposableContent content, ComposableLambdaImpl interactionSource, int changed, int defaultBits, int kind) {
        this.kind = kind;
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.colors = colors;
        this.shape = shape;
        this.textStyle = textStyle;
        this.content = content;
        this.interactionSource = interactionSource;
        this.changed = changed;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                Composer primaryComposer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // The incoming change mask is unboxed and then discarded. Both branches rebuild
                // their mask from the stored changed value, so the result does not depend on what
                // the caller passes.
                ButtonKt.PrimaryButton(this.onClick, this.modifier, this.enabled, this.colors, this.shape, this.textStyle, this.content, this.interactionSource, primaryComposer, ComposeUtils.updateChangedFlags(this.changed | 1), this.defaultBits);
                return Unit.INSTANCE;
            default:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                ButtonKt.NeutralButton(this.onClick, this.modifier, this.enabled, this.colors, this.shape, this.textStyle, this.content, this.interactionSource, composer, ComposeUtils.updateChangedFlags(this.changed | 1), this.defaultBits);
                return Unit.INSTANCE;
        }
    }
}
