/*
 * Reduces a current screen state and one incoming value into a new state, for thirty different
 * pairings chosen by label. The Function3 entry point invoke receives (state, value, completion)
 * and builds a fresh instance with the same label. It stores the two inputs in state and arg, then
 * runs invokeSuspend, which switches on label again. That method returns either a copy of the
 * state with one part replaced or the incoming state itself. Labels 0 to 6 work on the unqualified
 * ViewState, 7 on ContestState, 8 to 22 on instrumentdetail.ViewState and 23 upward on
 * dashboard.ViewState; no branch suspends, so every call yields its result directly.
 */
package app.trading3;

import account.model.Balance;
import analytics5.SortKind;
import app.chart.model.AccountStatus;
import app.chart.model.ChartKind;
import chartmodel.ChartSettings;
import app.chart.model.DecimalConstants;
import app.chart.model.HasSymbol;
import app.chart.model.InstrumentAnalytics;
import app.chart.model.Opened;
import app.chart.model.OrderTiming;
import app.chart.model.PendingOrder;
import app.chart.model.Portfolio;
import chartmodel.Presenter;
import chartmodel.TradeHistory;
import app.chart.model.TradeOrder;
import app.chart.model.TrailingStop;
import app.chartui.InstrumentUi;
import app.chartui.PulseTopicsUi;
import app.common.model.ChartData;
import app.common.util.NumericFieldKt;
import contest.ContestState;
import app.copy.config.MainTab;
import app.ralvovo.model.TraderPortfolio;
import currency2.Money;
import app.flowutil.DecimalMath;
import app.compose4.DetailTab;
import app.market.Signal;
import numberformat.NumberFormatter;
import portfolio.PortfolioTab;
import app.trading.ui.TradeVolumeState;
import app.ui2.ClickableModifiers;

import java.time.ZoneOffset;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import kotlin.Triple;
import kotlin.Unit;

// One class for several three-argument suspend lambdas; label picks which one reduces (state, arg) into a new state.
public final class ReducerContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3 {
   /**
    * Selects the reducer and is fixed at construction. Both invoke and invokeSuspend switch on it,
    * so the case numbers in the two methods must stay paired: adding a reducer means adding a case
    * to each.
    */
   public final int label;
   /**
    * Current state, taken from the first invoke argument. invoke writes it before calling
    * invokeSuspend, and only invokeSuspend reads it; its concrete type depends on label.
    */
   public Object state;
   /**
    * Incoming value from the second invoke argument. invokeSuspend casts it to the type its label
    * expects, for example OrderTiming for label 0, a Triple for label 3 or Opened for the default
    * branch.
    */
   public Object arg;

   /**
    * arity goes to SuspendLambda, and invoke always passes 3; completion is the continuation
    * handed in as the third invoke argument. state and arg start null here and must be filled
    * before invokeSuspend runs, which is what invoke does.
    */
   public ReducerContinuation(int arity, kotlin.coroutines.Continuation completion, int label) {
    super(arity, completion);
    this.label = label;
   }

