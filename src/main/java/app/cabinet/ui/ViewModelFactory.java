/*
 * Maps destinations into screen objects using the owner and component of a PaymentFlowViewModel.
 * Destinations backed by a single view model are served by scanning component.getProviders() for
 * the first provider keyed by the wanted class's qualified name, calling its factory and wrapping
 * the result. A missing provider, or a result of another class, throws IllegalStateException.
 * Wallets, replenishment, withdrawal and support instead start a nested FlowController or
 * PaymentFlowViewModel, with a child owner from owner.withDelegate(extras) and a FlowEventHandler
 * bound to this view model. Only those nested branches use the CreationExtras.
 */
package app.cabinet.ui;

import lifecycle.state.CreationExtras;

import app.crypto.PaymentMethodsViewModel;
import app.crypto.WalletAction;

import app.deposit4.DepositPresenter;

import app.di6.FinancesComponent;

import app.account.flow.FlowController;

import internaltransfer.InternalTransferViewModel;

import app.coroutine2.MapUtils;

import app.navigation9.LifecycleOwnerWrapper;

import app.pagelist.PageListFeature;

import app.deposit.ui.PaymentFlowStep;

import app.ui.filter.ReferralProgramViewModel;

import app.registry.ViewModelProvider;

import support.SupportComponent;

import supportconfig.SupportScreenConfig;

import transfer.TransferViewModel;

import app.coroutine.ViewModel;

import app.deposit3.WalletFeature;

import withdrawalflow.WithdrawalFlowStep;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The role depends on kind. Kind 0, from the two-argument constructor, recomposes AffiliateScreen.
 * Any other kind, which is 1 from the one-argument constructor, maps a RalvoVoIntents
 * destination plus CreationExtras to the screen object for it.
 */
public final class ViewModelFactory implements Function2 {
   public final int kind;
   /**
    * Supplies owner and source to the mapping role, and is the view model given to every
    * FlowEventHandler; kind 0 passes it to AffiliateScreen.
    */
   public final PaymentFlowViewModel viewModel;

