/*
 * Turns a boolean into an updated screen state for one of seventeen screens, with caseIndex
 * choosing the screen. invoke casts the incoming state and value, builds a fresh instance with the
 * same index, stores them in target and flag, and runs invokeSuspend at once with Unit.
 * invokeSuspend never suspends: it returns its result directly, usually a copy of the state with
 * the flag passed in. Some cases gate the flag on state.available, cases 4 and 8 return the state
 * unchanged when the flag is false, and case 1 returns a Boolean instead of a state.
 */
package app.chat;

import account.Account;

import app.chat5.ChatViewState;

import app.rooms2.ChatsState;

import chatstab.ChatsTab;

import app.form3.CheckboxValue;

import content.ContentState;

import contentview.ContentViewState;

import app.tradehistory.FilterViewState;

import app.history3.HistoryViewState;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

import app.login.LoginViewState;

import app.widgetconfig.PendingOrdersConfigureViewState;

import portfoliotab.PortfolioTab;

import response.ResponseModel;

import room.creation.RoomViewState;

import app.otp2.SignInViewState;

import app.accounttypes.LabeledValue;
import app.accounttypes.ThemeMode;

import app.filters.ui.TraderViewState;

import app.questionnaire2.TraderSettingsViewState;

public final class ApplyFlagLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {
   /**
    * Fixed at construction and read by both switches, so the cast in invoke and the update in
    * invokeSuspend always match. 16 and any index outside 0 to 15 fall into the ContentViewState
    * branch.
    */
   public final int caseIndex;
   /**
    * Holds the state captured by invoke; its type must match caseIndex or the cast in
    * invokeSuspend throws ClassCastException.
    */
   public Object target;
   /**
    * The value already reduced to a primitive: unboxed from a Boolean in every case but 8, which
    * reads a checkbox.
    */
   public boolean flag;

