/*
 * Turns each step of a nested payment flow into its screen object, and also serves as the restart
 * callback that runs ScreenComposables.WrappedScreen again. The mapping role reads the owner and
 * FinancesComponent from the FlowController it was built with. Most steps are served by scanning
 * component.getProviders() for the first provider keyed by the qualified name of the wanted class,
 * calling that provider's factory with the step's values and wrapping the result. The remaining
 * steps build a nested FlowController or an OTP component directly, or return the shared
 * IdentityMapperHolder instance. Which role runs is fixed at construction by kind.
 */
package app.cabinet.ui;

import app.auth.keys.UniversalAuth;

import callbacks.FlowCallback;

import lifecycle.state.CreationExtras;

import app.crypto.PaymentMethodsViewModel;
import app.crypto.WalletAction;

import app.di6.FinancesComponent;
import app.di6.FinancesProvider;

import app.feature.FeatureStore;

import app.account.flow.FlowController;

import app.coroutine2.MapUtils;

import app.di4.OtpModule;

import app.navigation9.LifecycleOwnerWrapper;

import app.deposit.ui.PaymentFlowStep;

import app.registry.ViewModelProvider;

import app.profile.security.ProfileSecurityViewModel;

import app.ui5.StageScreenModel;

import app.coroutine.ViewModel;

import app.coroutines2.WalletViewModel;

import withdrawalflow.AccountReplenishment;
import withdrawalflow.AccountWithdrawal;
import withdrawalflow.AccountWithdrawalState;
import app.payment.AddWalletDetails;
import app.payment.AddWalletMethod;
import app.payment.CryptoNetworkSelection;
import withdrawalflow.CryptoNetworkSelectionState;
import app.payment.IdentityMapper;
import withdrawalflow.IdentityMapperHolder;
import app.payment.MethodSelection;
import withdrawalflow.MethodSelectionMarker;
import app.payment.OptionStepItem;
import app.payment.OtpComponent;
import app.payment.OtpWithType;
import app.payment.PromptItem;
import app.payment.WalletVerificationDetails;
import app.payment.WalletVerificationId;

import withdrawalmethods.DestinationMethod;
import app.withdrawal.WithdrawalMethodType;

import app.finance.SuccessWithdrawal;

