/*
 * Fills the wallet screen's content inside the given k1.i_2 scope from a captured state. When
 * showMethods is true it adds an action-based header, an optional ScreenContentLambda block, and
 * the method list with a limits section chosen from the action. It then adds a footer and a
 * FilterWalletsBottomSheet. Otherwise it adds a header built from the intents, the wallet list
 * with no limits and a trailing shimmerStyleAlt entry. Each entry is added through
 * ComposeUtils.addWithDefaultName.
 */
package app.crypto;

import java.util.List;

import affiliate.ui.AffiliateComponents;
import affiliate.ui.LimitsSection;
import app.compose.util.ComposeUtils;
import app.ralvovo.ComposeLambda;
import app.state.ScreenContentLambda;
import app.ui.compose2.ComposableDispatcher;
import app.wallets.FilterWalletsBottomSheet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.evlarex.mvi.UiIntentFactory1;

public final class WalletScreenContent implements Function1 {
    public final PaymentMethodsViewState state;
    public final boolean showOnboarding;
    public final WalletIntents intents;
    public final WalletAction action;
    public final PaymentMethodsViewModel viewModel;

    public WalletScreenContent(PaymentMethodsViewState state, boolean showOnboarding, WalletIntents intents, WalletAction action, PaymentMethodsViewModel viewModel) {
        this.state = state;
        this.showOnboarding = showOnboarding;
        this.intents = intents;
        this.action = action;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object o) {
        k1.i_2 scope = (k1.i_2) o;
        PaymentMethodsViewState state = this.state;
        boolean showMethods = state.showMethods;
        WalletIntents intents = this.intents;
        if (showMethods) {
            WalletAction action = this.action;
            // The methods header depends on the action, while the wallet-branch header receives
            // the intents instead.
            ComposeLambda header = new ComposeLambda(26, action);
            ComposeUtils.addWithDefaultName(scope, null, new k2.b_2(header, true, -7305873), 3);
            // The extra block needs both showOnboarding and a selected method. With no selected
            // method it is skipped.
            if (this.showOnboarding && state.selectedMethod != null) {
                ScreenContentLambda content = new ScreenContentLambda(this.viewModel, state, intents, action, 10);
                ComposeUtils.addWithDefaultName(scope, null, new k2.b_2(content, true, -609955468), 3);
            }
            List methods = state.methods;
            UiIntentFactory1 selectWallets = intents.selectWallets;
            UiIntentFactory1 selectMethod = intents.selectMethod;
            // AddWallet or an add-wallet state gives None. Otherwise Withdrawal or
            // WithdrawalAccounts gives Commission, and Deposit gives DepositLimits. For example,
            // action Deposit with isAddingWallet false shows DepositLimits.
            AffiliateComponents.transferList(scope, true, methods, state.selectedMethod, selectMethod, selectWallets,
                    action != WalletAction.AddWallet && !state.isAddingWallet
                    ? action != WalletAction.Withdrawal && action != WalletAction.WithdrawalAccounts ? LimitsSection.DepositLimits : LimitsSection.Commission
                    : LimitsSection.None);
            ComposableDispatcher footer = new ComposableDispatcher(20, action, state, intents);
            ComposeUtils.addWithDefaultName(scope, null, new k2.b_2(footer, true, -1331286248), 3);
            FilterWalletsBottomSheet sheet = new FilterWalletsBottomSheet(12, intents, state);
            ComposeUtils.addWithDefaultName(scope, null, new k2.b_2(sheet, true, -1372241609), 3);
        } else {
            ComposeLambda header = new ComposeLambda(27, intents);
            ComposeUtils.addWithDefaultName(scope, null, new k2.b_2(header, true, -1319886842), 3);
            List wallets = state.wallets;
            UiIntentFactory1 selectWallets = intents.selectWallets;
            UiIntentFactory1 selectMethod = intents.selectMethod;
            // The wallet branch still passes selectedMethod and both intents, but with false and
            // LimitsSection.None.
            AffiliateComponents.transferList(scope, false, wallets, state.selectedMethod, selectMethod, selectWallets, LimitsSection.None);
            ComposeUtils.addWithDefaultName(scope, null, CryptoNetworkItemsKt.shimmerStyleAlt, 3);
        }

        return Unit.INSTANCE;
    }
}
