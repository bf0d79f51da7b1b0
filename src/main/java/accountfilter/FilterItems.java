/*
 * Two suspend reducers that take the current AccountsViewState and a Pair and return an updated
 * copy. Variant 0 reads two booleans and rebuilds the list of OrderFilter tabs that are offered.
 * Variant 1 reads an account list and Filters, keeps the accounts matching tab, mode and platform,
 * and drops hidden ones unless showHidden is set. It also records whether any match is hidden,
 * whether there are more than four accounts, and a value that s70.d0_2.z derives from every
 * account's kind. invoke creates a fresh instance with the same variant, stores state and pair on
 * it, then runs invokeSuspend at once.
 */
package accountfilter;

import app.account5.Account2;
import app.account5.OrderPayload;
import app.account5.OrderStatus;
import app.account5.TradingMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Unit;

public final class FilterItems extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3 {
    /**
     * These are set by invoke on the fresh instance before its invokeSuspend reads them; the
     * instance that receives invoke never reads its own.
     */
    public AccountsViewState state;
    public Pair pair;
    public final /* synthetic */ int variant;

    public FilterItems(int i, kotlin.coroutines.Continuation continuation, int i2) {
        super(i, continuation);
        this.variant = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.variant) {
            case 0:
                AccountsViewState accountsViewState = (AccountsViewState) obj;
                Pair pair = (Pair) obj2;
                // The 3 is the SuspendLambda arity, matching the three-argument invoke. A new
                // instance per call keeps state and pair from being shared between calls.
                FilterItems filterItems = new FilterItems(3, (kotlin.coroutines.Continuation) obj3, 0);
                filterItems.state = accountsViewState;
                filterItems.pair = pair;
                return filterItems.invokeSuspend(Unit.a);
            default:
                AccountsViewState accountsViewState2 = (AccountsViewState) obj;
                Pair pair2 = (Pair) obj2;
                FilterItems filterItems2 = new FilterItems(3, (kotlin.coroutines.Continuation) obj3, 1);
                filterItems2.state = accountsViewState2;
                filterItems2.pair = pair2;
                return filterItems2.invokeSuspend(Unit.a);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.variant) {
            case 0:
                AccountsViewState accountsViewState = this.state;
                Pair pair = this.pair;
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                boolean booleanValue = ((Boolean) pair.a).booleanValue();
                boolean booleanValue2 = ((Boolean) pair.b).booleanValue();
                y70.b_2 entries = OrderFilter.$ENTRIES;
                ArrayList arrayList = new ArrayList();
                f80.b_2 it = new f80.b_2(6, entries);
                while (it.hasNext()) {
                    Object next = it.next();
                    OrderFilter orderFilter = (OrderFilter) next;
                    // Copying is dropped when the first flag is true, and CQF is kept only when
                    // the second flag is true. For example, (true, false) removes both, while
                    // (false, true) keeps every entry.
                    if (!(booleanValue && orderFilter == OrderFilter.Copying) && (booleanValue2 || orderFilter != OrderFilter.CQF)) {
                        arrayList.add(next);
                    }
                }
                // Bit 6 is the only clear bit among the ten flags of 959 (binary 1110111111), so
                // only the seventh argument, the new tab list, replaces the current value.
                return AccountsViewState.copy$default(accountsViewState, null, false, false, null, false, null, arrayList, null, false, null, 959);
            default:
                AccountsViewState accountsViewState2 = this.state;
                Pair pair2 = this.pair;
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons2 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                List list = (List) pair2.a;
                Filters filters = (Filters) pair2.b;
                List list2 = list;
                ArrayList arrayList2 = new ArrayList();
                Iterator it2 = list2.iterator();
                while (it2.hasNext()) {
                    Object next2 = it2.next();
                    Account2 account2 = (Account2) next2;
                    OrderFilter orderFilter = filters.tab;
                    OrderPayload orderPayload = account2.kind;
                    boolean tabMatches;
                    switch (orderFilter.ordinal()) {
                        case 0:
                            tabMatches = true;
                            break;
                        case 1:
                            tabMatches = orderPayload == OrderPayload.Trade;
                            break;
                        case 2:
                            tabMatches = orderPayload == OrderPayload.Copyright;
                            break;
                        case 3:
                            tabMatches = orderPayload == OrderPayload.CQF;
                            break;
                        case 4:
                            // Kinds other than Trade, Copyright and CQF
                            tabMatches = s70.d0_2.y(s70.d0_2.U(OrderPayload.$ENTRIES, Arrays.asList(OrderPayload.Trade, OrderPayload.Copyright, OrderPayload.CQF)), orderPayload);
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                    boolean matches = false;
                    if (tabMatches) {
                        TradingMode tradingMode = filters.mode;
                        // A null mode or platform in Filters puts no restriction on that field;
                        // otherwise it must equal the account's own value.
                        if (tradingMode == null || tradingMode == account2.mode) {
                            OrderStatus platform = filters.platform;
                            if (platform == null || platform == account2.platform) {
                                matches = true;
                            }
                        }
                    }
                    if (matches) {
                        arrayList2.add(next2);
                    }
                }
                ArrayList arrayList3 = new ArrayList();
                // Hidden accounts are removed only after the tab, mode and platform checks, so
                // hasHidden below still sees hidden matches.
                for (Object obj2 : arrayList2) {
                    if (!((Account2) obj2).isHidden || filters.showHidden) {
                        arrayList3.add(obj2);
                    }
                }
                boolean hasHidden = false;
                // This is true if any account that passed the tab, mode and platform checks is
                // hidden, even when showHidden is off. It is false for an empty match list.
                if (!arrayList2.isEmpty()) {
                    Iterator it3 = arrayList2.iterator();
                    while (it3.hasNext()) {
                        if (((Account2) it3.next()).isHidden) {
                            hasHidden = true;
                            break;
                        }
                    }
                }
                // Counts the unfiltered list: five accounts give true, four give false.
                boolean z = list.size() > 4;
                List list4 = list;
                // Kinds are collected from all accounts, not only the filtered ones.
                ArrayList arrayList4 = new ArrayList(s70.w_2.m(list4, 10));
                Iterator it4 = list4.iterator();
                while (it4.hasNext()) {
                    arrayList4.add(((Account2) it4.next()).kind);
                }
                // 742 leaves bits 0, 3, 4 and 8 clear. The four non-null arguments in those
                // positions are replaced: the visible list, the kinds value, the more-than-four
                // flag and hasHidden.
                return AccountsViewState.copy$default(accountsViewState2, arrayList3, false, false, s70.d0_2.z(arrayList4), z, null, null, null, hasHidden, null, 742);
        }
    }
}
