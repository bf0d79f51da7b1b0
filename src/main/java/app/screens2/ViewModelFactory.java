/*
 * A Function2 that either renders or builds a screen, depending on kind. Kind 0 draws the owner's
 * state through OverviewKt.ShowState with the given composer. Kind 1 turns an AccountKind tab plus
 * extras into a screen object. Five tab types fetch their view model from the ViewModelProvider
 * list in the owner's ModuleArgs, matched by a key taken from the view model's class, and wrap it.
 * The finances and traders tabs build their view models directly from the owner's lifecycle
 * wrapper and parent component, and the web tab only carries its URL.
 */
package app.screens2;

import java.util.Arrays;
import java.util.Iterator;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import accountfilter.TradeStateFactory;
import app.dashboard.state.SettingsViewModel;
import app.cabinet.ui.PaymentFlowViewModel;
import app.account2.CreateAccountViewModel;
import app.trading.intent.AccountDetailsViewModel;
import app.trader2.TraderScreen;
import app.navigation4.NavigationFeature;
import app.registry.ViewModelProvider;
import app.di6.ModuleArgs;
import app.di7.AppComponent2;
import trading.TradeState2;
import app.account5.Account2;
import app.account5.AccountSettings;
import app.navigation9.LifecycleOwnerWrapper;

public final class ViewModelFactory implements Function2 {
  /**
   * 0 renders and 1 builds screens; only the constructors set it.
   */
  public final int kind;
  /**
   * Supplies the state shown by kind 0, and the lifecycle owner, ModuleArgs and AccountModel
   * callbacks used by kind 1.
   */
  public final StateViewModel owner;

  /**
   * The single-argument form gives a screen-building factory (kind 1).
   */
  public ViewModelFactory(StateViewModel stateViewModel) {
    this.kind = 1;
    this.owner = stateViewModel;
  }

