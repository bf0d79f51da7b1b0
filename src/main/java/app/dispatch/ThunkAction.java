/*
 * No-argument callback that folds many small UI actions into one class: kind selects the branch in
 * invoke, receiver is the object acted on and argument is the value handed to it. Both fields are
 * cast inside each branch, so pairing a kind with objects of the wrong types fails with
 * ClassCastException only when invoke runs. Every branch returns Unit except 6, which returns a
 * Boolean, and 13, which returns the serialized container.
 */
package app.dispatch;

import accountfilter.AccountFilterIntents;

import android.net.ConnectivityManager;

import androidx.glance.appwidget.protobuf.g1_2;

import app.account.flow.MultiCaseFunction;

import app.account.ui2.BalanceModeSetter;

import app.account5.Account2;
import app.account5.CompletionStatus;

import app.attachment.DocumentUploadViewModel;

import app.chart.model.Opened;
import app.chart.model.Position;

import app.chartui.InstrumentUi;

import app.common.Dispatcher;

import app.ralvovo.model.InvestmentPortfolio;

import app.core.VisibilityHolder;

import app.dashboard.state.ScreenAction;
import app.dashboard.state.SettingsIntents;

import app.feedback2.ActionContent;
import app.feedback2.ConfirmContent;

import app.filters.ui.TraderFeatureModel;
import app.filters.ui.TraderViewState;

import app.finance.model.Button2;
import app.finance.model.TransferDirection;

import app.flow.FlowObserver;

import app.flow.transform.AccountModePresenter;

import app.globalsearch.GlobalSearchIntents;
import app.globalsearch.SearchViewState;
import app.globalsearch.TradeViewModel;

import app.menu.FeedbackAction;
import app.menu.GenericAction;
import app.menu.MenuActionListener;
import app.menu.MenuItem2;
import app.menu.MoreMenuItem;
import app.menu.NewYearContestMenuItem;
import app.menu.RegistrationMenuItem;
import app.menu.SupportMenuItem;
import app.menu.SyncLocaleMenuItem;

import app.sessions.SessionDetailsModel;

import app.session.model.UserSession;

import app.tasks.SuspendBlock;

import app.trader.Trader2;

import app.trading.NetworkStateCallback;
import app.trading.TradingSessionState;

import app.trading.model.TradingModel;

import app.ui.compose2.ComposeEvent;

import app.ui2.ContainerSerializer;

import app.task.z0_2;

import cache.CacheKey;

import cache.model.AccountId;
import cache.model.CacheMode;
import cache.model.Symbol;
import cache.model.UserId;

import com.arkivanov.essenty.statekeeper.SerializableContainer;

import app.coroutine.state.b0_2;
import app.coroutine.state.e0_2;

import glance.GlanceUtils;

import java.util.HashMap;
import java.util.Locale;

import k1.u_2;
import k1.v_2;

import loader.ScreenLoader;

import locale.LocaleUpdater;

import o3.x0_2;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.serialization.SerializationStrategy;

import s70.d0_2;
import s70.o0_2;

public final class ThunkAction implements Function0 {
  public final Object argument;
  public final Object receiver;
  public final int kind;

  /**
   * Any kind not matched by a case, including negative values and values above 28, falls to the
   * default branch, which expects an x0_2 receiver and a Button2 argument.
   */
  public ThunkAction(int i, Object obj, Object obj2) {
    this.kind = i;
    this.receiver = obj;
    this.argument = obj2;
  }

  /**
   * Builds the menu-click action with kind 26; receiver is the item and argument is the listener.
   */
  public ThunkAction(MenuItem2 menuItem, MenuActionListener menuActionListener, FlowObserver flowObserver) {
    this.kind = 26;
    this.receiver = menuItem;
    this.argument = menuActionListener;
  }

