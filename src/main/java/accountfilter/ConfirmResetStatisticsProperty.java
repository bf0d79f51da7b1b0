/*
 * Single shared property reference for confirmResetStatistics on AccountFilterIntents. get reads
 * that field straight from the given object, which must be an AccountFilterIntents or the cast
 * fails.
 */
package accountfilter;

public final class ConfirmResetStatisticsProperty extends f80.a0_2 {
    public static final ConfirmResetStatisticsProperty INSTANCE = new ConfirmResetStatisticsProperty(AccountFilterIntents.class, "confirmResetStatistics", "getConfirmResetStatistics()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    public ConfirmResetStatisticsProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }

    @Override
    public final Object get(Object obj) {
        return ((AccountFilterIntents) obj).confirmResetStatistics;
    }
}
