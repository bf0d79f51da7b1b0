/*
 * Fills a lazy list scope with the wallets screen entries. Depending on the two flags, it adds
 * fixed keyed entries through j90.e_2.A. It then registers one block sized to the wallet list,
 * with key, type and item lambdas built around that list and the WalletIntents. The calls run in
 * the order header, footer, wallets.
 */
package app.chat;

import java.util.List;

import app.animation.SwitchLambda;
import app.ui.content.ScreenContentLambda;
import app.ui.more.ListIndexAccessor;
import app.screen.ComposableScreenLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Fills the lazy list with the optional header and footer items and one
 * item per wallet.
 */
public final class WalletListBuilder implements Function1 {

    public final boolean showHeader;

    public final boolean showFooter;

    public final List items;

    public final WalletIntents wallet;

    public WalletListBuilder(boolean showHeader, boolean showFooter, List items, WalletIntents wallet) {

        this.showHeader = showHeader;
        this.showFooter = showFooter;
        this.items      = items;
        this.wallet     = wallet;
    }

    @Override
    public final Object invoke(Object obj) {

        // The argument must be the list scope; any other type makes this cast throw.
        k1.i_2 scope = (k1.i_2) obj;
        int key;

        // Each flag adds two entries. With both flags false, only the per-wallet block is
        // registered.
        if (showHeader) {
            j90.e_2.A(
                    scope,
                    null,
                    WalletsScreens.addMethodsKey,
                    3
            );

            j90.e_2.A(
                    scope,
                    null,
                    WalletsScreens.walletItemKey,
                    3
            );
        }

        WalletIntents wallet = this.wallet;

        if (showFooter) {
            // Kind 7 of ScreenContentLambda is built with the intents captured. It is then wrapped
            // with a fixed integer key and true before being added.
            ScreenContentLambda footerLambda = new ScreenContentLambda(
                    7,
                    wallet
            );

            j90.e_2.A(
                    scope,
                    null,
                    new k2.b_2(
                            footerLambda,
                            true,
                            1340914217
                    ),
                    3
            );

            j90.e_2.A(
                    scope,
                    null,
                    WalletsScreens.sheetKey,
                    3
            );
        }

        ComposableScreenLambda screenLambda;

        screenLambda = new ComposableScreenLambda(7);

        q1.d_2 s;

        s = q1.e_2.a(16);

        List items = this.items;

        // key holds the item count, so an empty list registers a block of zero items.
        key = items.size();

        SwitchLambda switchLambda;
        switchLambda = new SwitchLambda(13, screenLambda, items);

        ListIndexAccessor x;
        x = new ListIndexAccessor(2, items);

        LazyItemLambda lazyItemLambda;
        // The same list is passed twice, together with the value from q1.e_2.a(16), the intents
        // and kind 0.
        lazyItemLambda = new LazyItemLambda(items, items, s, wallet, 0);

        scope.n(
                key,
                switchLambda,
                x,
                new k2.b_2(
                        lazyItemLambda,
                        true,
                        -1091073711
                )
        );

        return Unit.INSTANCE;
    }
}
