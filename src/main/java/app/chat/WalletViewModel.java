/*
 * Builds the wallet list screen from three injected sources. b starts a builder keyed by the
 * WalletsViewState class, sets an initial state and init action, and appends one handler per
 * source to the list kept under that class in screen.d. The sources are the refresh, back, details
 * and add-wallet intents read through WalletIntents property references, the wallets and
 * sortedWallets flows of walletStore, and a flow joining portfolioSource.accountFlow with the
 * WalletsAdding flag. Once all handlers are added, b turns the builder into a transition graph,
 * and f returns the same WalletIntents that those property references read.
 */
package app.chat;

import app.actions.ActionHandlerContinuation;
import app.actions.ActionSuspendLambda;

import app.actions3.AddWalletViewModel;

import binding.IntentBinder;

import callbacks.ViewModelCallback;

import com.google.android.gms.internal.measurement.e4_2;

import app.auth.remote.FlowCombiner;

import content.Currency;

import app.cabinet.copying.LambdaDispatcher;

import featureflags.WalletsAdding;

import app.continuation2.FlagResolver;

import app.flowutil.FlowUtilsKt;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

import jb0.n1_2;

import kotlin.Pair;
import kotlin.reflect.KClass;

import app.feedback.AppStateLambda;

import loading.LoadingBinder;

import app.ui.compose2.FlowActionMapper;

import s70.f0_2;

import app.screen.ComposableScreenLambda;

import app.payment3.TransferViewModel;

import app.ui2.TransitionKt;

import app.coroutine2.MapUtils;

public final class WalletViewModel extends jd0.e_2 {
   public final AddWalletViewModel walletStore;
   public final TransferViewModel portfolioSource;
   public final FlagResolver settingsSource;
   /**
    * One instance per view model, and f returns it on every call rather than making a new one.
    */
   public final WalletIntents intents = new WalletIntents();

   @Override
   public final de.l f() {
      return this.intents;
   }

   @Override
   public final fd0.a_2 b() {
      KClass stateClass;
      // stateClass is captured here and used as the single key for every handler list below.
      k8.m_2 screen = new k8.m_2(stateClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(WalletsViewState.class));
      f0_2 emptyList = f0_2.a;
      Currency currency = Currency.INSTANCE;
      // Starts from Currency.INSTANCE, f0_2.a and all three booleans false.
      WalletsViewState initialState = new WalletsViewState(currency, emptyList, false, false, false);
      ActionSuspendLambda initAction = new ActionSuspendLambda(this, null, 8);
      screen.c = new Pair<>(initialState, initAction);
      n1_2 refreshIntents = this.i(RefreshProperty.instance);
      fd0.h_2 event = new fd0.h_2(refreshIntents);
      // Refresh intents run RefreshActionLambda case 1, which calls g1_2.c with
      // walletStore.formState and SkipCache.
      event.c = new RefreshActionLambda(this, null, 1);
      // Handlers are collected per state class, the list is created on first use
      LinkedHashMap handlers = (LinkedHashMap)screen.d;
      Object existing = handlers.get(stateClass);
      ((Collection)(List)(existing == null ? MapUtils.putNewList(handlers, stateClass) : existing)).add(event);
      AddWalletViewModel walletStore = this.walletStore;
      // walletStore.formState is bound twice, first through IntentBinder and then through
      // LoadingBinder, each with its own mapper and lambda indices.
      IntentBinder.bindFlow(screen, walletStore.formState, new LambdaDispatcher(22, this), null, new FlowActionMapper(10), new ComposableScreenLambda(8), null, null, 100);
      LoadingBinder.bind(screen, walletStore.formState, new FlowActionMapper(11), new ComposableScreenLambda(9), new e4_2(new ViewModelCallback(8, this)), 48);
      jb0.i_2 walletAction = walletStore.wallets;
      fd0.h_2 event1 = new fd0.h_2(walletAction);
      event1.b = new AppContainer(3, null, 0);
      Object existing1 = handlers.get(stateClass);
      ((Collection)(List)(existing1 == null ? MapUtils.putNewList(handlers, stateClass) : existing1)).add(event1);
      jb0.i_2 sortedAction = walletStore.sortedWallets;
      fd0.h_2 event2 = new fd0.h_2(sortedAction);
      event2.b = new AppContainer(3, null, 1);
      Object existing2 = handlers.get(stateClass);
      ((Collection)(List)(existing2 == null ? MapUtils.putNewList(handlers, stateClass) : existing2)).add(event2);
      // The account flow is transformed, then handed to FlowCombiner with the WalletsAdding flag
      // flow and a DormantOption. ApplyFlagLambda case 0 casts each update to a Boolean, so this
      // combination must produce Boolean values or the handler throws.
      jb0.i_2 addAction = FlowUtilsKt.transform(this.portfolioSource.accountFlow, new AppStateLambda(2, null, 25));
      jb0.i_2 option = this.settingsSource.observe(WalletsAdding.WalletsAdding);
      DormantOption fallbackValue = new DormantOption(3, null, 0);
      FlowCombiner combined = new FlowCombiner(addAction, option, fallbackValue, 1);
      fd0.h_2 event3 = new fd0.h_2(combined);
      event3.b = new ApplyFlagLambda(3, null, 0);
      Object existing3 = handlers.get(stateClass);
      ((Collection)(List)(existing3 == null ? MapUtils.putNewList(handlers, stateClass) : existing3)).add(event3);
      n1_2 backIntents = this.i(NavigateBackProperty.instance);
      fd0.h_2 event4 = new fd0.h_2(backIntents);
      // Back intents reuse RefreshActionLambda with index 0, which calls j on this view model
      // instead of touching walletStore.
      event4.c = new RefreshActionLambda(this, null, 0);
      Object existing4 = handlers.get(stateClass);
      ((Collection)(List)(existing4 == null ? MapUtils.putNewList(handlers, stateClass) : existing4)).add(event4);
      n1_2 detailsIntents = this.i(NavigateToDetailsProperty.instance);
      fd0.h_2 event5 = new fd0.h_2(detailsIntents);
      event5.c = new ActionHandlerContinuation(this, null, 11);
      Object existing5 = handlers.get(stateClass);
      ((Collection)(List)(existing5 == null ? MapUtils.putNewList(handlers, stateClass) : existing5)).add(event5);
      n1_2 addWalletIntents = this.i(AddWalletProperty.instance);
      fd0.h_2 event6 = new fd0.h_2(addWalletIntents);
      event6.c = new FlowStepResult(this, null, 0);
      Object existing6 = handlers.get(stateClass);
      ((Collection)(List)(existing6 == null ? MapUtils.putNewList(handlers, stateClass) : existing6)).add(event6);
      // Built from the screen only after both bindings and all seven handler entries are in place.
      fd0.f_2 graph = TransitionKt.buildTransitionGraph(screen);
      return new fd0.a_2(graph);
   }

   /**
    * Only stores the dependencies; nothing is read from them until b runs, and b dereferences all
    * three, so none may be null.
    */
   public WalletViewModel(AddWalletViewModel walletStore, TransferViewModel portfolioSource, FlagResolver settingsSource) {
      this.walletStore = walletStore;
      this.portfolioSource = portfolioSource;
      this.settingsSource = settingsSource;
   }
}