  @Override
  public final Object invoke() {
    switch (this.kind) {
      case 0:
        ((Function1) this.receiver).invoke(new ScreenContainerLocal(((Tab) this.argument).id));
        return Unit.a;
      case 1:
        b0_2 coroutineScope = (b0_2) this.receiver;
        VisibilityHolder visibilityHolder = (VisibilityHolder) this.argument;
        e0_2.u(coroutineScope, null, null, new SuspendBlock(visibilityHolder, null, 0), 3);
        // The holder is marked handled right after e0_2.u returns, in the same call that passed
        // the holder to SuspendBlock.
        visibilityHolder.setHandled();
        return Unit.a;
      // Cases 2 and 3 do the same thing: they unregister the callback from the session's
      // ConnectivityManager. The platform throws IllegalArgumentException if that callback is not
      // currently registered, so running either case twice for one registration throws.
      case 2:
        ((ConnectivityManager) ((TradingSessionState) this.receiver).connectivityManager).unregisterNetworkCallback((NetworkStateCallback) this.argument);
        return Unit.a;
      case 3:
        ((ConnectivityManager) ((TradingSessionState) this.receiver).connectivityManager).unregisterNetworkCallback((NetworkStateCallback) this.argument);
        return Unit.a;
      case 4:
        ((AccountFilterIntents) this.receiver).confirmAccountRemove.send((Account2) this.argument);
        return Unit.a;
      case 5:
        ((AccountFilterIntents) this.receiver).confirmResetStatistics.send((AccountId) this.argument);
        return Unit.a;
      case 6:
        k1.e0_2 calendarHolder = (k1.e0_2) this.receiver;
        int intValue = ((Number) ((z0_2) this.argument).getValue()).intValue();
        u_2 calendarModel = calendarHolder.h();
        boolean z = false;
        // With n equal to 0 the result stays false. Otherwise it is true when the observed value
        // is 0, or when n minus the a of the v_2 that d0_2.N picks from k, minus 1, is at most 6.
        // For example, n = 10 and a = 2 give 7, so only an observed value of 0 yields true.
        if (calendarModel.n != 0) {
          int last = (calendarModel.n - ((v_2) d0_2.N(calendarModel.k)).a) - 1;
          if (intValue == 0 || last <= 6) {
            z = true;
          }
        }
        return Boolean.valueOf(z);
      case 7:
        ((Function1) this.receiver).invoke((ComposeEvent) this.argument);
        return Unit.a;
      case 8:
        ((LocaleUpdater) this.receiver).update(false, (Locale) this.argument);
        return Unit.a;
      case 9:
        ((SettingsIntents) this.receiver).checkCondition.send((CompletionStatus) this.argument);
        return Unit.a;
      case 10:
        AccountModePresenter accountModePresenter = (AccountModePresenter) this.receiver;
        ScreenAction screenAction = (ScreenAction) this.argument;
        // The presenter is closed before the action runs; cases 17 and 18 keep the same order with
        // a BalanceModeSetter.
        accountModePresenter.close();
        screenAction.invoke();
        return Unit.a;
      case 11:
        ((MultiCaseFunction) this.receiver).invoke(((Opened) (Position) this.argument).order);
        return Unit.a;
      case 12:
        ((Function1) this.receiver).invoke((TransferDirection) this.argument);
        return Unit.a;
      case 13:
        // Returns the serialized form of the container under the given strategy instead of Unit.
        return ContainerSerializer.serialize((SerializableContainer) this.receiver, (SerializationStrategy) this.argument);
      case 14:
        ((SessionDetailsModel) this.receiver).confirmSessionDeletion.send((UserSession) this.argument);
        return Unit.a;
      case 15:
        ((Function1) this.receiver).invoke(this.argument);
        return Unit.a;
      case 16:
        ((Function1) this.receiver).invoke((TradingModel) this.argument);
        return Unit.a;
      case 17:
        AccountModePresenter accountModePresenter2 = (AccountModePresenter) this.receiver;
        BalanceModeSetter balanceModeSetter = (BalanceModeSetter) this.argument;
        accountModePresenter2.close();
        balanceModeSetter.invoke();
        return Unit.a;
      case 18:
        AccountModePresenter accountModePresenter3 = (AccountModePresenter) this.receiver;
        BalanceModeSetter balanceModeSetter2 = (BalanceModeSetter) this.argument;
        accountModePresenter3.close();
        balanceModeSetter2.invoke();
        return Unit.a;
      case 19:
        ((GlobalSearchIntents) this.receiver).selectTraderIntent.send(new UserId(((Trader2) this.argument).traderId));
        return Unit.a;
      case 20:
        ((GlobalSearchIntents) this.receiver).selectInstrumentIntent.send(new Symbol(((InstrumentUi) this.argument).symbol));
        return Unit.a;
      case 21:
        TradeViewModel tradeViewModel = (TradeViewModel) this.receiver;
        // Hands the view state's current search query, along with the repository's flow, to
        // g1_2.c.
        g1_2.c(tradeViewModel.repository.flow, ((SearchViewState) this.argument).searchQuery, null, 6);
        return Unit.a;
      case 22:
        TraderFeatureModel traderFeatureModel = (TraderFeatureModel) this.receiver;
        GlanceUtils.delayedLaunch(((InvestmentPortfolio) this.argument).userId, traderFeatureModel.dependencies.loader, null, 6);
        return Unit.a;
      case 23:
        TraderFeatureModel traderFeatureModel2 = (TraderFeatureModel) this.receiver;
        // Looks up the loader for the selected category through o0_2.c, casts it to ScreenLoader
        // and passes CacheMode.SkipCache.
        g1_2.c((ScreenLoader) o0_2.c(traderFeatureModel2.dependencies.categoryLoader, ((TraderViewState) this.argument).selectedCategory), CacheMode.SkipCache, null, 6);
        return Unit.a;
      case 24:
        ((HashMap) ((Dispatcher) this.receiver).arg).remove((CacheKey) this.argument);
        return Unit.a;
      case 25:
        ((DocumentUploadViewModel) this.receiver).removeFile(this.argument);
        return Unit.a;
      case 26:
        MenuItem2 menuItem = (MenuItem2) this.receiver;
        MenuActionListener menuActionListener = (MenuActionListener) this.argument;
        // GenericAction runs its own listener without notifying menuActionListener. The six other
        // known item types go to onItemClick, a null item does nothing, and any other type throws
        // NoWhenBranchMatchedException.
        if (menuItem instanceof GenericAction) {
          ((GenericAction) menuItem).listener.invoke();
        } else if (menuItem instanceof RegistrationMenuItem) {
          menuActionListener.onItemClick(menuItem);
        } else if (menuItem instanceof SupportMenuItem) {
          menuActionListener.onItemClick(menuItem);
        } else if (menuItem instanceof SyncLocaleMenuItem) {
          menuActionListener.onItemClick(menuItem);
        } else if (menuItem instanceof MoreMenuItem) {
          menuActionListener.onItemClick(menuItem);
        } else if (menuItem instanceof NewYearContestMenuItem) {
          menuActionListener.onItemClick(menuItem);
        } else if (menuItem instanceof FeedbackAction) {
          menuActionListener.onItemClick(menuItem);
        } else if (menuItem != null) {
          throw new NoWhenBranchMatchedException();
        }
        return Unit.a;
      case 27:
        // Cases 27 and 28 run an optional callback only when it is non-null, then close the
        // presenter either way; if the callback throws, the presenter stays open.
        Function0 function0 = ((ActionContent) this.receiver).onButtonClick;
        if (function0 != null) {
          function0.invoke();
        }
        ((AccountModePresenter) this.argument).close();
        return Unit.a;
      case 28:
        Function0 function02 = ((ConfirmContent) this.receiver).onConfirm;
        if (function02 != null) {
          function02.invoke();
        }
        ((AccountModePresenter) this.argument).close();
        return Unit.a;
      default:
        ((x0_2) this.receiver).a(((Button2) this.argument).link);
        return Unit.a;
    }
  }
}
