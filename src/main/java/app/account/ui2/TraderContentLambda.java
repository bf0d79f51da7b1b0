/*
 * A restart lambda that calls AccountComposables.AccountDetails again with the exact arguments
 * captured from an earlier call, so the composer can recompose that call on its own.
 */
package app.account.ui2;

import app.account5.Account2;
import account.model.AssetBucket;
import account.model.Balance;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TraderContentLambda implements Function2 {
    public final Account2 state;
    public final boolean enabled;
    public final Balance balance;
    public final AssetBucket mode;
    public final boolean compact;
    public final boolean showHeader;
    public final boolean showFooter;
    public final Modifier modifier;
    public final int changed;

    public TraderContentLambda(Account2 state, boolean enabled, Balance balance, AssetBucket mode, boolean compact, boolean showHeader, boolean showFooter, Modifier modifier, int changed) {
        this.state = state;
        this.enabled = enabled;
        this.balance = balance;
        this.mode = mode;
        this.compact = compact;
        this.showHeader = showHeader;
        this.showFooter = showFooter;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        // The incoming changed argument is only unboxed as a null check, and the mask actually
        // used comes from the captured value.
        Composer $receiver = (Composer) $composer;
        ((Integer) $changed).getClass();
        // Bit 0 is forced on before updateChangedFlags, which marks the call as forced; for
        // example, a captured changed of 4 becomes 4 | 1 = 5.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        AccountComposables.AccountDetails(this.state, this.enabled, this.balance, this.mode, this.compact, this.showHeader, this.showFooter, this.modifier, $receiver, changed);
        return Unit.INSTANCE;
    }
}
