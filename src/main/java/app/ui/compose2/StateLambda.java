/*
 * Captures every argument of ComposeComponentsKt.MessageInputBar (the text value, change and send
 * callbacks, attach callback, enabled and loading flags, and placeholder) and replays that call
 * when invoked with a composer. The fields are fixed at construction, so each replay uses the same
 * values.
 */
package app.ui.compose2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class StateLambda implements Function2 {
    public final d4.c0_2 value;
    public final Function1 onValueChange;
    public final Function0 onSend;
    public final boolean sendEnabled;
    public final androidx.compose.ui.Modifier modifier;
    public final boolean loading;
    public final Function0 onAttach;
    public final boolean attachEnabled;
    public final String placeholder;
    public final int changed;
    public final int defaults;

    /**
     * Arguments are stored in the order MessageInputBar takes them; changed and defaults are kept
     * for the replay.
     */
    public StateLambda(d4.c0_2 value, Function1 onValueChange, Function0 onSend, boolean sendEnabled, androidx.compose.ui.Modifier modifier, boolean loading, Function0 onAttach, boolean attachEnabled, String placeholder, int changed, int defaults) {
        this.value = value;
        this.onValueChange = onValueChange;
        this.onSend = onSend;
        this.sendEnabled = sendEnabled;
        this.modifier = modifier;
        this.loading = loading;
        this.onAttach = onAttach;
        this.attachEnabled = attachEnabled;
        this.placeholder = placeholder;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        c2.n_2 composer = (c2.n_2) composerArg;
        ((Number) changedArg).intValue();
        // Bit 0 is set on the stored mask before updateChangedFlags, so 8 becomes 9.
        int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ComposeComponentsKt.MessageInputBar(this.value, this.onValueChange, this.onSend, this.sendEnabled, this.modifier, this.loading, this.onAttach, this.attachEnabled, this.placeholder, composer, changedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
