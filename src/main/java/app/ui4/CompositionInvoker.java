/*
 * Adapts a captured call to uf_2.a into a Kotlin Function2 taking a Composer and an int.
 */
package app.ui4;

import app.ui2.uf_2;

import androidx.compose.runtime.Composer;

import f80.r_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CompositionInvoker extends r_2 implements Function2 {
    public final boolean $cancelOnDismiss;
    public final int $flags;
    public final int $key;
    public final Function0<Unit> $onDismiss;

    public CompositionInvoker(boolean cancelOnDismiss, Function0<Unit> onDismiss, int flags, int key) {
        super(2);
        this.$cancelOnDismiss = cancelOnDismiss;
        this.$onDismiss = onDismiss;
        this.$flags = flags;
        this.$key = key;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Unboxes the second argument through Number, so any boxed numeric type is accepted; the
        // result is always Unit.
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    private void invoke(Composer composer, int changed) {
        // Passes the stored dismiss flag, callback and key, with 1 ORed into the stored flags.
        uf_2.a(this.$cancelOnDismiss, this.$onDismiss, composer, this.$flags | 1, this.$key);
    }
}
