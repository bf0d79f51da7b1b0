package app.navigation3;

import app.coroutine2.MapUtils;
import app.fendemex.NewYearContestMockConfig;
import app.account.model.AccountKey;
import app.dispatch3.ListPairHandler;
import app.nav.stack.ActionDispatcher;
import app.util.DefaultDispatchers;
import app.util.EnumEntries;

import com.arkivanov.decompose.router.pages.Pages;
import com.garmetor.jaldalia.feature.widget.domain.profitloss.entity.ProfitLossConfig;

import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The variant selects an operation, and the argument type depends on it: ActionDispatcher for 0
 * and 4, ProfitLossConfig for 1–3, Integer for 5, NewYearContestMockConfig for 6–7, Pages
 * otherwise.
 */
public final class ProfitLossConfigMapper implements Function1 {
    // Selects which of the merged lambda bodies runs.
    public final int variant;
    /**
     * Key into periods for variants 1–3, a checked non-negative index for 0 and 4, and the value
     * written into the config or Pages for the rest.
     */
    public final int index;

    public ProfitLossConfigMapper(int i, int i2) {
        this.variant = i2;
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i2 = this.variant;
        int i3 = this.index;
        switch (i2) {
            case 0:
                ActionDispatcher actionDispatcher = (ActionDispatcher) obj;
                // A negative index is rejected before anything is dispatched, so OffsetIndexMapper
                // only ever gets i3 >= 0; for example, -1 throws IllegalArgumentException.
                if (i3 < 0) {
                    throw new IllegalArgumentException(MapUtils.formatIndex(i3, "Index must not negative, but was ").toString());
                }
                OffsetIndexMapper offsetIndexMapper = new OffsetIndexMapper(i3, 0);
                actionDispatcher.dispatch(offsetIndexMapper, new ListPairCheck(18));
                return Unit.a;
            case 1:
                ProfitLossConfig profitLossConfig = (ProfitLossConfig) obj;
                // After removal, variant 2 treats this key as holding defaultPeriod.
                return ProfitLossConfig.copyWithPeriods(profitLossConfig, DefaultDispatchers.removeKey(profitLossConfig.periods, i3));
            case 2:
                ProfitLossConfig profitLossConfig2 = (ProfitLossConfig) obj;
                Map map = profitLossConfig2.periods;
                Integer num = i3;
                AccountKey accountKey = (AccountKey) profitLossConfig2.periods.get(i3);
                // A missing key starts from defaultPeriod, so the first step moves to the entry
                // after the default.
                if (accountKey == null) {
                    accountKey = profitLossConfig2.defaultPeriod;
                }
                // With 3 entries, ordinal 2 steps to (2 + 1) % 3 = 0 and ordinal 0 to 1.
                EnumEntries entries = AccountKey.ENTRIES;
                // Step to the next entry, wrapping around after the last one.
                AccountKey accountKey2 = (AccountKey) entries.get((accountKey.ordinal() + 1) % entries.getSize());
                return ProfitLossConfig.copyWithPeriods(profitLossConfig2, DefaultDispatchers.withEntry(map, new Pair(num, accountKey2)));
            case 3:
                ProfitLossConfig profitLossConfig3 = (ProfitLossConfig) obj;
                // An existing value is never overwritten; the same instance comes back unchanged.
                if (profitLossConfig3.periods.containsKey(i3)) {
                    return profitLossConfig3;
                }
                return ProfitLossConfig.copyWithPeriods(profitLossConfig3, DefaultDispatchers.withEntry(profitLossConfig3.periods, new Pair(i3, profitLossConfig3.defaultPeriod)));
            case 4:
                ActionDispatcher actionDispatcher2 = (ActionDispatcher) obj;
                if (i3 < 0) {
                    throw new IllegalArgumentException(MapUtils.formatIndex(i3, "Index must not negative, but was ").toString());
                }
                OffsetIndexMapper offsetIndexMapper2 = new OffsetIndexMapper(i3, 1);
                actionDispatcher2.dispatch(offsetIndexMapper2, new ListPairHandler(6));
                return Unit.a;
            case 5:
                ((Integer) obj).intValue();
                // This variant never returns normally. A non-Integer argument fails on the cast
                // before this exception is built.
                throw new IndexOutOfBoundsException("Collection doesn't contain element at index " + i3 + ".");
            case 6:
                NewYearContestMockConfig newYearContestMockConfig = (NewYearContestMockConfig) obj;
                // A disabled config is returned as the same instance, unchanged.
                if (!newYearContestMockConfig.enabled) {
                    return newYearContestMockConfig;
                }
                // Mask 23 (binary 10111) keeps every field but the fourth, so only that field
                // becomes i3.
                return NewYearContestMockConfig.copy$default(newYearContestMockConfig, false, false, 0, i3, false, 23);
            case 7:
                NewYearContestMockConfig newYearContestMockConfig3 = (NewYearContestMockConfig) obj;
                if (!newYearContestMockConfig3.enabled) {
                    return newYearContestMockConfig3;
                }
                // Mask 27 (binary 11011) keeps every field but the third, so only that field
                // becomes i3.
                return NewYearContestMockConfig.copy$default(newYearContestMockConfig3, false, false, i3, 0, false, 27);
            default:
                // Keeps field a of the old Pages and replaces only the first constructor argument
                // with i3.
                return new Pages(i3, ((Pages) obj).a);
        }
    }
}
