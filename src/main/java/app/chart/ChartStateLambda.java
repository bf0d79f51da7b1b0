/*
 * Composable body that forwards a Function0 and an enabled flag either to PasswordKt.ActionButton
 * (kind 0) or to TwoFactorScreens.ClickableRow (otherwise). Which one runs depends only on the
 * constructor used; the two constructors take the same three values in different orders. Each call
 * ORs 1 into the flags captured at construction and passes the result of updateChangedFlags, not
 * the changed value given to invoke.
 */
package app.chart;

import androidx.compose.runtime.Composer;
import app.ui2.PasswordKt;

import app.twofactor.TwoFactorScreens;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ChartStateLambda implements Function2 {
    public final int kind;
    public final Function0 content;
    public final boolean enabled;
    public final int flags;

    /**
     * Parameter order with content first selects kind 0, the ActionButton branch.
     */
    public ChartStateLambda(Function0 content, boolean enabled, int flags) {
        this.kind = 0;
        this.content = content;
        this.enabled = enabled;
        this.flags = flags;
    }

    /**
     * Parameter order with enabled first selects kind 1, the ClickableRow branch.
     */
    public ChartStateLambda(boolean enabled, Function0 content, int flags) {
        this.kind = 1;
        this.enabled = enabled;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer)changedArg).intValue();
                int updated = flags;
                updated = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(updated | 1);
                PasswordKt.ActionButton(updated, composer, content, enabled);
                return Unit.INSTANCE;
            }
            default: {
                int updated = flags;
                Composer composer = (Composer) composerArg;
                ((Integer)changedArg).intValue();
                updated = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(updated | 1);
                TwoFactorScreens.ClickableRow(updated, composer, content, enabled);
                return Unit.INSTANCE;
            }
        }
    }
}