   @Override
   public final Object invoke(Object state, Object value, Object cont) {
      int caseId = this.caseIndex;
      WalletsViewState walletsState;
      boolean flagValue;
      Continuation continuation;
      ApplyFlagLambda lambda;
      switch(caseId) {
      case 0:
         walletsState = (WalletsViewState)state;
         // A null value throws NullPointerException on unboxing, and a value of any other type
         // throws ClassCastException, before any state is built.
         flagValue = ((Boolean)value).booleanValue();
         continuation = (Continuation)cont;
         // Arity 3 matches Function3, and passing the same index makes invokeSuspend take the
         // matching branch.
         lambda = new ApplyFlagLambda(3, continuation, 0);
         lambda.target = walletsState;
         lambda.flag = flagValue;
         // Unit is passed as the result, so throwOnFailure does not throw and the returned object
         // is the updated state itself.
         return lambda.invokeSuspend(Unit.INSTANCE);
      case 1:
         LabeledValue themeValue = (LabeledValue)state;
         flagValue = ((Boolean)value).booleanValue();
         continuation = (Continuation)cont;
         lambda = new ApplyFlagLambda(3, continuation, 1);
         lambda.target = themeValue;
         lambda.flag = flagValue;
         return lambda.invokeSuspend(Unit.INSTANCE);
      case 2:
         TraderViewState traderState = (TraderViewState)state;
         flagValue = ((Boolean)value).booleanValue();
         continuation = (Continuation)cont;
         lambda = new ApplyFlagLambda(3, continuation, 2);
         lambda.target = traderState;
         lambda.flag = flagValue;
         return lambda.invokeSuspend(Unit.INSTANCE);
      case 3:
         ResponseModel responseState = (ResponseModel)state;
         flagValue = ((Boolean)value).booleanValue();
         continuation = (Continuation)cont;
         lambda = new ApplyFlagLambda(3, continuation, 3);
         lambda.target = responseState;
         lambda.flag = flagValue;
         return lambda.invokeSuspend(Unit.INSTANCE);
      case 4:
         ChatsState chatsState = (ChatsState)state;
         flagValue = ((Boolean)value).booleanValue();
         continuation = (Continuation)cont;
         lambda = new ApplyFlagLambda(3, continuation, 4);
         lambda.target = chatsState;
         lambda.flag = flagValue;
         return lambda.invokeSuspend(Unit.INSTANCE);
      case 5:
         // market.ViewState and portfolio.ViewState share a simple name, so both are written fully
         // qualified.
         market.ViewState marketState = (market.ViewState)state;
         flagValue = ((Boolean)value).booleanValue();
         continuation = (Continuation)cont;
         lambda = new ApplyFlagLambda(3, continuation, 5);
         lambda.target = marketState;
         lambda.flag = flagValue;
         return lambda.invokeSuspend(Unit.INSTANCE);
      case 6:
         SignInViewState signInState = (SignInViewState)state;
         flagValue = ((Boolean)value).booleanValue();
         continuation = (Continuation)cont;
         lambda = new ApplyFlagLambda(3, continuation, 6);
         lambda.target = signInState;
         lambda.flag = flagValue;
         return lambda.invokeSuspend(Unit.INSTANCE);
      case 7:
         HistoryViewState historyState = (HistoryViewState)state;
         flagValue = ((Boolean)value).booleanValue();
         continuation = (Continuation)cont;
         lambda = new ApplyFlagLambda(3, continuation, 7);
         lambda.target = historyState;
         lambda.flag = flagValue;
         return lambda.invokeSuspend(Unit.INSTANCE);
      case 8:
         TraderSettingsViewState traSetState = (TraderSettingsViewState)state;
         // Only this case reads isChecked from a CheckboxValue instead of unboxing a Boolean, so
         // callers using index 8 must pass a CheckboxValue.
         flagValue = ((CheckboxValue)value).isChecked;
         continuation = (Continuation)cont;
         lambda = new ApplyFlagLambda(3, continuation, 8);
         lambda.target = traSetState;
         lambda.flag = flagValue;
         return lambda.invokeSuspend(Unit.INSTANCE);
      case 9:
         ChatViewState chatState = (ChatViewState)state;
         flagValue = ((Boolean)value).booleanValue();
         continuation = (Continuation)cont;
         lambda = new ApplyFlagLambda(3, continuation, 9);
         lambda.target = chatState;
         lambda.flag = flagValue;
         return lambda.invokeSuspend(Unit.INSTANCE);
      case 10:
         FilterViewState filterState = (FilterViewState)state;
         flagValue = ((Boolean)value).booleanValue();
         continuation = (Continuation)cont;
         lambda = new ApplyFlagLambda(3, continuation, 10);
         lambda.target = filterState;
         lambda.flag = flagValue;
         return lambda.invokeSuspend(Unit.INSTANCE);
      case 11:
         Account account = (Account)state;
         flagValue = ((Boolean)value).booleanValue();
         continuation = (Continuation)cont;
         lambda = new ApplyFlagLambda(3, continuation, 11);
         lambda.target = account;
         lambda.flag = flagValue;
         return lambda.invokeSuspend(Unit.INSTANCE);
      case 12:
         portfolio.ViewState portState = (portfolio.ViewState)state;
         flagValue = ((Boolean)value).booleanValue();
         continuation = (Continuation)cont;
         lambda = new ApplyFlagLambda(3, continuation, 12);
         lambda.target = portState;
         lambda.flag = flagValue;
         return lambda.invokeSuspend(Unit.INSTANCE);
      case 13:
         RoomViewState roomState = (RoomViewState)state;
         flagValue = ((Boolean)value).booleanValue();
         continuation = (Continuation)cont;
         lambda = new ApplyFlagLambda(3, continuation, 13);
         lambda.target = roomState;
         lambda.flag = flagValue;
         return lambda.invokeSuspend(Unit.INSTANCE);
      case 14:
         PendingOrdersConfigureViewState ordersState = (PendingOrdersConfigureViewState)state;
         flagValue = ((Boolean)value).booleanValue();
         continuation = (Continuation)cont;
         lambda = new ApplyFlagLambda(3, continuation, 14);
         lambda.target = ordersState;
         lambda.flag = flagValue;
         return lambda.invokeSuspend(Unit.INSTANCE);
      case 15:
         LoginViewState loginState = (LoginViewState)state;
         flagValue = ((Boolean)value).booleanValue();
         continuation = (Continuation)cont;
         lambda = new ApplyFlagLambda(3, continuation, 15);
         lambda.target = loginState;
         lambda.flag = flagValue;
         return lambda.invokeSuspend(Unit.INSTANCE);
      // Case 16 and default share one branch, so an out-of-range index is treated as a
      // ContentViewState update rather than failing.
      case 16:
      default:
         ContentViewState contentState = (ContentViewState)state;
         flagValue = ((Boolean)value).booleanValue();
         continuation = (Continuation)cont;
         lambda = new ApplyFlagLambda(3, continuation, 16);
         lambda.target = contentState;
         lambda.flag = flagValue;
         return lambda.invokeSuspend(Unit.INSTANCE);
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      int caseIndex = this.caseIndex;
      // Starts true. Only case 1, where it is the Night result, and case 11, where it is the value
      // used when available and flag are both true, read it.
      boolean rightState = true;
      switch(caseIndex) {
      case 0: {
         WalletsViewState state = (WalletsViewState)this.target;
         boolean flag = this.flag;
         CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
         // Rethrows if result holds a failure; with the Unit that invoke passes, it returns
         // normally.
         ResultKt.throwOnFailure(result);
         // WalletViewModel registers this case for the flow that joins the account flow with the
         // WalletsAdding flag, so each update there lands in a WalletsViewState copy.
         return WalletsViewState.copy(state, null, null, false, false, flag, 15);
      }
      case 1: {
         LabeledValue state = (LabeledValue)this.target;
         boolean flag = this.flag;
         CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
         ResultKt.throwOnFailure(result);
         // Auto follows the flag, Night is always on, any other mode is off
         if (state == ThemeMode.Auto) {
            rightState = flag;
         } else if (state != ThemeMode.Night) {
            rightState = false;
         }
         // The result is a Boolean, not a state. Auto with flag true gives true, Auto with flag
         // false gives false, and Night gives true for either flag.
         return rightState;
      }
      case 2: {
         TraderViewState state = (TraderViewState)this.target;
         boolean flag = this.flag;
         CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
         ResultKt.throwOnFailure(result);
         // Like the other plain cases, the flag is passed on without checking any of the state's
         // own values.
         return TraderViewState.copy(state, null, null, null, null, null, null, false, false, null, flag, false, 3071);
      }
      case 3: {
         ResponseModel state = (ResponseModel)this.target;
         boolean flag = this.flag;
         CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
         ResultKt.throwOnFailure(result);
         // The flag only takes effect while the state is available. Available true with flag true
         // passes true, while available false passes false whatever the flag.
         return ResponseModel.copy(state, null, null, null, null, null, null, null, null, false, null, null,
               state.available && flag, 8191);
      }
      case 4: {
         ChatsState state = (ChatsState)this.target;
         boolean flag = this.flag;
         CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
         ResultKt.throwOnFailure(result);
         // A false flag returns the same instance, not a copy. A true flag rebuilds the state with
         // ChatsTab.Chats and two zeros passed in.
         return flag ? ChatsState.copy(state, null, null, null, 0, 0, ChatsTab.Chats, 63) : state;
      }
      case 5: {
         market.ViewState state = (market.ViewState)this.target;
         boolean flag = this.flag;
         CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
         ResultKt.throwOnFailure(result);
         // Same gating as case 3: state.available && flag, so an unavailable market state always
         // receives false.
         return market.ViewState.copy(state, null, null, null, null, null, null, null, null, null, null, null,
               state.available && flag, null, 24575);
      }
      case 6: {
         SignInViewState state = (SignInViewState)this.target;
         boolean flag = this.flag;
         CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
         ResultKt.throwOnFailure(result);
         return SignInViewState.copy(state, null, false, flag, 3);
      }
      case 7: {
         HistoryViewState state = (HistoryViewState)this.target;
         boolean flag = this.flag;
         CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
         ResultKt.throwOnFailure(result);
         return HistoryViewState.copy(state, null, null, null, false, flag, 15);
      }
      case 8: {
         TraderSettingsViewState state = (TraderSettingsViewState)this.target;
         boolean flag = this.flag;
         CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
         ResultKt.throwOnFailure(result);
         // A checked box (the turn-off dialog is shown) sets a field to true, and an unchecked
         // box returns the state as is.
         return flag ? TraderSettingsViewState.copy(state, null, null, null, null, null, true, null, 191) : state;
      }
      case 9: {
         ChatViewState state = (ChatViewState)this.target;
         boolean flag = this.flag;
         CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
         ResultKt.throwOnFailure(result);
         return ChatViewState.copy(state, null, null, false, false, flag, false, null, false, null, null, null, null,
               null, false, null, null, 65519);
      }
      case 10: {
         FilterViewState state = (FilterViewState)this.target;
         boolean flag = this.flag;
         CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
         ResultKt.throwOnFailure(result);
         return FilterViewState.copy(state, null, null, null, false, flag, 15);
      }
      case 11: {
         Account state = (Account)this.target;
         boolean flag = this.flag;
         CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
         ResultKt.throwOnFailure(result);
         // rightState is still true here, so the value reduces to state.available && flag. For
         // example, available true with flag false passes false.
         return Account.copy(state, false, !state.available || !flag ? false : rightState, -33554433);
      }
      case 12: {
         portfolio.ViewState state = (portfolio.ViewState)this.target;
         boolean flag = this.flag;
         CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
         ResultKt.throwOnFailure(result);
         portfolio.ViewState newState;
         // With the flag, the tab list is the full PortfolioTab.entries, MyPortfolio included.
         if (flag) {
            newState = portfolio.ViewState.copy(state, null, null, null, PortfolioTab.entries, null, 0.0F, null, null,
                  null, null, null, null, null, null, null, null, null, null, null, false, null, null, null,
                  16777207);
         } else {
            // Without the flag the MyPortfolio tab is hidden and a selected MyPortfolio falls back to Overview
            y70.b_2 entries = PortfolioTab.entries;
            // A new list on each call, in entries order minus MyPortfolio. For entries Overview
            // and MyPortfolio, the result holds Overview alone.
            ArrayList tabs = new ArrayList<>();
            // Walks the entries with hasNext and next, skipping only MyPortfolio.
            f80.b_2 iterator = new f80.b_2(6, entries);
            while (iterator.hasNext()) {
               Object item = iterator.next();
               // Tabs are enum constants, so identity comparison finds MyPortfolio.
               if ((PortfolioTab)item == PortfolioTab.MyPortfolio) {
                  continue;
               }
               tabs.add(item);
            }
            PortfolioTab selectedTab = state.selectedTab;
            // The selected tab is remapped so it never names the tab just removed; any other
            // selection passes through.
            newState = portfolio.ViewState.copy(state, null, null, null, tabs, null, 0.0F,
                  selectedTab == PortfolioTab.MyPortfolio ? PortfolioTab.Overview : selectedTab, null, null, null,
                  null, null, null, null, null, null, null, null, null, false, null, null, null, 16777143);
         }
         // Both branches yield a new portfolio state; unlike cases 4 and 8, neither returns the
         // input unchanged.
         return newState;
      }
      case 13: {
         RoomViewState state = (RoomViewState)this.target;
         boolean flag = this.flag;
         CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
         ResultKt.throwOnFailure(result);
         return RoomViewState.copy(state, null, false, null, null, false, flag, 63);
      }
      case 14: {
         PendingOrdersConfigureViewState state = (PendingOrdersConfigureViewState)this.target;
         boolean flag = this.flag;
         CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
         ResultKt.throwOnFailure(result);
         return PendingOrdersConfigureViewState.copy(state, null, null, null, null, null, null, null, 0, null, flag,
               null, null, null, 15871);
      }
      case 15: {
         LoginViewState state = (LoginViewState)this.target;
         boolean flag = this.flag;
         CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
         ResultKt.throwOnFailure(result);
         return LoginViewState.copy(state, null, false, flag, false, 11);
      }
      default: {
         ContentViewState state = (ContentViewState)this.target;
         boolean flag = this.flag;
         CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
         ResultKt.throwOnFailure(result);
         ContentState content = state.content;
         // Built with the constructor instead of copy: the current content is kept, and the flag
         // is the only other value.
         return new ContentViewState(content, flag);
      }
      }
   }

   public ApplyFlagLambda(int arity, Continuation continuation, int caseIndex) {
      // The arity goes to SuspendLambda. caseIndex is final, so one instance always handles the
      // same screen.
      super(arity, continuation);
      this.caseIndex = caseIndex;
   }
}
