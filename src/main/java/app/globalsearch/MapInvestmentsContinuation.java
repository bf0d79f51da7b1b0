/*
 * Two three-argument suspend lambdas, picked by $r8$classId, that combine two lists. Id 0 maps
 * Trader2 items into TraderItem rows and pairs them with the first argument unchanged. Id 1 marks
 * each TraderCard with whether an investment for the same user exists and whether that
 * investment's status is nonzero. invoke copies its first two arguments into the fields of a new
 * instance and runs it at once; neither body suspends.
 */
package app.globalsearch;

import com.garmetor.common.websocket.data.entity.InvestmentNetworkModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import cache.model.UserId;

import collections.CollectionHelpers;

import collections.EmptyList;

import kotlin.coroutines.Continuation;

import functions.ComposableContent;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Pair;
import kotlin.Unit;

import results.ResultUtils;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import trader.Trader2;

import traders.TraderCard;

import tradersearch.TraderItem;

public final class MapInvestmentsContinuation extends SuspendLambda implements ComposableContent {
    /**
     * 0 selects the trader-row mapping; any other value selects the investment matching.
     */
    public final int $r8$classId;
    /**
     * First argument of invoke: id 0 passes it through untouched, and id 1 searches it as
     * InvestmentNetworkModel entries.
     */
    public List investments;
    /**
     * Second argument of invoke: Trader2 items for id 0, and a list of TraderCard for id 1 that
     * may be null.
     */
    public List networkItems;

    public MapInvestmentsContinuation(int i, Continuation continuation, int i2) {
        super(i, continuation);
        this.$r8$classId = i2;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (this.$r8$classId) {
            case 0:
                MapInvestmentsContinuation mapInvestmentsContinuation = new MapInvestmentsContinuation(3, (Continuation) p3, 0);
                mapInvestmentsContinuation.investments = (List) p1;
                mapInvestmentsContinuation.networkItems = (List) p2;
                return mapInvestmentsContinuation.invokeSuspend(Unit.INSTANCE);
            default:
                MapInvestmentsContinuation $this$invoke_u24lambda_u241 = new MapInvestmentsContinuation(3, (Continuation) p3, 1);
                $this$invoke_u24lambda_u241.investments = (List) p1;
                $this$invoke_u24lambda_u241.networkItems = (List) p2;
                return $this$invoke_u24lambda_u241.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        switch (this.$r8$classId) {
            case 0:
                Object obj = this.investments;
                List list = this.networkItems;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure($result);
                Iterable $this$map$iv = list;
                // Capacity comes from collectionSizeOrDefault, with 10 as the default.
                Collection destination$iv$iv = new ArrayList(CollectionHelpers.collectionSizeOrDefault($this$map$iv, 10));
                for (Object item$iv$iv : $this$map$iv) {
                    Trader2 originalTrader = (Trader2) item$iv$iv;
                    // Copies eight fields one to one; the output keeps the order of networkItems.
                    TraderItem trader$iv = new TraderItem(originalTrader.id, originalTrader.nickname, originalTrader.name, originalTrader.avatarUrl, originalTrader.followers, originalTrader.country, originalTrader.rank, originalTrader.description);
                    destination$iv$iv.add(trader$iv);
                }
                // The first element is the untouched first argument and the second is the new
                // list, so three traders give a three-element list.
                return new Pair(obj, destination$iv$iv);
            default:
                List $this$any$iv = this.investments;
                List list2 = this.networkItems;
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure($result);
                Object mapped;
                // A null card list yields null here, and the check below turns it into the empty
                // list, so this branch never returns null.
                if (list2 == null) {
                    mapped = null;
                } else {
                    Iterable $this$map$iv2 = list2;
                    Collection destination$iv$iv2 = new ArrayList(CollectionHelpers.collectionSizeOrDefault($this$map$iv2, 10));
                    for (Object item$iv$iv2 : $this$map$iv2) {
                        TraderCard traderCard = (TraderCard) item$iv$iv2;
                        // Each card scans the investments from the start and stops at the first
                        // entry whose userId matches, so the cost grows with cards times
                        // investments.
                        Iterator it = $this$any$iv.iterator();
                        InvestmentNetworkModel investmentNetworkModel = null;
                        // Look up the investment that belongs to this trader, if there is one.
                        while (true) {
                            if (!it.hasNext()) {
                                break;
                            }
                            Object next = it.next();
                            InvestmentNetworkModel it2 = (InvestmentNetworkModel) next;
                            if (UserId.isSame(it2.userId, traderCard.userId)) {
                                investmentNetworkModel = it2;
                                break;
                            }
                        }
                        InvestmentNetworkModel investment = investmentNetworkModel;
                        // The second flag records whether a match was found and the third whether
                        // its status is nonzero. A match with status 0 gives true and false; no
                        // match gives false and false.
                        destination$iv$iv2.add(TraderCard.copy$default(traderCard, false, Boolean.valueOf(investment != null), investment != null && investment.status != 0, 49151));
                    }
                    mapped = destination$iv$iv2;
                }
                if (mapped == null) {
                    mapped = EmptyList.INSTANCE;
                }
                return mapped;
        }
    }
}
