/*
 * Actions that the loading bindings of RemoveWalletViewModel receive, chosen by index. Index 0
 * relaunches the wallet details transactions request with CacheMode.SkipCache and the query built
 * from the wallet arguments, as the refresh intent does. Any other index passes the wallet store's
 * walletsRequest with SkipCache to g1_2.c. Both branches return Unit.INSTANCE.
 */
package app.wallet.intents;

import androidx.glance.appwidget.protobuf.g1_2;

import cache.model.CacheMode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import support.RequestLaunchers;

public final class NavigationActionLambda implements Function0 {
    public final int index;
    public final RemoveWalletViewModel viewModel;

    public NavigationActionLambda(RemoveWalletViewModel viewModel, int index) {
        this.index = index;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0:
                {
                    RemoveWalletViewModel viewModel = this.viewModel;
                    RequestLaunchers.launch(viewModel.walletDetailsStore.transactionsRequest,
                            RemoveWalletBanner.transactionsQuery(viewModel.wallet), CacheMode.SkipCache, null, 12);
                    return Unit.INSTANCE;
                }
            default:
                {
                    g1_2.c(this.viewModel.walletStore.walletsRequest, CacheMode.SkipCache, null, 6);
                    return Unit.INSTANCE;
                }
        }
    }
}