   /**
    * Builds the mapping role, whose invoke expects a RalvoVoIntents destination in arg1 and
    * CreationExtras in arg2.
    */
   public ViewModelFactory(PaymentFlowViewModel viewModel) {
      this.kind = 1;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke(Object arg1, Object arg2) {
      int kind = this.kind;
      PaymentFlowViewModel viewModel = this.viewModel;
      switch (kind) {
      case 0: {
         c2.n_2 composer = (c2.n_2) arg1;
         // The flags are always androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1); the changed value given to the constructor is not
         // kept.
         ScreenComposables.AffiliateScreen(viewModel, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
         return Unit.INSTANCE;
      }
      default: {
         // owner must be a LifecycleOwnerWrapper and source a FinancesComponent, or these casts
         // throw ClassCastException before any destination is examined.
         LifecycleOwnerWrapper owner = (LifecycleOwnerWrapper) viewModel.owner;
         FinancesComponent component = (FinancesComponent) viewModel.source;
         RalvoVoIntents destination = (RalvoVoIntents) arg1;
         CreationExtras extras = (CreationExtras) arg2;
         // Set at most once per call, since only one branch runs. A null qualified name leaves it
         // at this initial value.
         String key = "";
         if (destination instanceof ActionEntry) {
            // Resolve the view model registered under the class's qualified name
            Object[] args = new Object[0];
            String qualifiedName = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(WalletFeature.class).p();
            if (qualifiedName != null) {
               key = qualifiedName;
            }

            // The first provider in list order whose key matches wins. If none matches, found
            // stays null and the exception below follows.
            Iterator iterator = component.getProviders().iterator();
            Object found;
            do {
               if (!iterator.hasNext()) {
                  found = null;
                  break;
               }
               found = iterator.next();
            } while (!((ViewModelProvider) found).key.equals(key));

            ViewModelProvider provider = (ViewModelProvider) found;
            ViewModel created;
            if (provider != null) {
               // This branch and the other no-argument lookups call the factory with an empty
               // array from Arrays.copyOf(args, 0).
               created = provider.factory.create(Arrays.copyOf(args, 0));
            } else {
               created = null;
            }

            // A provider that exists but whose factory returns null or another class ends in the
            // same "not registered" exception as a missing provider.
            WalletFeature walletFeature = created instanceof WalletFeature ? (WalletFeature) created : null;
            if (walletFeature == null) {
               throw new IllegalStateException(MapUtils.buildMessage("ViewModel ", key, " is not registered"));
            }

            return new Root(walletFeature);
         }

         if (destination instanceof WithdrawalRequest) {
            Object[] args = new Object[0];
            String qualifiedName = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(TransferViewModel.class).p();
            if (qualifiedName != null) {
               key = qualifiedName;
            }

            Iterator iterator = component.getProviders().iterator();
            Object found;
            do {
               if (!iterator.hasNext()) {
                  found = null;
                  break;
               }
               found = iterator.next();
            } while (!((ViewModelProvider) found).key.equals(key));

            ViewModelProvider provider = (ViewModelProvider) found;
            ViewModel created;
            if (provider != null) {
               created = provider.factory.create(Arrays.copyOf(args, 0));
            } else {
               created = null;
            }

            TransferViewModel transferViewModel = created instanceof TransferViewModel ? (TransferViewModel) created : null;
            if (transferViewModel == null) {
               throw new IllegalStateException(MapUtils.buildMessage("ViewModel ", key, " is not registered"));
            }

            // WithdrawalRequest resolves TransferViewModel, while ChatClosed below resolves
            // InternalTransferViewModel. Each is looked up under its own class name, so the two
            // never share a provider.
            return new AffiliateTransfer(transferViewModel);
         }

         if (destination instanceof ChatClosed) {
            Object[] args = new Object[0];
            String qualifiedName = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(InternalTransferViewModel.class).p();
            if (qualifiedName != null) {
               key = qualifiedName;
            }

            Iterator iterator = component.getProviders().iterator();
            Object found;
            do {
               if (!iterator.hasNext()) {
                  found = null;
                  break;
               }
               found = iterator.next();
            } while (!((ViewModelProvider) found).key.equals(key));

            ViewModelProvider provider = (ViewModelProvider) found;
            ViewModel created;
            if (provider != null) {
               created = provider.factory.create(Arrays.copyOf(args, 0));
            } else {
               created = null;
            }

            InternalTransferViewModel transferViewModel = created instanceof InternalTransferViewModel ? (InternalTransferViewModel) created : null;
            if (transferViewModel == null) {
               throw new IllegalStateException(MapUtils.buildMessage("ViewModel ", key, " is not registered"));
            }

            return new InternalTransfer(transferViewModel);
         }

         if (destination instanceof ChatMessage) {
            Object[] args = new Object[0];
            String qualifiedName = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(PageListFeature.class).p();
            if (qualifiedName != null) {
               key = qualifiedName;
            }

            Iterator iterator = component.getProviders().iterator();
            Object found;
            do {
               if (!iterator.hasNext()) {
                  found = null;
                  break;
               }
               found = iterator.next();
            } while (!((ViewModelProvider) found).key.equals(key));

            ViewModelProvider provider = (ViewModelProvider) found;
            ViewModel created;
            if (provider != null) {
               created = provider.factory.create(Arrays.copyOf(args, 0));
            } else {
               created = null;
            }

            PageListFeature pageListFeature = created instanceof PageListFeature ? (PageListFeature) created : null;
            if (pageListFeature == null) {
               throw new IllegalStateException(MapUtils.buildMessage("ViewModel ", key, " is not registered"));
            }

            // PageListFeature backs TransactionHistory, while ChatAttachment below pairs
            // ReferralProgramViewModel with TransactionHistoryFilter.
            return new TransactionHistory(pageListFeature);
         }

         if (destination instanceof ChatAttachment) {
            Object[] args = new Object[0];
            String qualifiedName = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ReferralProgramViewModel.class).p();
            if (qualifiedName != null) {
               key = qualifiedName;
            }

            Iterator iterator = component.getProviders().iterator();
            Object found;
            do {
               if (!iterator.hasNext()) {
                  found = null;
                  break;
               }
               found = iterator.next();
            } while (!((ViewModelProvider) found).key.equals(key));

            ViewModelProvider provider = (ViewModelProvider) found;
            ViewModel created;
            if (provider != null) {
               created = provider.factory.create(Arrays.copyOf(args, 0));
            } else {
               created = null;
            }

            ReferralProgramViewModel referralViewModel = created instanceof ReferralProgramViewModel ? (ReferralProgramViewModel) created : null;
            if (referralViewModel == null) {
               throw new IllegalStateException(MapUtils.buildMessage("ViewModel ", key, " is not registered"));
            }

            return new TransactionHistoryFilter(referralViewModel);
         }

         // Set by the four branches that build objects directly; every lookup branch returns from
         // inside instead.
         Object screen;
         if (destination instanceof WalletsState) {
            List wallets = ((WalletsState) destination).wallets;
            // Each nested flow gets its own child owner from the extras. Its FlowEventHandler is
            // given 0 here, 1 for replenishment, 2 for withdrawal and 3 for support, always
            // together with this view model.
            LifecycleOwnerWrapper childOwner = owner.withDelegate(extras);
            FlowEventHandler handler = new FlowEventHandler(viewModel, 0);
            FlowController flowController = new FlowController(wallets, childOwner, component, handler);
            screen = new Wallets(flowController);
         } else if (destination instanceof AccountReplenishmentState) {
            PaymentFlowStep initialState = ((AccountReplenishmentState) destination).initialState;
            LifecycleOwnerWrapper childOwner = owner.withDelegate(extras);
            FlowEventHandler handler = new FlowEventHandler(viewModel, 1);
            // The replenishment flow starts at the PaymentFlowStep carried by the destination. In
            // contrast, a PromptItem in FlowViewModelFactory always starts at
            // PaymentFlowStep.AccountReplenishment.
            FlowController flowController = new FlowController(initialState, childOwner, component, handler);
            screen = new AccountReplenishment(flowController);
         } else {
            if (destination instanceof ChatRating) {
               Object[] args = new Object[0];
               String qualifiedName = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(DepositPresenter.class).p();
               if (qualifiedName != null) {
                  key = qualifiedName;
               }

               Iterator iterator = component.getProviders().iterator();
               Object found;
               do {
                  if (!iterator.hasNext()) {
                     found = null;
                     break;
                  }
                  found = iterator.next();
               } while (!((ViewModelProvider) found).key.equals(key));

               ViewModelProvider provider = (ViewModelProvider) found;
               ViewModel created;
               if (provider != null) {
                  created = provider.factory.create(Arrays.copyOf(args, 0));
               } else {
                  created = null;
               }

               DepositPresenter depositPresenter = created instanceof DepositPresenter ? (DepositPresenter) created : null;
               if (depositPresenter == null) {
                  throw new IllegalStateException(MapUtils.buildMessage("ViewModel ", key, " is not registered"));
               }

               // ChatRating resolves a DepositPresenter for DemoAccountReplenishment through a
               // lookup, without a nested flow.
               return new DemoAccountReplenishment(depositPresenter);
            }

            if (destination instanceof AccountWithdrawalState) {
               AccountWithdrawalState withdrawalState = (AccountWithdrawalState) destination;
               WithdrawalFlowStep initialState = withdrawalState.initialState;
               LifecycleOwnerWrapper childOwner = owner.withDelegate(extras);
               // Reads viewModel.source again; it is the same object as component and is cast the
               // same way.
               FinancesComponent flowComponent = (FinancesComponent) viewModel.source;
               boolean navigateFromCryptoNetworkSelection = withdrawalState.navigateFromCryptoNetworkSelection;
               FlowEventHandler handler = new FlowEventHandler(viewModel, 2);
               // The five-argument FlowController also carries navigateFromCryptoNetworkSelection
               // into the nested withdrawal flow.
               FlowController flowController = new FlowController(initialState, childOwner, flowComponent, handler, navigateFromCryptoNetworkSelection);
               screen = new AccountWithdrawal(flowController);
            } else {
               if (destination instanceof CryptoNetworkSelectionState) {
                  boolean isWithdrawal = ((CryptoNetworkSelectionState) destination).isWithdrawal;
                  // isWithdrawal true asks for WalletAction.Withdrawal and false for Deposit. The
                  // returned CryptoNetworkSelectionModel stores the Boolean itself, not the
                  // action.
                  Object[] args = {isWithdrawal ? WalletAction.Withdrawal : WalletAction.Deposit};
                  String qualifiedName = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(PaymentMethodsViewModel.class).p();
                  if (qualifiedName != null) {
                     key = qualifiedName;
                  }

                  Iterator iterator = component.getProviders().iterator();
                  Object found;
                  do {
                     if (!iterator.hasNext()) {
                        found = null;
                        break;
                     }
                     found = iterator.next();
                  } while (!((ViewModelProvider) found).key.equals(key));

                  ViewModelProvider provider = (ViewModelProvider) found;
                  ViewModel created;
                  if (provider != null) {
                     // Hands the factory a fresh one-element array holding the chosen action.
                     created = provider.factory.create(Arrays.copyOf(args, 1));
                  } else {
                     created = null;
                  }

                  PaymentMethodsViewModel paymentMethodsViewModel = created instanceof PaymentMethodsViewModel ? (PaymentMethodsViewModel) created : null;
                  if (paymentMethodsViewModel == null) {
                     throw new IllegalStateException(MapUtils.buildMessage("ViewModel ", key, " is not registered"));
                  }

                  return new CryptoNetworkSelectionModel(isWithdrawal, paymentMethodsViewModel);
               }

               // Any destination not matched above, including a null one, throws
               // NoWhenBranchMatchedException here.
               if (!(destination instanceof ChatTyping)) {
                  throw new NoWhenBranchMatchedException();
               }

               LifecycleOwnerWrapper childOwner = owner.withDelegate(extras);
               // Support takes its source from the SupportComponent of component.appComponent, not
               // from this FinancesComponent.
               SupportComponent supportComponent = component.appComponent.supportComponent();
               FlowEventHandler handler = new FlowEventHandler(viewModel, 3);
               SupportScreenConfig config = SupportScreenConfig.INSTANCE;
               // The support screen gets a new PaymentFlowViewModel built from
               // SupportScreenConfig.INSTANCE, the child owner, the SupportComponent and the
               // handler given 3.
               PaymentFlowViewModel supportViewModel = new PaymentFlowViewModel(config, childOwner, supportComponent, handler);
               screen = new Support(supportViewModel);
            }
         }

         return screen;
      }
      }
   }

   /**
    * changed is not stored; the restart path in invoke always passes androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1).
    */
   public ViewModelFactory(PaymentFlowViewModel viewModel, int changed) {
      this.kind = 0;
      this.viewModel = viewModel;
   }
}
