/*
 * Renders either the wallet list content or the auth buttons, depending on which constructor built
 * the instance. The list constructor sets kind 0 and stores the list and the WalletIntents in the
 * shared Object fields. The other constructor sets kind 1 and stores two Function0 callbacks
 * there. invoke casts these fields back by kind and passes them, with the flags and the Modifier,
 * to the composable.
 */
package app.chat;

import java.util.List;

import app.animation2.AuthComposablesKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Shared composable lambda: kind 0 renders the wallet list content,
 * kind 1 renders the auth buttons.
 */
public final class WalletSectionRunner implements Function2 {

    /**
     * Set only by the constructor that ran, so the casts in invoke always match what was stored.
     */
    public final int kind;

    /**
     * Holds the wallet list for kind 0 and the first callback for kind 1.
     */
    public final Object content;

    public final boolean flag;

    public final boolean enabled;

    public final Object owner;

    public final androidx.compose.ui.Modifier dispatcher;

    public WalletSectionRunner(List wallets, boolean flag, boolean enabled, WalletIntents wallet, androidx.compose.ui.Modifier onClick, int arg5) {

        this.kind       = 0;

        this.content    = wallets;
        this.flag       = flag;
        this.enabled    = enabled;
        this.owner      = wallet;
        this.dispatcher = onClick;
    }

    @Override
    public final Object invoke(Object cmp, Object mod) {

        switch (this.kind) {
            case 0: {
                List wallets = (List) content;
                WalletIntents wallet = (WalletIntents) owner;
                c2.n_2 composer = (c2.n_2) cmp;
                // WalletsContent takes the changed value last, built from 4097; the auth branch
                // builds its value from 1 instead.
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(4097);

                WalletsScreens.WalletsContent(wallets, flag, enabled, wallet, dispatcher, composer, changed);

                return Unit.INSTANCE;
            }
            default: {
                Function0 content = (Function0) this.content;
                Function0 owner = (Function0) this.owner;
                c2.n_2 composer = (c2.n_2) cmp;
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);

                AuthComposablesKt.AuthButtons(
                        flag,
                        enabled,
                        content,
                        owner,
                        dispatcher,
                        composer,
                        changed
                );

                return Unit.INSTANCE;
            }
        }
    }

    public WalletSectionRunner(boolean flag, boolean enabled, Function0 content, Function0 owner, androidx.compose.ui.Modifier onClick, int arg5) {

        this.kind       = 1;

        this.flag       = flag;
        this.enabled    = enabled;
        this.content    = content;
        this.owner      = owner;
        this.dispatcher = onClick;
    }
}
