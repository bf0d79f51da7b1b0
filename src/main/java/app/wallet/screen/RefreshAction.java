/*
 * No-argument action that asks for a reload without the cache. Kind 0 passes
 * walletRepository.checkoutState, and any other kind passes walletSource.formState, to g1_2.c with
 * CacheMode.SkipCache. WalletViewModel builds one of each kind for its two cached sources.
 */
package app.wallet.screen;

import androidx.glance.appwidget.protobuf.g1_2;

import cache.model.CacheMode;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class RefreshAction implements Function0 {
    public final int kind;
    public final WalletViewModel viewModel;

    public RefreshAction(WalletViewModel walletViewModel, int i) {
        this.kind = i;
        this.viewModel = walletViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                g1_2.c(this.viewModel.walletRepository.checkoutState, CacheMode.SkipCache, null, 6);
                return Unit.INSTANCE;
            default:
                g1_2.c(this.viewModel.walletSource.formState, CacheMode.SkipCache, null, 6);
                return Unit.INSTANCE;
        }
    }
}
