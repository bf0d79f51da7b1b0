/*
 * Function object that captures every argument of one ButtonKt.contestCard call and replays that
 * call when invoked with a composer. The second invoke argument is unboxed as an Integer but its
 * value is not used, so a non-Integer there fails with ClassCastException.
 */
package app.ui.compose2;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ButtonContentLambda implements Function2 {

    public final String label;

    public final int labelId;

    public final String text;

    public final String subtitle;

    public final int iconRes;

    public final boolean enabled;

    public final boolean loading;

    public final Modifier modifier;

    public final long color;

    public final int flags;

    public final int changedFlags;


    /**
     * Parameters arrive in the order contestCard expects, so invoke can forward each field without
     * reordering.
     */
    public ButtonContentLambda(
            String label,
            int labelId,
            String text,
            String subtitle,
            int iconRes,
            boolean enabled,
            boolean loading,
            Modifier modifier,
            long color,
            int flags,
            int changedFlags
    ) {

        this.label = label;

        this.labelId = labelId;

        this.text = text;

        this.subtitle = subtitle;

        this.iconRes = iconRes;

        this.enabled = enabled;

        this.loading = loading;

        this.modifier = modifier;

        this.color = color;

        this.flags = flags;

        this.changedFlags = changedFlags;
    }


    @Override
    public final Object invoke(
            Object obj,
            Object obj2
    ) {

        Composer composer = (Composer) obj;

        ((Integer) obj2).intValue();

        // The stored flags get their lowest bit set before updateChangedFlags, while changedFlags
        // passes through unchanged as the last argument.
        int updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);

        ButtonKt.contestCard(this.label, this.labelId, this.text, this.subtitle, this.iconRes, this.enabled, this.loading, this.modifier, this.color, composer, updateChangedFlags, this.changedFlags);

        return Unit.INSTANCE;
    }
}
