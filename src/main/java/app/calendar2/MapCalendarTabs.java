/*
 * Holds two state reducers in one suspend-lambda class, chosen by h. With 0, a calendar-tab map
 * becomes a CalendarReady; with any other value, a market-type map becomes an InstrumentsReady.
 * invoke stores the current ViewState and the incoming Map in a fresh instance and runs
 * invokeSuspend at once, which returns a copied ViewState without suspending. Both variants rekey
 * the input into a LinkedHashMap, then pass each value to s70.d0_2.i0 with 4 or 5.
 */
package app.calendar2;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.events.CalendarTabSource;
import app.events.TabRate;
import app.widget.profitloss2.ProfitLossMappers;
import app.markettypes.MarketType;
import app.tabs.InstrumentCategory;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

public final class MapCalendarTabs extends kotlin.coroutines.jvm.internal.SuspendLambda implements

        kotlin.jvm.functions.Function3
{
    @Override
    public final Object invoke(final Object o, final Object o2, final Object o3) {
        // A new instance per call keeps state and tabItems from being shared between reductions.
        // The default branch always builds h=1, so any h other than 0 behaves like 1.
        switch (this.h) {
            default: {
                final MapCalendarTabs mapCalendarTabs = new MapCalendarTabs(3,
                                                               (kotlin.coroutines.Continuation)o3, 1);
                mapCalendarTabs.state = (ViewState) o;
                mapCalendarTabs.tabItems = (Map)o2;
                return mapCalendarTabs.invokeSuspend(Unit.INSTANCE);
            }
            case 0: {
                final MapCalendarTabs mapCalendarTabs = new MapCalendarTabs(3,
                                                               (kotlin.coroutines.Continuation)o3, 0);
                mapCalendarTabs.state = (ViewState) o;
                mapCalendarTabs.tabItems = (Map)o2;
                return mapCalendarTabs.invokeSuspend(Unit.INSTANCE);
            }
        }
    }
    @Override
    public final Object invokeSuspend(final Object o) {
        switch (this.h) {
            default: {
                final ViewState state = this.state;
                final Map items = this.tabItems;
                kotlin.coroutines.intrinsics.CoroutineSingletons COROUTINE_SUSPENDED = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                // throwOnFailure rethrows when the value given to invokeSuspend is a failed
                // Result; invoke always passes Unit.INSTANCE.
                kotlin.ResultKt.throwOnFailure(o);
                LinkedHashMap linkedHashMap = new LinkedHashMap(s70.n0.a(items.size()));
                for (Object o2 : items.entrySet()) {
                    final Map.Entry entry = (Map.Entry) o2;
                    InstrumentCategory category;
                    // Ordinals map as 0 Favorite, 1 Crypto, 2 Currency, 3 Commodities, 4 to 7
                    // Stock and 8 Index; a higher ordinal throws NoWhenBranchMatchedException.
                    // Since four ordinals share Stock, put keeps only the last of them: entries
                    // for ordinals 4 then 6 leave the ordinal 6 list under Stock.
                    switch (((MarketType) entry.getKey()).ordinal()) {
                        case 0:
                            category = InstrumentCategory.Favorite;
                            break;
                        case 1:
                            category = InstrumentCategory.Crypto;
                            break;
                        case 2:
                            category = InstrumentCategory.Currency;
                            break;
                        case 3:
                            category = InstrumentCategory.Commodities;
                            break;
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                            category = InstrumentCategory.Stock;
                            break;
                        case 8:
                            category = InstrumentCategory.Index;
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                    linkedHashMap.put(category, entry.getValue());
                }
                LinkedHashMap linkedHashMap2 = new LinkedHashMap(s70.n0.a(linkedHashMap.size()));
                for (Object o4 : linkedHashMap.entrySet()) {
                    linkedHashMap2.put(((Map.Entry)o4).getKey(), s70.d0_2.i0((Iterable)((Map.Entry)o4).getValue(), 5));
                }
                // The count comes from the input list under MarketType.Favorite, not from the
                // transformed map, and is 0 when that key is absent.
                final List favorites = (List) items.get(MarketType.Favorite);
                final InstrumentsReady ready = new InstrumentsReady(linkedHashMap2,
                        favorites != null ? favorites.size() : 0);
                final InstrumentCategory selected = state.instrumentCategory;
                final InstrumentCategory favorite = InstrumentCategory.Favorite;
                InstrumentCategory category;
                // Leave an empty favourites tab for the currency tab once instruments are loaded.
                if (selected == favorite && state.instruments instanceof InstrumentsReady) {
                    final List favoriteItems = (List) linkedHashMap2.get(favorite);
                    // state.instruments is read from before this reduction. On the first load it
                    // is not yet InstrumentsReady, so a Favorite selection stays even with no
                    // favourites. On later emissions, a missing or empty Favorite list moves the
                    // selection to Currency.
                    if (favoriteItems == null || favoriteItems.isEmpty()) {
                        category = InstrumentCategory.Currency;
                    } else {
                        category = state.instrumentCategory;
                    }
                } else {
                    category = state.instrumentCategory;
                }
                return ViewState.copy(state, null, null, null, null, null, category,
                                    null, null, ready, null, null, false, null, 32191);
            }
            case 0: {
                Map items = this.tabItems;
                ViewState state = this.state;
                kotlin.coroutines.intrinsics.CoroutineSingletons COROUTINE_SUSPENDED = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(o);
                LinkedHashMap linkedHashMap = new LinkedHashMap(s70.n0.a(items.size()));
                for (Object o2 : items.entrySet()) {
                    // If two CalendarTabSource keys give the same tab, the later entry's value
                    // replaces the earlier one.
                    linkedHashMap.put(ProfitLossMappers.toTab((CalendarTabSource)((Map.Entry)o2).getKey()), ((Map.Entry)o2).getValue());
                }
                LinkedHashMap linkedHashMap2 = new LinkedHashMap(s70.n0.a(linkedHashMap.size()));
                for (Object o4 : linkedHashMap.entrySet()) {
                    // Each value must be a TabRate, or this cast throws ClassCastException. Only
                    // its items list is passed on, with 4.
                    linkedHashMap2.put(((Map.Entry)o4).getKey(), s70.d0_2.i0(((TabRate)((Map.Entry)o4).getValue()).items, 4));
                }
                CalendarReady ready = new CalendarReady(linkedHashMap2);
                // This variant replaces only the calendar slot and leaves the selected instrument
                // category untouched.
                ViewState copy = ViewState.copy(state, null, null, null, null, null, null, null, ready, null, null, null, false, null, 32511);
                return copy;
            }
        }
    }

    public Map tabItems;
    public final int h;
    public ViewState state;

    /**
     * n is the arity given to SuspendLambda, and every caller shown passes 3 to match Function3. h
     * picks the variant.
     */
    public MapCalendarTabs(final int n, final kotlin.coroutines.Continuation continuation, final int h) {
        super(n, continuation);
        this.h = h;
    }
}
