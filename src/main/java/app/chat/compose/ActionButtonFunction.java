/*
 * Stores the arguments for an action button and replays them when invoked with a composer and an
 * Integer, returning Unit; the variant chooses which of two composables receives them.
 */
package app.chat.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

public final class ActionButtonFunction implements Function2 {
    public final int variant;
    public final String $title;
    public final String $subtitle;
    public final boolean $isEnabled;
    public final Function0 $onClick;
    public final Modifier $style;

    public ActionButtonFunction(int flags, int variant, String title, String subtitle, Function0 onClick, Modifier style,
            boolean isEnabled) {
        this.variant = variant;
        this.$title = title;
        this.$subtitle = subtitle;
        this.$isEnabled = isEnabled;
        this.$onClick = onClick;
        this.$style = style;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Variant 0 renders ChatComposablesKt.ActionButton. Any other value goes to zc.Modifier.a with
        // the same captured arguments.
        switch (variant) {
            case 0:
                {
                    c2.n_2 composer = (c2.n_2) obj;
                    ((Integer) obj2).getClass();
                    // 24577 is 24576 with bit 0 set, the same 24576 that ItemDetailsContent passes
                    // straight to ActionButton, but here it goes through updateChangedFlags first.
                    ChatComposablesKt.ActionButton(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(24577), composer, $title, this.$subtitle, $onClick, $style,
                            $isEnabled);
                    return Unit.INSTANCE;
                }
            default:
                {
                    c2.n_2 composer = (c2.n_2) obj;
                    ((Integer) obj2).getClass();
                    // Passes the same captured values in the same order, with
                    // updateChangedFlags(1) in place of 24577.
                    zc.Modifier.a(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1), composer, $title, this.$subtitle, $onClick, $style, $isEnabled);
                    return Unit.INSTANCE;
                }
        }
    }
}
