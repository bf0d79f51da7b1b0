/*
 * Builds a finances screen model that needs one runtime argument, chosen by the index fixed at
 * construction: invoke casts its single input to the type that case expects and combines it with
 * models taken from the FinancesComponent and its parent module. Cases 0 to 6 expect InfoProvider,
 * Wallet, List, String, Boolean, WalletAction and String in turn, and every other index treats the
 * input as a Transaction. Each branch casts before fetching any dependency, so a mismatched
 * argument throws ClassCastException at once and touches no component state.
 */
package app.di6;

import analytics.AnalyticsTracker;

import cardwithdrawal.CardWithdrawalViewModel;

import com.garmetor.jaldalia.app.CabinetApplicationDelegate;

import dispatchers.DispatcherProvider;

import app.feature.FeatureStore;

import app.feedback.FeedbackTriggerViewModel;

import app.finance.history.SharedStateHolder;

import trader.profile.TraderCabinetViewModel;
import trader.profile.QuateVelViewModel;

import app.di7.AppComponentProvider;
import app.di7.BaseModule;

import java.util.concurrent.ConcurrentHashMap;

import java.util.List;

import kotlin.jvm.functions.Function1;

import app.share.ShareLauncher;

import app.viewmodel2.MarketViewModel;

import app.method.select.MethodFeatureModule;

import visible.NavigationSource;

import app.lookup.PaymentViewModel;

import app.crypto.PaymentMethodsViewModel;
import app.crypto.WalletAction;

import permissions.PermissionManager;

import app.flow5.ContentLambda;

import registry.ConcurrentRegistry;

import app.wallet.intents.RemoveWalletViewModel;

import app.ui5.StageScreenModel;

import traderform.TraderForm;

import feature.transactioncancel.TransactionCancelStore;

import app.finance.InfoProvider;
import app.finance.Transaction;

import app.finance.model.Wallet;

import app.actions3.AddWalletViewModel;

import withdrawal.WithdrawalModel;

public final class InputModelFactory implements Function1 {
    /**
     * Cases 0 to 6 are explicit; any other value, e.g. 7 or -1, reaches the default and builds a
     * TransactionCancelStore.
     */
    public final int caseIndex;
    /**
     * Must be non-null, since every branch dereferences it and its parent chain.
     */
    public final FinancesComponent container;

    public InputModelFactory(FinancesComponent composer, int caseIndex) {
        this.caseIndex = caseIndex;
        container = composer;
    }