   /**
    * Each call builds a new instance instead of writing into this one, so one template object can
    * serve many reductions without them sharing state and arg. The casts fail with
    * ClassCastException when a caller pairs a label with the wrong state or value type. Whatever
    * invokeSuspend returns is passed straight back.
    */
   @Override
   public final Object invoke(Object p1, Object p2, Object p3) {
      switch (label) {
        // Labels 0 to 6 expect the unqualified ViewState as the state argument.
        case 0: {
          ReducerContinuation continuation = new ReducerContinuation(3, (kotlin.coroutines.Continuation) p3, 0);
          continuation.state = (ViewState) p1;
          continuation.arg = (OrderTiming) p2;
          return continuation.invokeSuspend(Unit.a);
        }
        case 1: {
          ReducerContinuation continuation = new ReducerContinuation(3, (kotlin.coroutines.Continuation) p3, 1);
          continuation.state = (ViewState) p1;
          continuation.arg = (ChartSettings) p2;
          return continuation.invokeSuspend(Unit.a);
        }
        case 2: {
          ReducerContinuation continuation = new ReducerContinuation(3, (kotlin.coroutines.Continuation) p3, 2);
          continuation.state = (ViewState) p1;
          continuation.arg = (ChartData) p2;
          return continuation.invokeSuspend(Unit.a);
        }
        case 3: {
          ReducerContinuation continuation = new ReducerContinuation(3, (kotlin.coroutines.Continuation) p3, 3);
          continuation.state = (ViewState) p1;
          continuation.arg = (Triple) p2;
          return continuation.invokeSuspend(Unit.a);
        }
        case 4: {
          ReducerContinuation continuation = new ReducerContinuation(3, (kotlin.coroutines.Continuation) p3, 4);
          continuation.state = (ViewState) p1;
          continuation.arg = (Balance) p2;
          return continuation.invokeSuspend(Unit.a);
        }
        case 5: {
          ReducerContinuation continuation = new ReducerContinuation(3, (kotlin.coroutines.Continuation) p3, 5);
          continuation.state = (ViewState) p1;
          continuation.arg = (Map) p2;
          return continuation.invokeSuspend(Unit.a);
        }
        case 6: {
          ReducerContinuation continuation = new ReducerContinuation(3, (kotlin.coroutines.Continuation) p3, 6);
          continuation.state = (ViewState) p1;
          continuation.arg = (SortKind) p2;
          return continuation.invokeSuspend(Unit.a);
        }
        // Label 7 is the only one working on ContestState, and it takes a List as the value.
        case 7: {
          ReducerContinuation continuation = new ReducerContinuation(3, (kotlin.coroutines.Continuation) p3, 7);
          continuation.state = (ContestState) p1;
          continuation.arg = (List) p2;
          return continuation.invokeSuspend(Unit.a);
        }
        // Labels 8 to 22 pair instrumentdetail.ViewState with the value types below. Labels 10 and
        // 22 reuse OrderTiming and ChartData from the first group, but for this other state.
        case 8: {
          ReducerContinuation continuation = new ReducerContinuation(3, (kotlin.coroutines.Continuation) p3, 8);
          continuation.state = (instrumentdetail.ViewState) p1;
          continuation.arg = (AccountStatus) p2;
          return continuation.invokeSuspend(Unit.a);
        }
        case 9: {
          ReducerContinuation continuation = new ReducerContinuation(3, (kotlin.coroutines.Continuation) p3, 9);
          continuation.state = (instrumentdetail.ViewState) p1;
          continuation.arg = (ZoneOffset) p2;
          return continuation.invokeSuspend(Unit.a);
        }
        case 10: {
          ReducerContinuation continuation = new ReducerContinuation(3, (kotlin.coroutines.Continuation) p3, 10);
          continuation.state = (instrumentdetail.ViewState) p1;
          continuation.arg = (OrderTiming) p2;
          return continuation.invokeSuspend(Unit.a);
        }
        case 11: {
          ReducerContinuation continuation = new ReducerContinuation(3, (kotlin.coroutines.Continuation) p3, 11);
          continuation.state = (instrumentdetail.ViewState) p1;
          continuation.arg = (Signal) p2;
          return continuation.invokeSuspend(Unit.a);
        }
        case 12: {
          ReducerContinuation continuation = new ReducerContinuation(3, (kotlin.coroutines.Continuation) p3, 12);
          continuation.state = (instrumentdetail.ViewState) p1;
          continuation.arg = (ChartKind) p2;
          return continuation.invokeSuspend(Unit.a);
        }
        case 13: {
          ReducerContinuation continuation = new ReducerContinuation(3, (kotlin.coroutines.Continuation) p3, 13);
          continuation.state = (instrumentdetail.ViewState) p1;
          continuation.arg = (DetailTab) p2;
          return continuation.invokeSuspend(Unit.a);
        }
        case 14: {
          ReducerContinuation continuation = new ReducerContinuation(3, (kotlin.coroutines.Continuation) p3, 14);
          continuation.state = (instrumentdetail.ViewState) p1;
          continuation.arg = (InstrumentAnalytics) p2;
          return continuation.invokeSuspend(Unit.a);
        }
        case 15: {
          ReducerContinuation continuation = new ReducerContinuation(3, (kotlin.coroutines.Continuation) p3, 15);
          continuation.state = (instrumentdetail.ViewState) p1;
          continuation.arg = (List) p2;
          return continuation.invokeSuspend(Unit.a);
        }
        case 16: {
          ReducerContinuation continuation = new ReducerContinuation(3, (kotlin.coroutines.Continuation) p3, 16);
          continuation.state = (instrumentdetail.ViewState) p1;
          continuation.arg = (Balance) p2;
          return continuation.invokeSuspend(Unit.a);
        }
        case 17: {
          ReducerContinuation continuation = new ReducerContinuation(3, (kotlin.coroutines.Continuation) p3, 17);
          continuation.state = (instrumentdetail.ViewState) p1;
          continuation.arg = (Presenter) p2;
          return continuation.invokeSuspend(Unit.a);
        }
        case 18: {
          ReducerContinuation continuation = new ReducerContinuation(3, (kotlin.coroutines.Continuation) p3, 18);
          continuation.state = (instrumentdetail.ViewState) p1;
          continuation.arg = (PulseTopicsUi) p2;
          return continuation.invokeSuspend(Unit.a);
        }
        case 19: {
          ReducerContinuation continuation = new ReducerContinuation(3, (kotlin.coroutines.Continuation) p3, 19);
          continuation.state = (instrumentdetail.ViewState) p1;
          continuation.arg = (TradeHistory) p2;
          return continuation.invokeSuspend(Unit.a);
        }
        case 20: {
          ReducerContinuation continuation = new ReducerContinuation(3, (kotlin.coroutines.Continuation) p3, 20);
          continuation.state = (instrumentdetail.ViewState) p1;
          continuation.arg = (Portfolio) p2;
          return continuation.invokeSuspend(Unit.a);
        }
        case 21: {
          ReducerContinuation continuation = new ReducerContinuation(3, (kotlin.coroutines.Continuation) p3, 21);
          continuation.state = (instrumentdetail.ViewState) p1;
          continuation.arg = (Opened) p2;
          return continuation.invokeSuspend(Unit.a);
        }
        case 22: {
          ReducerContinuation continuation = new ReducerContinuation(3, (kotlin.coroutines.Continuation) p3, 22);
          continuation.state = (instrumentdetail.ViewState) p1;
          continuation.arg = (ChartData) p2;
          return continuation.invokeSuspend(Unit.a);
        }
        // Labels 23 to 28 and the default branch use dashboard.ViewState.
        case 23: {
          ReducerContinuation continuation = new ReducerContinuation(3, (kotlin.coroutines.Continuation) p3, 23);
          continuation.state = (dashboard.ViewState) p1;
          continuation.arg = (PortfolioTab) p2;
          return continuation.invokeSuspend(Unit.a);
        }
        case 24: {
          ReducerContinuation continuation = new ReducerContinuation(3, (kotlin.coroutines.Continuation) p3, 24);
          continuation.state = (dashboard.ViewState) p1;
          continuation.arg = (MainTab) p2;
          return continuation.invokeSuspend(Unit.a);
        }
        case 25: {
          ReducerContinuation continuation = new ReducerContinuation(3, (kotlin.coroutines.Continuation) p3, 25);
          continuation.state = (dashboard.ViewState) p1;
          continuation.arg = (ralvovo.TradeHistory) p2;
          return continuation.invokeSuspend(Unit.a);
        }
        case 26: {
          ReducerContinuation continuation = new ReducerContinuation(3, (kotlin.coroutines.Continuation) p3, 26);
          continuation.state = (dashboard.ViewState) p1;
          continuation.arg = (Map) p2;
          return continuation.invokeSuspend(Unit.a);
        }
        case 27: {
          ReducerContinuation continuation = new ReducerContinuation(3, (kotlin.coroutines.Continuation) p3, 27);
          continuation.state = (dashboard.ViewState) p1;
          continuation.arg = (TraderPortfolio) p2;
          return continuation.invokeSuspend(Unit.a);
        }
        case 28: {
          ReducerContinuation continuation = new ReducerContinuation(3, (kotlin.coroutines.Continuation) p3, 28);
          continuation.state = (dashboard.ViewState) p1;
          continuation.arg = (HasSymbol) p2;
          return continuation.invokeSuspend(Unit.a);
        }
        // Any label not matched above, including negative ones or numbers past 29, is rebuilt with
        // label 29. invokeSuspend then reaches its default branch and expects an Opened value and
        // a dashboard state.
        default: {
          ReducerContinuation continuation = new ReducerContinuation(3, (kotlin.coroutines.Continuation) p3, 29);
          continuation.state = (dashboard.ViewState) p1;
          continuation.arg = (Opened) p2;
          return continuation.invokeSuspend(Unit.a);
        }
      }
   }

