/*
 * Captures all arguments of ButtonKt.actionItem and replays the call whenever invoked with a
 * composer, with no kind switch. Only the first invoke argument is used.
 */
package app.ui.compose2;

import app.task.ComposeUtils;
import app.task.Composer;
import app.ui.modifier.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeInvokeFunction implements Function2 {
    public final String title;
    public final String subtitle;
    public final Tone style;
    public final String hint;
    public final Function0 leadingIcon;
    public final String label;
    public final Function0 trailingIcon;
    public final Modifier colors;
    /**
     * A boxed Integer, so it may be null; it is passed through as-is, null included.
     */
    public final Integer badgeCount;
    public final int changedBits;
    public final int flags;

    public ComposeInvokeFunction(String title, String subtitle, Tone style, String hint, Function0 leadingIcon, String label, Function0 trailingIcon, Modifier colors, Integer badgeCount, int changedBits, int flags) {
        this.title = title;
        this.subtitle = subtitle;
        this.style = style;
        this.hint = hint;
        this.leadingIcon = leadingIcon;
        this.label = label;
        this.trailingIcon = trailingIcon;
        this.colors = colors;
        this.badgeCount = badgeCount;
        this.changedBits = changedBits;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // changedBits gets bit 0 set and goes through ComposeUtils.updateChangedFlags, while flags
        // is passed unchanged as the last argument. For changedBits 0 the call receives
        // updateChangedFlags(1).
        ButtonKt.actionItem(
                this.title,
                this.subtitle,
                this.style,
                this.hint,
                this.leadingIcon,
                this.label,
                this.trailingIcon,
                this.colors,
                this.badgeCount,
                (Composer) obj,
                ComposeUtils.updateChangedFlags(this.changedBits | 0x1),
                this.flags
        );
        return Unit.INSTANCE;
    }
}
