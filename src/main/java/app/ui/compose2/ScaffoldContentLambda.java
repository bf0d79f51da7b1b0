/*
 * Captures every argument of a ButtonKt.LabeledButton call, including its content, and replays the
 * call when invoked with a Composer from app.task. Each replay uses the stored change mask rather
 * than the caller's, with bit 0 set, plus the stored default bits.
 */
package app.ui.compose2;

import app.compose.core.ComposableContent;
import app.task.Composer;
import app.task.ComposeUtils;
import app.ui.layout.PaddingValues;
import app.ui.modifier.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScaffoldContentLambda implements Function2 {
    /**
     * Passed to LabeledButton as its first argument; invoke does no branching on it.
     */
    public final int style;
    public final Function0 onDismiss;
    public final Modifier modifier;
    /**
     * dismissable and visible are forwarded in that order as the fourth and fifth arguments.
     */
    public final boolean dismissable;
    public final boolean visible;
    public final Magnitude colors;
    public final ChangeStyleOption shape;
    public final PaddingValues textStyle;
    public final ComposableContent content;
    public final int changed;
    public final int defaultBits;

    public ScaffoldContentLambda(int style, Function0 onDismiss, Modifier modifier, boolean dismissable, boolean visible, Magnitude colors, ChangeStyleOption shape, PaddingValues textStyle, ComposableContent content, int changed, int defaultBits) {
        this.style = style;
        this.onDismiss = onDismiss;
        this.modifier = modifier;
        this.dismissable = dismissable;
        this.visible = visible;
        this.colors = colors;
        this.shape = shape;
        this.textStyle = textStyle;
        this.content = content;
        this.changed = changed;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int i = this.style;
        Function0 function = this.onDismiss;
        Modifier modifier = this.modifier;
        boolean dismissable = this.dismissable;
        boolean visible = this.visible;
        Magnitude colors = this.colors;
        ChangeStyleOption shape = this.shape;
        PaddingValues textStyle = this.textStyle;
        ComposableContent content = this.content;
        // ComposeUtils.updateChangedFlags receives the stored mask with bit 0 set. The value in
        // changedArg is unboxed and otherwise ignored, so the outcome depends only on the captured
        // fields.
        ButtonKt.LabeledButton(i, function, modifier, dismissable, visible, colors, shape, textStyle, content, composer, ComposeUtils.updateChangedFlags(this.changed | 1), this.defaultBits);
        return Unit.INSTANCE;
    }
}
