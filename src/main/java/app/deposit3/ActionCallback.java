/*
 * Zero-argument callback that acts on one of the owner's loaders, chosen by action: 0 hands the
 * checkout loader to g1_2.c with SkipCache, 1 the balance loader, 2 sends on the pending-action
 * loader through ActionSender, and any other value hands the withdrawal form loader to g1_2.c.
 */
package app.deposit3;

import app.ui2.ActionSender;

import androidx.glance.appwidget.protobuf.g1_2;

import cache.model.CacheMode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionCallback implements Function0 {
    public final int action;
    public final WalletFeature owner;

    public ActionCallback(WalletFeature walletFeature, int i) {
        this.action = i;
        this.owner = walletFeature;
    }

    @Override
    public final Object invoke() {
        // An out-of-range action such as 7 falls to the default branch and acts on the withdrawal
        // form instead of failing; every branch returns Unit.
        switch (this.action) {
            case 0:
                g1_2.c(this.owner.walletConfig.checkoutState, CacheMode.SkipCache, null, 6);
                return Unit.INSTANCE;
            case 1:
                g1_2.c(this.owner.depositConfig.balanceState, CacheMode.SkipCache, null, 6);
                return Unit.INSTANCE;
            case 2:
                ActionSender.send(this.owner.walletState.pendingAction, null, 3);
                return Unit.INSTANCE;
            default:
                g1_2.c(this.owner.withdrawalConfig.formState, CacheMode.SkipCache, null, 6);
                return Unit.INSTANCE;
        }
    }
}
