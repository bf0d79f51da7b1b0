/*
 * Two-argument callback that takes a composer and an Integer of flags, and holds a ChatViewModel
 * and a k2.b_2 value. With kind 0, which the two-argument constructor sets, it wraps the stored
 * value in a BalanceSlotContent lambda and calls ChatHost, or it calls composer.W when composer.T
 * returns false. Every other kind calls ChatFooter with flags derived from 49. Both paths return
 * Unit.
 */
package app.flows;

import app.widget.balance.BalanceSlotContent;

import debug.tokens.ChatFooterKt;
import debug.tokens.GetWithdrawalRequestResponseCompanion;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChatContentLambda implements Function2 {
    public final int kind;
    public final ChatViewModel viewModel;
    public final k2.b_2 screenKey;

    public ChatContentLambda(ChatViewModel chatViewModel, k2.b_2 composableLambda) {
        this.kind = 0;
        this.viewModel = chatViewModel;
        this.screenKey = composableLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        c2.n_2 composer = (c2.n_2) obj;
        Integer num = (Integer) obj2;
        switch (this.kind) {
            case 0:
                // The second argument is true unless the low two bits equal 2: flags 2 give (0,
                // false), flags 3 give (1, true) and flags 0 give (0, true).
                if (composer.T(num.intValue() & 1, (num.intValue() & 3) != 2)) {
                    k2.b_2 rememberLambdaValue = k2.c_2.e(-1337997133, true, new BalanceSlotContent(1, this.screenKey), composer);
                    GetWithdrawalRequestResponseCompanion.ChatHost(this.viewModel, rememberLambdaValue, composer, 48);
                } else {
                    composer.W();
                }
                return Unit.INSTANCE;
            default:
                int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(49);
                ChatFooterKt.ChatFooter(this.viewModel, this.screenKey, composer, changedFlags);
                return Unit.INSTANCE;
        }
    }

    /**
     * Lets the caller pick the kind, and any value other than 0 takes the ChatFooter branch.
     */
    public ChatContentLambda(ChatViewModel chatViewModel, k2.b_2 composableLambda, int i) {
        this.kind = i;
        this.viewModel = chatViewModel;
        this.screenKey = composableLambda;
    }
}