  /**
   * Arguments are unchecked: each branch casts p1 and p2 to the types it expects, so wrong types
   * fail with ClassCastException.
   */
  @Override
  public final Object invoke(Object p1, Object p2) {
    Object settingsViewModel;
    Object execute;
    switch (this.kind) {
      case 0:
        // p2 is cast to Integer and dereferenced only as a check, so a null or non-Integer p2
        // throws before rendering; its value is otherwise ignored, and ShowState receives
        // updateChangedFlags(1).
        c2.n_2 composer = (c2.n_2) p1;
        ((Integer) p2).getClass();
        StateViewModel stateViewModel = this.owner;
        OverviewKt.ShowState(stateViewModel, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.a;
      default:
        // This cast runs for every tab, so a non-null lifecycleOwner of another type throws
        // ClassCastException even in branches that never use the wrapper.
        LifecycleOwnerWrapper lifecycleOwnerWrapper = (LifecycleOwnerWrapper) this.owner.lifecycleOwner;
        ModuleArgs moduleArgs = this.owner.source;
        AccountKind tab = (AccountKind) p1;
        n9.d_2 extras = (n9.d_2) p2;
        String name;
        // Screens backed by a registered view model look it up by class name
        if (tab instanceof InternalTransferOption) {
          // InternalTransferOption needs no factory arguments, so an empty array is passed.
          Object[] copyOf = new Object[0];
          name = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(TradeStateFactory.class).p();
          if (name == null) {
            name = "";
          }
          // Takes the first provider whose key equals name and ignores any later duplicates; an
          // exhausted iterator leaves next null.
          Iterator it = moduleArgs.getSelected().iterator();
          Object next;
          do {
            if (!it.hasNext()) {
              next = null;
              break;
            }
            next = it.next();
          } while (!((ViewModelProvider) next).key.equals(name));
          ViewModelProvider viewModelProvider = (ViewModelProvider) next;
          jd0.e_2 execute2;
          if (viewModelProvider != null) {
            // Arrays.copyOf hands the factory a fresh array of the same length, here zero.
            execute2 = viewModelProvider.factory.execute(Arrays.copyOf(copyOf, 0));
          } else {
            execute2 = null;
          }
          // A missing provider and a factory result of the wrong type end the same way, in an
          // IllegalStateException built with name.
          TradeStateFactory settingsViewModel2 = execute2 instanceof TradeStateFactory ? (TradeStateFactory) execute2 : null;
          if (settingsViewModel2 != null) {
            settingsViewModel = new List2(settingsViewModel2);
          } else {
            throw new IllegalStateException(m6.n0.r("ViewModel ", name, " is not registered"));
          }
          return settingsViewModel;
        }
        // The same lookup, keyed on CreateAccountViewModel and also with no arguments; the result
        // is wrapped in CreateAccountEvent.
        if (tab instanceof CreateAccountScreen) {
          Object[] copyOf = new Object[0];
          name = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(CreateAccountViewModel.class).p();
          if (name == null) {
            name = "";
          }
          Iterator it3 = moduleArgs.getSelected().iterator();
          Object next;
          do {
            if (!it3.hasNext()) {
              next = null;
              break;
            }
            next = it3.next();
          } while (!((ViewModelProvider) next).key.equals(name));
          ViewModelProvider viewModelProvider2 = (ViewModelProvider) next;
          jd0.e_2 execute2;
          if (viewModelProvider2 != null) {
            execute2 = viewModelProvider2.factory.execute(Arrays.copyOf(copyOf, 0));
          } else {
            execute2 = null;
          }
          CreateAccountViewModel settingsViewModel3 = execute2 instanceof CreateAccountViewModel ? (CreateAccountViewModel) execute2 : null;
          if (settingsViewModel3 != null) {
            settingsViewModel = new CreateAccountEvent(settingsViewModel3);
          } else {
            throw new IllegalStateException(m6.n0.r("ViewModel ", name, " is not registered"));
          }
          return settingsViewModel;
        }
        if (tab instanceof DetailsScreen) {
          Account2 account2 = ((DetailsScreen) tab).account;
          // The account is the single factory argument and also goes into Details. For a
          // DetailsScreen holding account A, the provider keyed by AccountDetailsViewModel's name
          // gets a copy of {A}, and the result is Details(A, vm).
          Object[] copyOf = {account2};
          name = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(AccountDetailsViewModel.class).p();
          if (name == null) {
            name = "";
          }
          Iterator it2 = moduleArgs.getSelected().iterator();
          Object next;
          do {
            if (!it2.hasNext()) {
              next = null;
              break;
            }
            next = it2.next();
          } while (!((ViewModelProvider) next).key.equals(name));
          ViewModelProvider viewModelProvider3 = (ViewModelProvider) next;
          jd0.e_2 execute2;
          if (viewModelProvider3 != null) {
            execute2 = viewModelProvider3.factory.execute(Arrays.copyOf(copyOf, 1));
          } else {
            execute2 = null;
          }
          AccountDetailsViewModel settingsViewModel4 = execute2 instanceof AccountDetailsViewModel ? (AccountDetailsViewModel) execute2 : null;
          if (settingsViewModel4 != null) {
            settingsViewModel = new Details(account2, settingsViewModel4);
          } else {
            throw new IllegalStateException(m6.n0.r("ViewModel ", name, " is not registered"));
          }
          return settingsViewModel;
        }
        if (tab instanceof TradingActivation2) {
          TradingActivation2 pair = (TradingActivation2) tab;
          Account2 account = pair.account;
          TraderScreen traderScreen = pair.navigateFrom;
          // Account and navigateFrom go to the SettingsViewModel factory in that order, and the
          // same two values go into TradingActivation.
          Object[] copyOf = {account, traderScreen};
          name = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SettingsViewModel.class).p();
          if (name == null) {
            name = "";
          }
          Iterator it3 = moduleArgs.getSelected().iterator();
          Object next;
          do {
            if (!it3.hasNext()) {
              next = null;
              break;
            }
            next = it3.next();
          } while (!((ViewModelProvider) next).key.equals(name));
          ViewModelProvider viewModelProvider4 = (ViewModelProvider) next;
          jd0.e_2 execute2;
          if (viewModelProvider4 != null) {
            execute2 = viewModelProvider4.factory.execute(Arrays.copyOf(copyOf, 2));
          } else {
            execute2 = null;
          }
          SettingsViewModel settingsViewModel5 = execute2 instanceof SettingsViewModel ? (SettingsViewModel) execute2 : null;
          if (settingsViewModel5 != null) {
            settingsViewModel = new TradingActivation(account, traderScreen, settingsViewModel5);
          } else {
            throw new IllegalStateException(m6.n0.r("ViewModel ", name, " is not registered"));
          }
          return settingsViewModel;
        }
        // SettingsScreen resolves a NavigationFeature provider with its AccountSettings as the
        // only argument and pairs the two in Settings2.
        if (tab instanceof SettingsScreen) {
          SettingsScreen settingsScreen = (SettingsScreen) tab;
          AccountSettings settings = settingsScreen.settings;
          Object[] copyOf = {settings};
          name = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(NavigationFeature.class).p();
          if (name == null) {
            name = "";
          }
          Iterator it3 = moduleArgs.getSelected().iterator();
          Object next;
          do {
            if (!it3.hasNext()) {
              next = null;
              break;
            }
            next = it3.next();
          } while (!((ViewModelProvider) next).key.equals(name));
          ViewModelProvider viewModelProvider5 = (ViewModelProvider) next;
          jd0.e_2 execute2;
          if (viewModelProvider5 != null) {
            execute2 = viewModelProvider5.factory.execute(Arrays.copyOf(copyOf, 1));
          } else {
            execute2 = null;
          }
          NavigationFeature settingsViewModel6 = execute2 instanceof NavigationFeature ? (NavigationFeature) execute2 : null;
          if (settingsViewModel6 != null) {
            settingsViewModel = new Settings2(settings, settingsViewModel6);
          } else {
            throw new IllegalStateException(m6.n0.r("ViewModel ", name, " is not registered"));
          }
          return settingsViewModel;
        }
        // The remaining tab types bypass the registry, so no "not registered" error can arise
        // here; moduleArgs.parent must be an AppComponent2 for the finances and traders branches.
        if (tab instanceof FinancesWrapper) {
          FinancesWrapper accountKind = (FinancesWrapper) tab;
          // Extras reach the view model only through lifecycleOwnerWrapper.withDelegate;
          // AccountModel gets the owner with 0 here and with 1 in the traders branch.
          execute = new Finances(new PaymentFlowViewModel(accountKind.state, lifecycleOwnerWrapper.withDelegate(extras),
                                                          ((AppComponent2) moduleArgs.parent).authNavigator(),
                                                          new AccountModel(this.owner, 0)));
        } else if (tab instanceof TradersState2) {
          // Mirrors the finances branch, but takes navigationRouter instead of authNavigator from
          // the parent component.
          TradersState2 tradersState2 = (TradersState2) tab;
          execute = new TradersComponent(
              new TradeState2(tradersState2.state, lifecycleOwnerWrapper.withDelegate(extras),
                              ((AppComponent2) moduleArgs.parent).navigationRouter(),
                              new AccountModel(this.owner, 1)));
        } else {
          // The checks run in order, so a tab matching several types takes the first branch; a tab
          // of none of the eight types throws NoWhenBranchMatchedException.
          if (!(tab instanceof WebViewUrlState)) {
            throw new NoWhenBranchMatchedException();
          }
          execute = new WebViewUrlTab(((WebViewUrlState) tab).url);
        }
    }
    // Reached only by the finances, traders and web branches, since the registry branches return
    // from inside their own blocks.
    return execute;
  }

  // The int argument only selects this constructor; the kind is always 0.
  public ViewModelFactory(StateViewModel stateViewModel, int defPrefix) {
    this.kind = 0;
    this.owner = stateViewModel;
  }
}