   /**
    * When called from invoke, this runs once per instance and receives Unit. Every branch returns
    * without suspending. Each branch replaces one part of the state through the type's static
    * copy, passing null, false or 0.0f in the other positions plus trailing integers. Those
    * integers differ between branches that fill different positions, so they travel with the
    * position being set and must change when that position changes.
    */
   @Override
   public final Object invokeSuspend(Object $result) {
      switch (label) {
        case 0:
          kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
          // Rethrows the failure carried in $result, if there is one. Coming from invoke it is
          // Unit, so execution continues.
          kotlin.ResultKt.throwOnFailure($result);
          // The OrderTiming is not stored as received; it is first converted by
          // ClickableModifiers.fromOrderTiming. Label 10 stores the raw OrderTiming in the
          // instrument detail state.
          return ViewState.copy(((ViewState) state), null, null, null, null, false, false, null, ClickableModifiers.fromOrderTiming(((OrderTiming) arg)), null, null, false, null, false, null, null, null, 1046527);
        case 1:
          coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
          kotlin.ResultKt.throwOnFailure($result);
          // Same shape as label 0, one position further along. Here the ChartSettings is converted
          // by ClickableModifiers.fromChartSettings before it is stored.
          return ViewState.copy(((ViewState) state), null, null, null, null, false, false, null, null, ClickableModifiers.fromChartSettings(((ChartSettings) arg)), null, false, null, false, null, null, null, 1044479);
        case 2:
          coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
          kotlin.ResultKt.throwOnFailure($result);
          ViewState viewState = (ViewState) state;
          // Two-level update: the current tradeVolumeState is copied with the new ChartData, and
          // that copy is placed back into the outer state. Starting from the old tradeVolumeState
          // keeps its other fields instead of resetting them.
          return ViewState.copy(viewState, null, null, null, null, false, false, null, null, null, null, false, null, false,
                   TradeVolumeState.copy(viewState.tradeVolumeState, 0, ((ChartData) arg), null, null, null, null, 253),
                   null, null, 917503);
        case 3:
          coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
          kotlin.ResultKt.throwOnFailure($result);
          // The Triple is read by position as (Money, Balance, InstrumentUi). A producer that
          // orders them differently fails here with ClassCastException.
          Triple triple = (Triple) arg;
          Money money = (Money) triple.a;
          Balance balance = (Balance) triple.b;
          InstrumentUi instrumentUi = (InstrumentUi) triple.c;
          ViewState viewState2 = (ViewState) state;
          // The traded instrument gets the new InstrumentUi and the money. It also gets a percent
          // text: DecimalMath.percentage of the money against the available balance, formatted by
          // NumberFormatter. Separately, a flag records whether the money exceeds the available
          // amount. With 250 against 200, compareTo is positive and the flag is true; with 200
          // against 200 it is 0, so an amount equal to the balance is not flagged.
          return ViewState.copy(viewState2, null, null, null, null, false, false, null, null, null, null, false,
                   TradedInstrument.copy(viewState2.tradedInstrument, instrumentUi, NumberFormatter.formatPercentWith(
                   DecimalMath.percentage(money.amount.toBigDecimal(), balance.available.amount.toBigDecimal()), false, false, 0, null, 15), null, money, 26),
                   money.amount.compareTo(balance.available.amount) > 0, null, null, null, 950271);
        case 4:
          coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
          kotlin.ResultKt.throwOnFailure($result);
          // Stores the new Balance as received. Label 3 uses its Triple's Balance only for the
          // percentage and the comparison and does not store it.
          return ViewState.copy(((ViewState) state), null, null, null, null, false, false, null, null, null, ((Balance) arg), false, null, false, null, null, null, 1040383);
        case 5:
          coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
          kotlin.ResultKt.throwOnFailure($result);
          // The Map replaces the stored one wholesale; entries of the old map are not merged in.
          return ViewState.copy(((ViewState) state), null, ((Map) arg), null, null, false, false, null, null, null, null, false, null, false, null, null, null, 1048543);
        case 6:
          coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
          kotlin.ResultKt.throwOnFailure($result);
          // Besides storing the SortKind, this passes true in the boolean position just before it,
          // on every sort change.
          return ViewState.copy(((ViewState) state), null, null, null, null, false, true, ((SortKind) arg), null, null, null, false, null, false, null, null, null, 1047039);
        case 7:
          coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
          kotlin.ResultKt.throwOnFailure($result);
          // Replaces the list held by the ContestState and keeps its other content through copy.
          return ContestState.copy((ContestState) state, null, ((List) arg), 5);
        case 8:
          coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
          kotlin.ResultKt.throwOnFailure($result);
          // Each of labels 8 to 22 places its value at a different position of the long
          // instrumentdetail copy call and passes a matching pair of trailing integers. Here
          // AccountStatus goes into the seventh position after the state.
          return instrumentdetail.ViewState.copy(((instrumentdetail.ViewState) state), null, null, null, null, null, null, ((AccountStatus) arg), null, null, null, null, null, false, null, null, null, null, null, null, null, null, false, null, null, null, false, false, null, null, null, null, null, -129, 1);
        case 9:
          coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
          kotlin.ResultKt.throwOnFailure($result);
          return instrumentdetail.ViewState.copy(((instrumentdetail.ViewState) state), null, null, null, null, null, null, null, ((ZoneOffset) arg), null, null, null, null, false, null, null, null, null, null, null, null, null, false, null, null, null, false, false, null, null, null, null, null, -257, 1);
        case 10:
          coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
          kotlin.ResultKt.throwOnFailure($result);
          // Unlike label 0, the OrderTiming is kept unconverted for this state.
          return instrumentdetail.ViewState.copy(((instrumentdetail.ViewState) state), null, null, null, null, null, null, null, null, null, null, null, null, false, null, null, null, ((OrderTiming) arg), null, null, null, null, false, null, null, null, false, false, null, null, null, null, null, -131073, 1);
        case 11:
          coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
          kotlin.ResultKt.throwOnFailure($result);
          return instrumentdetail.ViewState.copy(((instrumentdetail.ViewState) state), null, null, null, null, null, null, null, null, null, null, null, null, false, null, null, null, null, ((Signal) arg), null, null, null, false, null, null, null, false, false, null, null, null, null, null, -262145, 1);
        case 12:
          coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
          kotlin.ResultKt.throwOnFailure($result);
          return instrumentdetail.ViewState.copy(((instrumentdetail.ViewState) state), null, null, null, null, null, null, null, null, null, null, null, null, false, null, null, null, null, null, ((ChartKind) arg), null, null, false, null, null, null, false, false, null, null, null, null, null, -524289, 1);
        case 13:
          coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
          kotlin.ResultKt.throwOnFailure($result);
          return instrumentdetail.ViewState.copy(((instrumentdetail.ViewState) state), null, null, null, null, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, ((DetailTab) arg), null, false, null, null, null, false, false, null, null, null, null, null, -1048577, 1);
        case 14:
          coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
          kotlin.ResultKt.throwOnFailure($result);
          InstrumentAnalytics instrumentAnalytics = (InstrumentAnalytics) arg;
          // Not stored as received: a new InstrumentAnalytics is built from the result of
          // s70.d0_2.i0 called with the analytics and 3, plus the unchanged marketSentiment.
          return instrumentdetail.ViewState.copy(((instrumentdetail.ViewState) state), null, null, null, null, new InstrumentAnalytics(s70.d0_2.i0(instrumentAnalytics.analytics, 3), instrumentAnalytics.marketSentiment), null, null, null, null, null, null, null, false, null, null, null, null, null, null, null, null, false, null, null, null, false, false, null, null, null, null, null, -33, 1);
        case 15:
          coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
          kotlin.ResultKt.throwOnFailure($result);
          return instrumentdetail.ViewState.copy(((instrumentdetail.ViewState) state), null, null, null, null, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, null, null, false, ((List) arg), null, null, false, false, null, null, null, null, null, -8388609, 1);
        case 16:
          coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
          kotlin.ResultKt.throwOnFailure($result);
          // Stores the Balance in the instrument detail state, just as label 4 does for the other
          // ViewState.
          return instrumentdetail.ViewState.copy(((instrumentdetail.ViewState) state), null, null, null, null, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, null, null, false, null, ((Balance) arg), null, false, false, null, null, null, null, null, -16777217, 1);
        case 17:
          coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
          kotlin.ResultKt.throwOnFailure($result);
          // The Presenter sits in the last object position, and the trailing pair here is -1 and
          // 0. Every neighbouring branch passes a negative number and 1 instead, so this branch is
          // not a template for the others.
          return instrumentdetail.ViewState.copy(((instrumentdetail.ViewState) state), null, null, null, null, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, null, null, false, null, null, null, false, false, null, null, null, null, ((Presenter) arg), -1, 0);
        case 18:
          coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
          kotlin.ResultKt.throwOnFailure($result);
          return instrumentdetail.ViewState.copy(((instrumentdetail.ViewState) state), null, null, null, null, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, null, null, false, null, null, null, false, false, ((PulseTopicsUi) arg), null, null, null, null, -268435457, 1);
        case 19:
          coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
          kotlin.ResultKt.throwOnFailure($result);
          // This is chartmodel.TradeHistory, which is a different type from the
          // ralvovo.TradeHistory used by the dashboard case.
          return instrumentdetail.ViewState.copy(((instrumentdetail.ViewState) state), null, null, null, null, null, null, null, null, null, null, null, null, false, ((TradeHistory) arg), null, null, null, null, null, null, null, false, null, null, null, false, false, null, null, null, null, null, -16385, 1);
        case 20:
          coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
          kotlin.ResultKt.throwOnFailure($result);
          return instrumentdetail.ViewState.copy(((instrumentdetail.ViewState) state), null, null, null, null, null, null, null, null, null, null, null, null, false, null, ((Portfolio) arg), null, null, null, null, null, null, false, null, null, null, false, false, null, null, null, null, null, -32769, 1);
        case 21: {
          coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
          kotlin.ResultKt.throwOnFailure($result);
          // An Opened without a trailing stop has null here. That case is handled below by a
          // fallback rather than by throwing.
          TrailingStop trailingStop = ((Opened) arg).trailingStop;
          BigDecimal decimal = trailingStop != null ? BigDecimal.valueOf(trailingStop.points) : null;
          // Stores the Opened and seeds a text field value from the trailing stop points, falling
          // back to DecimalConstants.ONE when there is no stop. For example, points of 15 give
          // BigDecimal.valueOf(15), from which the field is built. The default branch repeats this
          // for the dashboard state.
          return instrumentdetail.ViewState.copy(((instrumentdetail.ViewState) state), null, null, null, null, null, null, null, null, null, null, null, null, false, null, null, ((Opened) arg), null, null, null, null, null, false, null, null, NumericFieldKt.toTextFieldValue(decimal == null ? DecimalConstants.ONE : decimal), false, false, null, null, null, null, null, -33619969, 1);
        }
        case 22:
          coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
          kotlin.ResultKt.throwOnFailure($result);
          // The ChartData goes directly into the instrument detail state, whereas label 2 nests it
          // inside tradeVolumeState.
          return instrumentdetail.ViewState.copy(((instrumentdetail.ViewState) state), null, null, null, null, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, null, null, false, null, null, ((ChartData) arg), false, false, null, null, null, null, null, -33554433, 1);
        case 23: {
          coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
          kotlin.ResultKt.throwOnFailure($result);
          dashboard.ViewState viewState3 = (dashboard.ViewState) state;
          // Reselecting the tab already shown returns the same state object and builds nothing
          // new. The tabs are compared with ==, that is by reference.
          if (viewState3.selectedTab == ((PortfolioTab) arg)) return viewState3;
          return dashboard.ViewState.copy(viewState3, null, null, null, null, null, 0.0f, ((PortfolioTab) arg), null, null, null, null, null, null, null, null, null, null, null, null, false, null, null, null, 16777151);
        }
        case 24:
          coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
          kotlin.ResultKt.throwOnFailure($result);
          dashboard.ViewState viewState4 = (dashboard.ViewState) state;
          // Same early return as label 23, applied to the statistic tab and compared by reference.
          if (viewState4.selectedStatisticTab == ((MainTab) arg)) return viewState4;
          return dashboard.ViewState.copy(viewState4, null, null, null, null, null, 0.0f, null, ((MainTab) arg), null, null, null, null, null, null, null, null, null, null, null, false, null, null, null, 16777087);
        case 25:
          coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
          kotlin.ResultKt.throwOnFailure($result);
          // This is ralvovo.TradeHistory, which is a different type from the
          // chartmodel.TradeHistory used by the instrument detail case.
          return dashboard.ViewState.copy(((dashboard.ViewState) state), null, null, null, null, null, 0.0f, null, null, null, null, null, ((ralvovo.TradeHistory) arg), null, null, null, null, null, null, null, false, null, null, null, 16775167);
        case 26:
          coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
          kotlin.ResultKt.throwOnFailure($result);
          // As in label 5, the new Map replaces the old one rather than being merged with it.
          return dashboard.ViewState.copy(((dashboard.ViewState) state), null, null, null, null, null, 0.0f, null, null, null, null, null, null, null, null, null, null, null, null, ((Map) arg), false, null, null, null, 16252927);
        case 27:
          coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
          kotlin.ResultKt.throwOnFailure($result);
          return dashboard.ViewState.copy(((dashboard.ViewState) state), null, null, null, null, null, 0.0f, null, null, null, null, null, null, null, null, null, ((TraderPortfolio) arg), null, null, null, false, null, null, null, 16744447);
        case 28:
          coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
          kotlin.ResultKt.throwOnFailure($result);
          dashboard.ViewState viewState5 = (dashboard.ViewState) state;
          // Only a PendingOrder changes the state: its orderId is wrapped in a new TradeOrder. Any
          // other HasSymbol leaves the state exactly as it was.
          if (((HasSymbol) arg) instanceof PendingOrder) {
            return dashboard.ViewState.copy(viewState5, null, null, null, null, null, 0.0f, null, null, null, null, null, null, null, null, null, null,
                     new TradeOrder(((PendingOrder) ((HasSymbol) arg)).orderId), null, null, false, null, null, null, 16711679);
          } else return viewState5;
        default: {
          coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
          kotlin.ResultKt.throwOnFailure($result);
          // Mirrors label 21 for the dashboard. It stores the Opened together with a text field
          // value built from its trailing stop points, or from DecimalConstants.ONE when there is
          // no stop.
          TrailingStop trailingStop = ((Opened) arg).trailingStop;
          BigDecimal decimal = trailingStop != null ? BigDecimal.valueOf(trailingStop.points) : null;
          dashboard.ViewState viewState3 = (dashboard.ViewState) state;
          return dashboard.ViewState.copy(viewState3, null, null, null, null, null, 0.0f, null, null, null, null, null, null, null, null, null, null, null, null, null,
                   false, ((Opened) arg), null, NumericFieldKt.toTextFieldValue(decimal == null ? DecimalConstants.ONE : decimal), 6291455);
        }
      }
   }
}