    @Override
    public final Object invoke(Object input) {
        switch (caseIndex) {
            // Case 0 wraps the given InfoProvider in a TraderForm; the market view model comes
            // from parent.module and the dispatcher provider from the application container, the
            // rest from this component.
            case 0: {
                FinancesComponent composer = this.container;
                InfoProvider infoProvider = (InfoProvider) input;
                AddWalletViewModel addWalletViewModel = composer.walletsModel();
                PaymentViewModel paymentViewModel = composer.paymentModel();
                // Same key and CaseProvider case 18 as elsewhere, so the form shares the cached
                // QuateVelViewModel.
                QuateVelViewModel quateVelViewModel = (QuateVelViewModel) composer.cache.getOrCreate("com.garmetor.common.feature.finances.domain.FinancesModel", new CaseProvider(composer, 18));
                NavigationSource navigationSource = composer.navigationSource();
                BaseModule baseModule = composer.parent;
                MarketViewModel marketViewModel = baseModule.module.getMarketViewModel();
                FeedbackTriggerViewModel feedbackTriggerViewModel = composer.feedbackModel();
                DispatcherProvider dispatcherProvider = baseModule.module.application.getDispatcherProvider();
                return new TraderForm(infoProvider, addWalletViewModel, paymentViewModel, quateVelViewModel, navigationSource, marketViewModel, feedbackTriggerViewModel, dispatcherProvider);
            }
            // Case 1 builds a new RemoveWalletViewModel for the given Wallet on each call, so two
            // wallets never share one view model.
            case 1: {
                FinancesComponent composer = this.container;
                Wallet wallet = (Wallet) input;
                AddWalletViewModel addWalletViewModel = composer.walletsModel();
                PaymentViewModel paymentViewModel = composer.paymentModel();
                WithdrawalModel withdrawalModel = composer.withdrawalModel();
                TraderCabinetViewModel traderCabinetViewModel = composer.transactionHistoryModel();
                NavigationSource navigationSource = composer.navigationSource();
                return new RemoveWalletViewModel(wallet, addWalletViewModel, paymentViewModel, withdrawalModel, traderCabinetViewModel, navigationSource);
            }
            // The cast checks only that the input is a List, not what its elements are; the
            // reference is handed to MethodFeatureModule as given.
            case 2: {
                FinancesComponent composer = this.container;
                List list = (List) input;
                WithdrawalModel withdrawalModel = composer.withdrawalModel();
                return new MethodFeatureModule(withdrawalModel, list);
            }
            // Case 3 pairs the given text with a new ContentLambda over this component and with
            // the wallets model into a StageScreenModel.
            case 3: {
                FinancesComponent composer = this.container;
                String text = (String) input;
                ContentLambda contentLambda = new ContentLambda(composer, 2);
                AddWalletViewModel addWalletViewModel = composer.walletsModel();
                return new StageScreenModel(text, contentLambda, addWalletViewModel);
            }
            // Unboxing the input means a null argument throws NullPointerException and a
            // non-Boolean throws ClassCastException; the flag is passed last to FeatureStore.
            case 4: {
                FinancesComponent composer = this.container;
                boolean booleanValue = (Boolean) input;
                WithdrawalModel withdrawalModel = composer.withdrawalModel();
                PaymentViewModel paymentViewModel = composer.paymentModel();
                AddWalletViewModel addWalletViewModel = composer.walletsModel();
                AppComponentProvider appComponentProvider = composer.parent.module;
                AnalyticsTracker analyticsTracker = appComponentProvider.getAnalyticsTracker();
                NavigationSource navigationSource = composer.navigationSource();
                ShareLauncher shareLauncher = appComponentProvider.getAppLauncher();
                return new FeatureStore(withdrawalModel, paymentViewModel, addWalletViewModel, analyticsTracker, navigationSource, shareLauncher, booleanValue);
            }
            // Case 5 hands the WalletAction to PaymentMethodsViewModel after the withdrawal,
            // payment and wallets models.
            case 5: {
                FinancesComponent composer = this.container;
                WalletAction walletAction = (WalletAction) input;
                WithdrawalModel withdrawalModel = composer.withdrawalModel();
                PaymentViewModel paymentViewModel = composer.paymentModel();
                AddWalletViewModel addWalletViewModel = composer.walletsModel();
                return new PaymentMethodsViewModel(withdrawalModel, paymentViewModel, addWalletViewModel, walletAction);
            }
            // Case 6 needs the SharedStateHolder kept in composer.cache under the card-scan
            // storage key, the same entry CaseProvider's createCardScanner and
            // createFinancesInteractor use, so this withdrawal screen sees the state those share
            // within the component.
            case 6: {
                FinancesComponent composer = this.container;
                String text = (String) input;
                AddWalletViewModel addWalletViewModel = composer.walletsModel();
                WithdrawalModel withdrawalModel = composer.withdrawalModel();
                BaseModule baseModule = composer.parent;
                PermissionManager permissionManager = baseModule.module.getPermissionAdapter();
                AppComponentProvider appComponentProvider = baseModule.module;
                ShareLauncher shareLauncher = appComponentProvider.getAppLauncher();
                ConcurrentRegistry registry = composer.cache;
                // Shared instance lookup: created once under the map's lock when missing.
                Object cached = ((ConcurrentHashMap) registry.map).get("com.garmetor.common.feature.finances.`data`.CardScanStorageImpl");
                Object instance;
                if (cached == null) {
                    synchronized ((ConcurrentHashMap) registry.map) {
                        Object existing = ((ConcurrentHashMap) registry.map).get("com.garmetor.common.feature.finances.`data`.CardScanStorageImpl");
                        if (existing == null) {
                            existing = new SharedStateHolder();
                            ((ConcurrentHashMap) registry.map).put("com.garmetor.common.feature.finances.`data`.CardScanStorageImpl", existing);
                        }
                        instance = ConcurrentRegistry.unwrap(existing);
                    }
                } else {
                    instance = ConcurrentRegistry.unwrap(cached);
                }
                // The cast relies on CaseProvider storing this same type under the key; a change
                // to the stored type in one place must be mirrored in the others.
                SharedStateHolder sharedState = (SharedStateHolder) instance;
                AnalyticsTracker analyticsTracker = baseModule.module.getAnalyticsTracker();
                CabinetApplicationDelegate cabinetApplicationDelegate = appComponentProvider.application.application;
                return new CardWithdrawalViewModel(text, addWalletViewModel, withdrawalModel, permissionManager, shareLauncher, sharedState, analyticsTracker, cabinetApplicationDelegate);
            }
            // The default branch treats the input as a Transaction and combines it with the
            // transaction history, wallets and payment models, navigation and the parent's market
            // view model.
            default: {
                FinancesComponent composer = this.container;
                Transaction transaction = (Transaction) input;
                TraderCabinetViewModel traderCabinetViewModel = composer.transactionHistoryModel();
                AddWalletViewModel addWalletViewModel = composer.walletsModel();
                PaymentViewModel paymentViewModel = composer.paymentModel();
                NavigationSource navigationSource = composer.navigationSource();
                MarketViewModel marketViewModel = composer.parent.module.getMarketViewModel();
                return new TransactionCancelStore(transaction, traderCabinetViewModel, addWalletViewModel, paymentViewModel, navigationSource, marketViewModel);
            }
        }
    }
}
