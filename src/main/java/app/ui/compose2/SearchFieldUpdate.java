/*
 * Re-invokes one of four ButtonKt button composables with the arguments captured at construction,
 * taking only a Composer from the caller. classId picks the button: 0 is styledButton, 1
 * PrimaryButton, 2 SecondaryButton, and any other value NegativeButton. Every branch sets bit 0 of
 * the stored changed flags and passes them through ComposeUtils.updateChangedFlags, so each re-run
 * repeats the original arguments and defaults.
 */
package app.ui.compose2;

import app.content.ComposableContent;
import app.foundation.PaddingValues;
import app.runtime.ContentLambda;
import app.task.Composer;
import app.task.ComposeUtils;
import app.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SearchFieldUpdate implements Function2 {

    /**
     * Any value other than 0, 1 or 2 reaches the NegativeButton branch.
     */
    public final int classId;
    public final ComposableContent leadingIcon;
    public final Magnitude shape;
    public final PaddingValues interactionSource;
    /**
     * Changed flags of the original call; they are never modified, and each invocation combines
     * them with 1.
     */
    public final int changed;
    public final int defaults;
    public final ChangeStyleOption colors;
    public final boolean enabled;
    public final Modifier modifier;
    public final Function0 onClick;
    public final ComposableContent trailingIcon;
    public final boolean readOnly;

    public SearchFieldUpdate(Function0 onClick, Modifier modifier, boolean enabled, boolean readOnly, Magnitude shape, ChangeStyleOption colors,
                             PaddingValues interactionSource, ComposableContent leadingIcon, ComposableContent trailingIcon, int changed, int defaults, int classId) {
        this.classId = classId;
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.shape = shape;
        this.colors = colors;
        this.interactionSource = interactionSource;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                final int changedFlags = ComposeUtils.updateChangedFlags(this.changed | 1);
                ButtonKt.styledButton(onClick, modifier, enabled, readOnly, shape, colors, interactionSource, leadingIcon, trailingIcon, composer, changedFlags, defaults);
                return Unit.INSTANCE;

            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                final int changedFlags2 = ComposeUtils.updateChangedFlags(this.changed | 1);
                ButtonKt.PrimaryButton(onClick, modifier, enabled, readOnly, shape, colors, interactionSource, leadingIcon, trailingIcon, composer2, changedFlags2, defaults);
                return Unit.INSTANCE;

            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                final int changedFlags3 = ComposeUtils.updateChangedFlags(this.changed | 1);
                ButtonKt.SecondaryButton(onClick, modifier, enabled, readOnly, shape, colors, interactionSource, leadingIcon, trailingIcon, composer3, changedFlags3, defaults);
                return Unit.INSTANCE;

            default:
                // This branch requires trailingIcon to be a ContentLambda; any other
                // ComposableContent makes the cast throw ClassCastException.
                ContentLambda helpContent = (ContentLambda) trailingIcon;
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).getClass();
                final int changedFlags4 = ComposeUtils.updateChangedFlags(this.changed | 1);
                ButtonKt.NegativeButton(onClick, modifier, enabled, readOnly, shape, colors, interactionSource, leadingIcon, helpContent, composer5, changedFlags4, defaults);
                return Unit.INSTANCE;
        }
    }
}
