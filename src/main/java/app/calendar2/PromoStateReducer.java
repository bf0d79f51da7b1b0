/*
 * Merges an incoming Pair into the current ViewState as a suspend lambda and returns the updated
 * copy; kind selects how the merge is done. Kind 0 takes an (AuthProvider, NewYear) pair, the
 * shape PairConstructorRef builds, and keeps the NewYear promo only while it applies. Any other
 * kind takes a map of trader lists and a favorite count, builds a TradersReady block, and may
 * switch away from the favorites tab. invoke creates a fresh instance per call, stores the state
 * and pair in its fields, and runs invokeSuspend at once.
 */
package app.calendar2;

import j$.time.LocalDate;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import auth.AuthProvider;
import collections.CollectionUtils;
import collections.MapCapacity;
import app.calendar.filter.ContestConstants;
import coroutines.Continuation;
import functions.ComposableContent;
import internal.SuspendLambda;
import intrinsics.CoroutineSingletons;
import kotlin.Pair;
import kotlin.Unit;
import app.competition.NewYear;
import result.ResultUtils;
import traders.TradersTab;

public final class PromoStateReducer extends SuspendLambda implements ComposableContent {
    /**
     * invoke assigns this field and statePair before invokeSuspend runs; invokeSuspend reads both,
     * so they must be set first.
     */
    public ViewState state;
    public Pair statePair;
    public final int kind;

    public PromoStateReducer(int i, Continuation continuation, int i2) {
        super(i, continuation);
        this.kind = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.kind;
        ViewState viewState = (ViewState) obj;
        Pair pair = (Pair) obj2;
        Continuation continuation = (Continuation) obj3;
        switch (i) {
            case 0:
                // Using a new instance for each call keeps one call's state and statePair from
                // being overwritten by another.
                PromoStateReducer promoStateReducer = new PromoStateReducer(3, continuation, 0);
                promoStateReducer.state = viewState;
                promoStateReducer.statePair = pair;
                return promoStateReducer.invokeSuspend(Unit.INSTANCE);
            default:
                PromoStateReducer promoStateReducer2 = new PromoStateReducer(3, continuation, 1);
                promoStateReducer2.state = viewState;
                promoStateReducer2.statePair = pair;
                return promoStateReducer2.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.kind;
        List list = null;
        switch (i) {
            case 0:
                ViewState viewState = this.state;
                Pair pair = this.statePair;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                AuthProvider authProvider = (AuthProvider) pair.getFirst();
                NewYear newYear = (NewYear) pair.getSecond();
                // The New Year promo is only kept until its end date has passed
                boolean z = false;
                // Example: with provider NewYear, the promo is kept on any day up to and including
                // promoEndDate, because isAfter is false on that day, and it is dropped from the
                // next day on. Any other provider drops it at once.
                if (authProvider == AuthProvider.NewYear && !LocalDate.now().isAfter(ContestConstants.promoEndDate)) {
                    z = true;
                }
                if (!z) {
                    newYear = null;
                }
                // The copy carries newYear, which is null whenever the check failed.
                return ViewState.copy(viewState, null, null, null, null, null, null, null, null, null, null, null, false, newYear, 16383);
            default:
                ViewState viewState2 = this.state;
                Pair pair2 = this.statePair;
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                Map traders = (Map) pair2.getFirst();
                int favoriteCount = ((Number) pair2.getSecond()).intValue();
                // The LinkedHashMap keeps the incoming map's iteration order, and its capacity is
                // derived from that map's size.
                Map map = new LinkedHashMap<>(MapCapacity.capacityFor(traders.size()));
                for (Map.Entry entry : (Set<Map.Entry>) traders.entrySet()) {
                    // Each tab's list is passed through CollectionUtils.take with a limit of 5
                    // before it is stored.
                    map.put(entry.getKey(), CollectionUtils.take((Iterable) entry.getValue(), 5));
                }
                TradersReady tradersReady = new TradersReady(favoriteCount, map);
                TradersTab currentTradersTab = viewState2.currentTradersTab;
                TradersTab favoriteTab = TradersTab.Favorite;
                TradersTab tab;
                // Leave the favorites tab when no favorites are loaded and none exist
                if (currentTradersTab == favoriteTab) {
                    // The favorites list is looked up in the previous tradersBlock, not in the
                    // newly built map.
                    TradersBlock tradersBlock = viewState2.tradersBlock;
                    TradersReady readyBlock;
                    if (tradersBlock instanceof TradersReady) {
                        readyBlock = (TradersReady) tradersBlock;
                    } else {
                        readyBlock = null;
                    }
                    if (readyBlock != null) {
                        Object readyTraders = readyBlock.traders;
                        if (readyTraders != null) {
                            list = (List) ((Map) readyTraders).get(favoriteTab);
                        }
                    }
                    // Example: on the Favorite tab, with a previous block that is not TradersReady
                    // and favoriteCount 0, the tab becomes InvestorsCount. With favoriteCount 2,
                    // or with a favorites list already present, the tab stays Favorite.
                    if (list == null && favoriteCount == 0) {
                        tab = TradersTab.InvestorsCount;
                    } else {
                        tab = viewState2.currentTradersTab;
                    }
                } else {
                    tab = viewState2.currentTradersTab;
                }
                // The copy carries the chosen tab and the new TradersReady block.
                return ViewState.copy(viewState2, null, null, null, null, tab, null, tradersReady, null, null, null, null, false, null, 32607);
        }
    }
}