import java.util.Arrays;
import java.util.Iterator;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FlowViewModelFactory implements Function2 {
   /**
    * Selects the branch of invoke: 0 comes from the two-argument constructor and runs
    * WrappedScreen again. Every other value, which is 1 from the one-argument constructor, maps a
    * step to its screen.
    */
   public final int kind;
   /**
    * Used by both roles: kind 0 passes it to WrappedScreen, while the mapping role reads its owner
    * and source and hands it on to the nested flows built for PromptItem and OtpWithType steps.
    */
   public final FlowController flowController;

   /**
    * Builds the mapping role, whose invoke expects an OptionStepItem in arg1 and CreationExtras in
    * arg2.
    */
   public FlowViewModelFactory(FlowController flowController) {
      this.kind = 1;
      this.flowController = flowController;
   }

   @Override
   public final Object invoke(Object arg1, Object arg2) {
      int kind = this.kind;
      switch (kind) {
      case 0: {
         // In this role arg1 is the composer handed in by the restart scope, and arg2 is ignored.
         c2.n_2 composer = (c2.n_2) arg1;
         int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
         // The flags are always androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1), whatever changed was at construction.
         ScreenComposables.WrappedScreen(this.flowController, composer, updatedFlags);
         return Unit.INSTANCE;
      }
      default: {
         // Both casts below throw ClassCastException when the controller's owner is not a
         // LifecycleOwnerWrapper or its source is not a FinancesComponent, and they run before any
         // step is examined.
         FlowController flowController = this.flowController;
         LifecycleOwnerWrapper owner = (LifecycleOwnerWrapper) flowController.owner;
         FinancesComponent component = (FinancesComponent) flowController.source;
         OptionStepItem step = (OptionStepItem) arg1;
         CreationExtras extras = (CreationExtras) arg2;
         // Set at most once per call, because exactly one branch below runs and each one ends in a
         // return or in screen. When the Kotlin class reports no qualified name, key keeps this
         // initial value.
         String key = "";
         // Each lookup branch follows the same steps: pick the wanted class, scan the providers
         // for a matching key, call the factory with the step's values, and require a result of
         // that class.
         if (step instanceof AccountWithdrawalState) {
            // Resolve the view model registered under the class's qualified name
            Object[] args = {((AccountWithdrawalState) step).navigateFromCryptoNetworkSelection};
            String qualifiedName = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(FeatureStore.class).p();
            if (qualifiedName != null) {
               key = qualifiedName;
            }

            // Linear scan in list order: the first provider whose key equals key wins, so a later
            // duplicate is never reached. With an empty list or no match, found ends as null. Each
            // element is cast to ViewModelProvider, which throws if the list holds any other type.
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
               // Arrays.copyOf with the array's own length hands the factory a fresh one-element
               // array holding navigateFromCryptoNetworkSelection.
               created = provider.factory.create(Arrays.copyOf(args, 1));
            } else {
               created = null;
            }

            // Three cases end in the exception below: no provider matched, the factory returned
            // null, or it returned another class. All three produce the same "not registered"
            // message, so a provider keyed by FeatureStore's name whose factory yields some other
            // view model still throws here.
            FeatureStore featureStore = created instanceof FeatureStore ? (FeatureStore) created : null;
            if (featureStore == null) {
               throw new IllegalStateException(MapUtils.buildMessage("ViewModel ", key, " is not registered"));
            }

            return new AccountWithdrawal(featureStore);
         }

         // Same lookup with no step values: Arrays.copyOf(args, 0) passes an empty array to the
         // ProfileSecurityViewModel factory.
         if (step instanceof MethodSelectionMarker) {
            Object[] args = new Object[0];
            String qualifiedName = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ProfileSecurityViewModel.class).p();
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

            ProfileSecurityViewModel securityViewModel = created instanceof ProfileSecurityViewModel ? (ProfileSecurityViewModel) created : null;
            if (securityViewModel == null) {
               throw new IllegalStateException(MapUtils.buildMessage("ViewModel ", key, " is not registered"));
            }

            return new MethodSelection(securityViewModel);
         }

         if (step instanceof WalletVerificationId) {
            // walletId goes both to the StageScreenModel factory and into
            // WalletVerificationDetails, so the screen and its model are built from the same id.
            String walletId = ((WalletVerificationId) step).walletId;
            Object[] args = {walletId};
            String qualifiedName = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(StageScreenModel.class).p();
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
               created = provider.factory.create(Arrays.copyOf(args, 1));
            } else {
               created = null;
            }

            StageScreenModel stageScreenModel = created instanceof StageScreenModel ? (StageScreenModel) created : null;
            if (stageScreenModel == null) {
               throw new IllegalStateException(MapUtils.buildMessage("ViewModel ", key, " is not registered"));
            }

            return new WalletVerificationDetails(walletId, stageScreenModel);
         }

         // Set only by the PromptItem, OtpWithType and IdentityMapper branches; every other branch
         // returns from inside.
         Object screen;
         if (step instanceof PromptItem) {
            // A PromptItem needs no provider lookup. It starts a nested FlowController at
            // PaymentFlowStep.AccountReplenishment, with a child owner derived from the extras,
            // the same component, and a last argument built around this controller.
            screen = new AccountReplenishment(new FlowController(PaymentFlowStep.AccountReplenishment, owner.withDelegate(extras), component, new f80.q0_2(1, flowController)));
         } else {
            if (step instanceof AddWalletMethod) {
               String method = ((AddWalletMethod) step).method;
               Object[] args = {method};
               String qualifiedName = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(WalletViewModel.class).p();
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
                  created = provider.factory.create(Arrays.copyOf(args, 1));
               } else {
                  created = null;
               }

               WalletViewModel walletViewModel = created instanceof WalletViewModel ? (WalletViewModel) created : null;
               if (walletViewModel == null) {
                  throw new IllegalStateException(MapUtils.buildMessage("ViewModel ", key, " is not registered"));
               }

               return new AddWalletDetails(method, walletViewModel);
            }

            if (step instanceof OtpWithType) {
               OtpWithType otpStep = (OtpWithType) step;
               String method = otpStep.method;
               SuccessWithdrawal transferResultData = otpStep.transferResultData;
               String otpType = otpStep.otpType;
               // transferResultData is dereferenced without a check, so an OtpWithType whose
               // transferResultData is null throws NullPointerException here.
               DestinationMethod destinationMethod = transferResultData.destinationMethod;
               // isCrypto is true only when the result carries a destination method whose type is
               // Crypto. A null destinationMethod gives false instead of throwing.
               boolean isCrypto = (destinationMethod != null ? destinationMethod.methodType : null) == WithdrawalMethodType.Crypto;
               // The OTP screen wraps a PaymentFlowViewModel built from four parts: the
               // UniversalAuth settings, a child owner from the extras, an OtpModule fetched from
               // component.cache under a fixed string key with a FinancesProvider over this
               // component passed alongside, and a FlowCallback carrying this controller, the
               // transfer result, method and otpType.
               screen = new OtpComponent(new PaymentFlowViewModel(new UniversalAuth(method, otpType, isCrypto), owner.withDelegate(extras),
                     (OtpModule) component.cache.getOrCreate("@WithdrawalOtpcom.garmetor.common.feature.otp.routing.di.OtpFlowComponent",
                     new FinancesProvider(component, 15)), new FlowCallback(flowController, transferResultData, method, otpType, 2)));
            } else {
               // Any step type not checked above or here reaches NoWhenBranchMatchedException.
               // That includes a null step, since instanceof is false for null.
               if (!(step instanceof IdentityMapper)) {
                  if (!(step instanceof CryptoNetworkSelectionState)) {
                     throw new NoWhenBranchMatchedException();
                  }

                  WalletAction action;
                  // accountsSelection true asks the factory for WalletAction.WithdrawalAccounts
                  // and false asks for Withdrawal. The same action is also stored in the returned
                  // CryptoNetworkSelection.
                  if (((CryptoNetworkSelectionState) step).accountsSelection) {
                     action = WalletAction.WithdrawalAccounts;
                  } else {
                     action = WalletAction.Withdrawal;
                  }

                  Object[] args = {action};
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
                     created = provider.factory.create(Arrays.copyOf(args, 1));
                  } else {
                     created = null;
                  }

                  PaymentMethodsViewModel paymentMethodsViewModel = created instanceof PaymentMethodsViewModel ? (PaymentMethodsViewModel) created : null;
                  if (paymentMethodsViewModel == null) {
                     throw new IllegalStateException(MapUtils.buildMessage("ViewModel ", key, " is not registered"));
                  }

                  return new CryptoNetworkSelection(action, paymentMethodsViewModel);
               }

               // IdentityMapper steps get the INSTANCE held by IdentityMapperHolder instead of a
               // new screen, so each such step returns that same reference.
               screen = IdentityMapperHolder.INSTANCE;
            }
         }

         return screen;
      }
      }
   }

   /**
    * changed is not stored; kind 0 always recomposes with androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1).
    */
   public FlowViewModelFactory(FlowController flowController, int changed) {
      this.kind = 0;
      this.flowController = flowController;
   }
}
