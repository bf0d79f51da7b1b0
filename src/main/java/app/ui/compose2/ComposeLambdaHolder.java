/*
 * Captures every argument of ButtonComposables.iconButton and replays that call when invoked with
 * a composer as its first argument, ignoring the second argument. Both flag words are stored at
 * construction, and only the first is adjusted before the call.
 */
package app.ui.compose2;

import app.layout.ContentPadding;
import app.task.UiComposer;
import app.ui.composable.ComposableContent;
import app.ui.modifier.UiModifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeLambdaHolder implements Function2 {
    public final int logCategory;
    public final Function0 value;
    public final UiModifier modifier;
    public final boolean enabled;
    public final AccessibilityCompat style;
    public final LogFileReader brush;
    public final ContentPadding padding;
    public final ComposableContent content;
    public final int changedFlags;
    public final int changedFlags2;

    public ComposeLambdaHolder(int logCategory, Function0 value, UiModifier modifier, boolean enabled, AccessibilityCompat style, LogFileReader brush, ContentPadding padding, ComposableContent content, int changedFlags, int changedFlags2) {
        this.logCategory = logCategory;
        this.value = value;
        this.modifier = modifier;
        this.enabled = enabled;
        this.style = style;
        this.brush = brush;
        this.padding = padding;
        this.content = content;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        UiComposer composer = (UiComposer) p1;
        // Bit 0 is set on the first flag word before updateChangedFlags, as in the Compose restart
        // convention, while changedFlags2 is forwarded unchanged as the last argument.
        int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        ButtonComposables.iconButton(logCategory, value, this.modifier, enabled, style, brush, padding, content, composer, flags, changedFlags2);
        return Unit.INSTANCE;
    }
}
