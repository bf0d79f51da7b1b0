/*
 * Suspend lambda that folds a pair of new values into a TradePanelState and returns the updated
 * copy. Mode 0 takes a volume and a balance and sets the formatted percentage, the volume and an
 * over-balance flag. Any other mode takes instrument details and a favorite flag and updates the
 * instrument UI and the details. invoke builds a fresh instance for each call, stores the state
 * and pair on it, and runs invokeSuspend at once, which never suspends.
 */
package app.trade2;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

import java.math.BigDecimal;

import app.chart.model.AccountStatus;
import app.chart.model.Graph;
import app.chart.model.InstrumentDetails2;
import app.chart.model.InstrumentSentiment;
import app.chartui.InstrumentUi;
import currency2.Money;
import account.model.Balance;
import app.flowutil.DecimalMath;
import numberformat.NumberFormatter;
import app.ui.compose2.Marker;

public final class ComposeTradeState extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * Picks the branch in both invoke and invokeSuspend: 0 for volume updates, any other value for
     * instrument updates.
     */
    public final int mode;
    /**
     * invoke sets this before invokeSuspend reads it; an instance made by the constructor alone
     * has it null.
     */
    public Pair pair;
    public TradePanelState state;

    public ComposeTradeState(int arity, Continuation continuation, int mode) {
        super(arity, continuation);
        this.mode = mode;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        InstrumentUi instrumentUiOrNull;
        switch (this.mode) {
            case 0: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                Pair<? extends Money, Balance> it = (Pair) this.pair;
                Money volume = (Money) it.component1();
                Balance available = (Balance) it.component2();
                // The volume amount and the available amount go to DecimalMath.percentage, and the
                // result is formatted as a percent string.
                BigDecimal percentWith = DecimalMath.percentage(volume.amount.toBigDecimal(), available.available.amount.toBigDecimal());
                String formattedPercent = NumberFormatter.formatPercentWith(percentWith, false, false, 0, null, 15);
                // A set bit in the copy mask keeps that field; 2026 clears bits 0, 2 and 4, so
                // only the formatted percent, the volume and the over-balance flag change. The
                // flag is true when the volume exceeds the available amount, for example 150
                // against 100, and false for 100 against 100.
                return TradePanelState.copy$default(this.state, formattedPercent, null, volume, false, volume.amount.compareTo(available.available.amount) > 0, null, null, null, null, null, null, 2026);
            }
            default: {
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                Pair<? extends InstrumentDetails2, Boolean> it2 = (Pair) this.pair;
                InstrumentDetails2 details = (InstrumentDetails2) it2.component1();
                boolean isFavorite = ((Boolean) it2.component2()).booleanValue();
                TradePanelState currentState = this.state;
                // Details are stored only when the pair's flag is true; otherwise the details
                // field is set to null.
                InstrumentDetails2 it3 = isFavorite ? details : null;
                InstrumentUi instrumentUi = currentState.instrumentUi;
                // With no current instrument UI there is nothing to copy, and the field stays
                // null.
                if (instrumentUi != null) {
                    // Copy of the instrument UI with the favorite flag taken from the details.
                    boolean favorite = details.isFavorite;
                    Marker marker = instrumentUi.marker;
                    String symbol = instrumentUi.symbol;
                    String name = instrumentUi.name;
                    String description = instrumentUi.description;
                    String price = instrumentUi.price;
                    String change = instrumentUi.change;
                    String changePercent = instrumentUi.changePercent;
                    String category = instrumentUi.category;
                    boolean isTradingOpen = instrumentUi.isTradingOpen;
                    BigDecimal minVolume = instrumentUi.minVolume;
                    String currency = instrumentUi.currency;
                    BigDecimal bid = instrumentUi.bid;
                    BigDecimal ask = instrumentUi.ask;
                    Graph graph = instrumentUi.graph;
                    InstrumentSentiment sentiment = instrumentUi.sentiment;
                    AccountStatus accountStatus = instrumentUi.accountStatus;
                    String iconUrl = instrumentUi.iconUrl;
                    instrumentUiOrNull = new InstrumentUi(marker, symbol, name, description, price, change, changePercent, category, isTradingOpen, favorite, minVolume, currency, bid, ask, graph, sentiment, accountStatus, iconUrl);
                } else {
                    instrumentUiOrNull = null;
                }
                // Mask 1855 clears only bits 6 and 7, so just the instrument UI and the details
                // are replaced and every other field is kept.
                return TradePanelState.copy$default(currentState, null, null, null, false, false, null, instrumentUiOrNull, it3, null, null, null, 1855);
            }
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (this.mode) {
            case 0: {
                // Arity 3 covers the state, pair and continuation. A new instance per call keeps
                // one call's pair and state from being seen by another.
                ComposeTradeState update = new ComposeTradeState(3, (Continuation) p3, 0);
                update.state = (TradePanelState) p1;
                update.pair = (Pair) p2;
                return update.invokeSuspend(Unit.INSTANCE);
            }
            default: {
                ComposeTradeState update2 = new ComposeTradeState(3, (Continuation) p3, 1);
                update2.state = (TradePanelState) p1;
                update2.pair = (Pair) p2;
                return update2.invokeSuspend(Unit.INSTANCE);
            }
        }
    }
}
