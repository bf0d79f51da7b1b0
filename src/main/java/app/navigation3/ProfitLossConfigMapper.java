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

    public ProfitLossConfigMapper(int index, int variant) {
        this.variant = variant;
        this.index = index;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg) {
        switch (this.variant) {
            case 0: {
                StackNavigator navigator = (StackNavigator) arg;
                // A negative index is rejected before anything is dispatched, so OffsetIndexMapper
                // only ever gets index >= 0; for example, -1 throws IllegalArgumentException.
                if (this.index < 0) {
                    throw new IllegalArgumentException("Index must not negative, but was " + this.index);
                }
                navigator.navigate(new OffsetIndexMapper(this.index, 0), new ListPairCheck(18));
                return Unit.INSTANCE;
            }
            case 1: {
                ProfitLossConfig config = (ProfitLossConfig) arg;
                // After removal, variant 2 treats this key as holding defaultPeriod.
                return new ProfitLossConfig(config.getDefaultPeriod(), MapsKt.minus(config.getPeriods(), String.valueOf(this.index)));
            }
            case 2: {
                ProfitLossConfig config = (ProfitLossConfig) arg;
                Map periods = config.getPeriods();
                String key = String.valueOf(this.index);
                String stored = config.getPeriods().get(key);
                // A missing key starts from defaultPeriod, so the first step moves to the entry
                // after the default.
                AccountKey period = stored != null ? AccountKey.valueOf(stored) : config.getDefaultPeriod();
                // With 3 entries, ordinal 2 steps to (2 + 1) % 3 = 0 and ordinal 0 to 1.
                EnumEntries<AccountKey> entries = AccountKey.getEntries();
                // Step to the next entry, wrapping around after the last one.
                AccountKey nextPeriod = entries.get((period.ordinal() + 1) % entries.size());
                return new ProfitLossConfig(config.getDefaultPeriod(), MapsKt.plus(periods, new Pair(key, nextPeriod.name())));
            }
            case 3: {
                ProfitLossConfig config = (ProfitLossConfig) arg;
                // An existing value is never overwritten; the same instance comes back unchanged.
                if (config.getPeriods().containsKey(String.valueOf(this.index))) {
                    return config;
                }
                return new ProfitLossConfig(config.getDefaultPeriod(), MapsKt.plus(config.getPeriods(), new Pair(String.valueOf(this.index), config.getDefaultPeriod().name())));
            }
            case 4: {
                StackNavigator navigator = (StackNavigator) arg;
                if (this.index < 0) {
                    throw new IllegalArgumentException("Index must not negative, but was " + this.index);
                }
                navigator.navigate(new OffsetIndexMapper(this.index, 1), new ListPairCheck(18));
                return Unit.INSTANCE;
            }
            case 5:
                ((Integer) arg).intValue();
                // This variant never returns normally. A non-Integer argument fails on the cast
                // before this exception is built.
                throw new IndexOutOfBoundsException("Collection doesn't contain element at index " + this.index + ".");
            case 6: {
                NewYearContestMockConfig mockConfig = (NewYearContestMockConfig) arg;
                // A disabled config is returned as the same instance, unchanged.
                if (!mockConfig.enabled) {
                    return mockConfig;
                }
                // Mask 23 (binary 10111) keeps every field but the fourth, so only that field
                // becomes index.
                return NewYearContestMockConfig.copy(mockConfig, false, false, 0, this.index, false, 23);
            }
            case 7: {
                NewYearContestMockConfig mockConfig = (NewYearContestMockConfig) arg;
                if (!mockConfig.enabled) {
                    return mockConfig;
                }
                // Mask 27 (binary 11011) keeps every field but the third, so only that field
                // becomes index.
                return NewYearContestMockConfig.copy(mockConfig, false, false, this.index, 0, false, 27);
            }
            default:
                // Keeps the old Pages' items and selects the page at index.
                return new Pages(((Pages) arg).getItems(), this.index);
        }
    }
}
