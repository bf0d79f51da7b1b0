package app.navigation3;

import app.fendemex.NewYearContestMockConfig;

import com.arkivanov.decompose.router.pages.Pages;
import com.arkivanov.decompose.router.stack.StackNavigator;
import com.garmetor.jaldalia.feature.widget.domain.profitloss.entity.ProfitLossConfig;

import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.enums.EnumEntries;
import kotlin.jvm.functions.Function1;

import profitloss.AccountKey;

/**
 * The variant selects an operation, and the argument type depends on it: StackNavigator for 0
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
                StackNavigator actionDispatcher = (StackNavigator) obj;
                // A negative index is rejected before anything is dispatched, so OffsetIndexMapper
                // only ever gets i3 >= 0; for example, -1 throws IllegalArgumentException.
                if (i3 < 0) {
                    throw new IllegalArgumentException("Index must not negative, but was " + i3);
                }
                OffsetIndexMapper offsetIndexMapper = new OffsetIndexMapper(i3, 0);
                actionDispatcher.navigate(offsetIndexMapper, new ListPairCheck(18));
                return Unit.INSTANCE;
            case 1:
                ProfitLossConfig profitLossConfig = (ProfitLossConfig) obj;
                // After removal, variant 2 treats this key as holding defaultPeriod.
                return new ProfitLossConfig(profitLossConfig.getDefaultPeriod(), MapsKt.minus(profitLossConfig.getPeriods(), String.valueOf(i3)));
            case 2:
                ProfitLossConfig profitLossConfig2 = (ProfitLossConfig) obj;
                Map map = profitLossConfig2.getPeriods();
                String num = String.valueOf(i3);
                String stored = profitLossConfig2.getPeriods().get(num);
                // A missing key starts from defaultPeriod, so the first step moves to the entry
                // after the default.
                AccountKey accountKey = stored != null ? AccountKey.valueOf(stored) : profitLossConfig2.getDefaultPeriod();
                // With 3 entries, ordinal 2 steps to (2 + 1) % 3 = 0 and ordinal 0 to 1.
                EnumEntries<AccountKey> entries = AccountKey.getEntries();
                // Step to the next entry, wrapping around after the last one.
                AccountKey accountKey2 = entries.get((accountKey.ordinal() + 1) % entries.size());
                return new ProfitLossConfig(profitLossConfig2.getDefaultPeriod(), MapsKt.plus(map, new Pair(num, accountKey2.name())));
            case 3:
                ProfitLossConfig profitLossConfig3 = (ProfitLossConfig) obj;
                // An existing value is never overwritten; the same instance comes back unchanged.
                if (profitLossConfig3.getPeriods().containsKey(String.valueOf(i3))) {
                    return profitLossConfig3;
                }
                return new ProfitLossConfig(profitLossConfig3.getDefaultPeriod(), MapsKt.plus(profitLossConfig3.getPeriods(), new Pair(String.valueOf(i3), profitLossConfig3.getDefaultPeriod().name())));
            case 4:
                StackNavigator actionDispatcher2 = (StackNavigator) obj;
                if (i3 < 0) {
                    throw new IllegalArgumentException("Index must not negative, but was " + i3);
                }
                OffsetIndexMapper offsetIndexMapper2 = new OffsetIndexMapper(i3, 1);
                actionDispatcher2.navigate(offsetIndexMapper2, new ListPairCheck(18));
                return Unit.INSTANCE;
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
                return NewYearContestMockConfig.copy(newYearContestMockConfig, false, false, 0, i3, false, 23);
            case 7:
                NewYearContestMockConfig newYearContestMockConfig3 = (NewYearContestMockConfig) obj;
                if (!newYearContestMockConfig3.enabled) {
                    return newYearContestMockConfig3;
                }
                // Mask 27 (binary 11011) keeps every field but the third, so only that field
                // becomes i3.
                return NewYearContestMockConfig.copy(newYearContestMockConfig3, false, false, i3, 0, false, 27);
            default:
                // Keeps the old Pages' items and selects the page at i3.
                return new Pages(((Pages) obj).getItems(), i3);
        }
    }
}
