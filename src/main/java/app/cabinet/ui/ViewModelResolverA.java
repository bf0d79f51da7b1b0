/*
 * Maps a flow step item to the action object that drives its screen, or, in its other mode,
 * renders the secondary screen composable. The one-argument constructor gives kind 1, which maps
 * steps; the two-argument one gives kind 0, which renders. Six step types resolve a view model in
 * the same way: they scan the FinancesComponent's providers for the first key equal to one derived
 * from a Kotlin class, call its factory with the step's arguments and check the result's type.
 * Transfer and withdraw steps instead get nested FlowControllers built from this controller's
 * dependencies.
 */
package app.cabinet.ui;

import app.account.flow.FlowController;
import app.chat.WalletsViewModel;
import app.coroutines2.AddWalletViewModel;
import app.crypto.PaymentMethodsViewModel;
import app.crypto.WalletAction;
import app.deposit.ui.PaymentFlowStep;
import app.di6.FinancesComponent;
import app.finance.model.Wallet;
import app.method.select.MethodFeatureModule;
import app.navigation9.LifecycleOwnerWrapper;
import app.payment.WithdrawalScreen;
import app.registry.ViewModelProvider;
import app.ui5.StageScreenModel;
import app.wallet.intents.RemoveWalletViewModel;
import app.coroutine2.n0;
import wallet.action.*;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ViewModelResolverA implements Function2 {
    /**
     * 0 renders the screen; any other value maps step items.
     */
    public final int kind;
    /**
     * Source of the lifecycle owner and the FinancesComponent, and the parent handed to the nested
     * result handlers.
     */
    public final FlowController context;

    /**
     * Builds the step-mapping variant.
     */
    public ViewModelResolverA(FlowController flowController) {
        this.kind = 1;
        this.context = flowController;
    }

    @Override
    public final Object invoke(Object a2, Object object) {
        int n2 = this.kind;
        FlowController context = this.context;
        switch (n2) {
            case 0: {
                // In rendering mode the first argument is the composer and the second must be a
                // non-null Integer, because unboxing a null throws NullPointerException.
                c2.n_2 composer = (c2.n_2)a2;
                ((Integer)object).intValue();
                // The flags value is derived from the constant 1, not from the incoming Integer.
                ScreenComposables.SecondaryScreen(context, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
        // Each step looks up its registered view model by the class's qualified name and wraps it in the step's entry
        LifecycleOwnerWrapper lifecycleOwnerWrapper = (LifecycleOwnerWrapper)context.lifecycleOwner;
        FinancesComponent component = (FinancesComponent)context.dependency;
        // Both casts above this line run for every step. A lifecycle owner that is not a
        // LifecycleOwnerWrapper therefore throws ClassCastException even for steps that never use
        // it.
        FlowStepItem item = (FlowStepItem)a2;
        // creationExtras is read only by the transfer and withdraw branches, where
        // lifecycleOwnerWrapper.wrap takes it.
        n9.d_2 creationExtras = (n9.d_2)object;
        // Shared lookup key, overwritten by whichever branch runs; it keeps its initial value if
        // the class reference yields null.
        String key = "";
        // Branches test instanceof in a fixed order, and each one returns or throws, so exactly
        // one runs per call. A type matching none of the eight reaches the final
        // NoWhenBranchMatchedException.
        if (item instanceof FinalStepItem) {
            // The final step passes no arguments to its factory.
            Object[] args = new Object[0];
            String qualifiedName = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(WalletsViewModel.class).p();
            if (qualifiedName != null) {
                key = qualifiedName;
            }
            // providers() is called afresh for each lookup, and the scan stops at the first
            // provider whose key matches, so with duplicate keys the earliest one wins.
            Iterator iterator = component.providers().iterator();
            Object candidate;
            // The do-while leaves candidate null once the iterator is exhausted, including when
            // the provider list is empty.
            do {
                if (!iterator.hasNext()) {
                    candidate = null;
                    break;
                }
                candidate = iterator.next();
            } while (!((ViewModelProvider)candidate).key.equals(key));
            ViewModelProvider provider = (ViewModelProvider)candidate;
            jd0.e_2 created;
            if (provider != null) {
                // Arrays.copyOf with the array's own length hands the factory a new array with the
                // same elements.
                created = provider.factory.create(Arrays.copyOf(args, 0));
            } else {
                created = null;
            }
            // A missing provider and a factory result of another type both end here as null. The
            // next check turns either case into an IllegalStateException built with the key.
            WalletsViewModel walletsViewModel = created instanceof WalletsViewModel ? (WalletsViewModel)created : null;
            if (walletsViewModel == null) {
                throw new IllegalStateException(n0.r("ViewModel ", key, " is not registered"));
            }
            return new WalletsAction(walletsViewModel);
        }
        if (item instanceof AddWalletMethodSelectionEvent) {
            // The event's methods list is both the single factory argument and the first argument
            // of the resulting action.
            List methods = ((AddWalletMethodSelectionEvent)item).methods;
            Object[] args = {methods};
            String qualifiedName = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(MethodFeatureModule.class).p();
            if (qualifiedName != null) {
                key = qualifiedName;
            }
            Iterator iterator = component.providers().iterator();
            Object candidate;
            do {
                if (!iterator.hasNext()) {
                    candidate = null;
                    break;
                }
                candidate = iterator.next();
            } while (!((ViewModelProvider)candidate).key.equals(key));
            ViewModelProvider provider = (ViewModelProvider)candidate;
            jd0.e_2 created;
            if (provider != null) {
                created = provider.factory.create(Arrays.copyOf(args, 1));
            } else {
                created = null;
            }
            MethodFeatureModule methodFeatureModule = created instanceof MethodFeatureModule ? (MethodFeatureModule)created : null;
            if (methodFeatureModule == null) {
                throw new IllegalStateException(n0.r("ViewModel ", key, " is not registered"));
            }
            return new AddWalletMethodSelectionAction(methods, methodFeatureModule);
        }
        if (item instanceof AddWalletEvent) {
            // For example, an AddWalletEvent carrying method m yields args {m}. The factory is
            // called with a one-element copy, and the result is AddWalletAction(m, model).
            String method = ((AddWalletEvent)item).method;
            Object[] args = {method};
            String qualifiedName = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(AddWalletViewModel.class).p();
            if (qualifiedName != null) {
                key = qualifiedName;
            }
            Iterator iterator = component.providers().iterator();
            Object candidate;
            do {
                if (!iterator.hasNext()) {
                    candidate = null;
                    break;
                }
                candidate = iterator.next();
            } while (!((ViewModelProvider)candidate).key.equals(key));
            ViewModelProvider provider = (ViewModelProvider)candidate;
            jd0.e_2 created;
            if (provider != null) {
                created = provider.factory.create(Arrays.copyOf(args, 1));
            } else {
                created = null;
            }
            AddWalletViewModel addWalletViewModel = created instanceof AddWalletViewModel ? (AddWalletViewModel)created : null;
            if (addWalletViewModel == null) {
                throw new IllegalStateException(n0.r("ViewModel ", key, " is not registered"));
            }
            return new AddWalletAction(method, addWalletViewModel);
        }
        if (item instanceof SwapItem) {
            // A swap step resolves PaymentMethodsViewModel with WalletAction.AddWallet as its
            // argument; ViewModelResolverB resolves the same class with WalletAction.Deposit.
            Object[] args = {WalletAction.AddWallet};
            String qualifiedName = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(PaymentMethodsViewModel.class).p();
            if (qualifiedName != null) {
                key = qualifiedName;
            }
            Iterator iterator = component.providers().iterator();
            Object candidate;
            do {
                if (!iterator.hasNext()) {
                    candidate = null;
                    break;
                }
                candidate = iterator.next();
            } while (!((ViewModelProvider)candidate).key.equals(key));
            ViewModelProvider provider = (ViewModelProvider)candidate;
            jd0.e_2 created;
            if (provider != null) {
                created = provider.factory.create(Arrays.copyOf(args, 1));
            } else {
                created = null;
            }
            PaymentMethodsViewModel paymentMethodsViewModel = created instanceof PaymentMethodsViewModel ? (PaymentMethodsViewModel)created : null;
            if (paymentMethodsViewModel == null) {
                throw new IllegalStateException(n0.r("ViewModel ", key, " is not registered"));
            }
            return new CryptoNetworkSelectionAction(paymentMethodsViewModel);
        }
        if (item instanceof WalletDetailsEvent) {
            // The same wallet goes both to the RemoveWalletViewModel factory and into
            // WalletDetailsAction.
            Wallet wallet = ((WalletDetailsEvent)item).wallet;
            Object[] args = {wallet};
            String qualifiedName = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(RemoveWalletViewModel.class).p();
            if (qualifiedName != null) {
                key = qualifiedName;
            }
            Iterator iterator = component.providers().iterator();
            Object candidate;
            do {
                if (!iterator.hasNext()) {
                    candidate = null;
                    break;
                }
                candidate = iterator.next();
            } while (!((ViewModelProvider)candidate).key.equals(key));
            ViewModelProvider provider = (ViewModelProvider)candidate;
            jd0.e_2 created;
            if (provider != null) {
                created = provider.factory.create(Arrays.copyOf(args, 1));
            } else {
                created = null;
            }
            RemoveWalletViewModel removeWalletViewModel = created instanceof RemoveWalletViewModel ? (RemoveWalletViewModel)created : null;
            if (removeWalletViewModel == null) {
                throw new IllegalStateException(n0.r("ViewModel ", key, " is not registered"));
            }
            return new WalletDetailsAction(wallet, removeWalletViewModel);
        }
        if (item instanceof VerificationEvent) {
            // Only the wallet id, not the whole wallet, is passed to the StageScreenModel factory
            // and kept in the action.
            String walletId = ((VerificationEvent)item).walletId;
            Object[] args = {walletId};
            String qualifiedName = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(StageScreenModel.class).p();
            if (qualifiedName != null) {
                key = qualifiedName;
            }
            Iterator iterator = component.providers().iterator();
            Object candidate;
            do {
                if (!iterator.hasNext()) {
                    candidate = null;
                    break;
                }
                candidate = iterator.next();
            } while (!((ViewModelProvider)candidate).key.equals(key));
            ViewModelProvider provider = (ViewModelProvider)candidate;
            jd0.e_2 created;
            if (provider != null) {
                created = provider.factory.create(Arrays.copyOf(args, 1));
            } else {
                created = null;
            }
            StageScreenModel stageScreenModel = created instanceof StageScreenModel ? (StageScreenModel)created : null;
            if (stageScreenModel == null) {
                throw new IllegalStateException(n0.r("ViewModel ", key, " is not registered"));
            }
            return new VerificationAction(walletId, stageScreenModel);
        }
        Object object2;
        // The last two step types need no registered view model. Each one wraps a new
        // FlowController built from the wrapped lifecycle owner, the same component and a
        // FlowResultHandler tied to this controller.
        if (item instanceof TransferItem) {
            // Uses FlowResultHandler kind 0, which sets it apart from the withdrawal branch's kind
            // 1.
            object2 = new AccountReplenishmentAction(new FlowController(PaymentFlowStep.AccountReplenishment, lifecycleOwnerWrapper.wrap(creationExtras), component, new FlowResultHandler(context, 0)));
        } else {
            if (!(item instanceof WithdrawItem)) {
                throw new NoWhenBranchMatchedException();
            }
            // Built the same way but with handler kind 1, the AccountWithdrawal screen and an
            // extra false argument that the replenishment branch does not pass.
            object2 = new AccountWithdrawalAction(new FlowController(WithdrawalScreen.AccountWithdrawal, lifecycleOwnerWrapper.wrap(creationExtras), (FinancesComponent)context.dependency, new FlowResultHandler(context, 1), false));
        }
        return object2;
    }

    // The int only selects this overload; it always builds the composable variant
    public ViewModelResolverA(FlowController flowController, int n2) {
        this.kind = 0;
        this.context = flowController;
    }
}
