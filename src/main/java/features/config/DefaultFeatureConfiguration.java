/*
 * Serves a fixed set of feature flag states, built once at class load by mapping each flag in
 * FeatureFlags.flags to Enabled or Disabled through identity checks. fetchState and observeState
 * look up one flag and fall back to Disabled, while observeStates filters the whole map down to
 * the requested flags. Observed results are wrapped as ProfitLossMapper(18, ...), and all
 * instances compare equal and report ConfigSource.Default.
 */
package features.config;

import app.deposit.ProfitLossMapper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import jb0.i_2;

import kotlin.NoWhenBranchMatchedException;

import featureflags.FeatureFlags;
import featureflags.FlagState;
import featureflags.Identifiable;
import featureflags.TransferMode;
import featureflags.WalletsAdding;
import featureflags.CardStatus;

import s70.n0;
import s70.w_2;

public final class DefaultFeatureConfiguration implements FeatureConfiguration {

    /**
     * Written only in the static block and read by all three lookup methods; no code here changes
     * it after class load.
     */
    public static final LinkedHashMap featureStates;
    public static final DefaultFeatureConfiguration INSTANCE;
    public static final ConfigSource defaultId;

    static {
        // INSTANCE is assigned before featureStates is built, so the lookup methods can be used
        // only after the whole static block has finished.
        DefaultFeatureConfiguration instance = new DefaultFeatureConfiguration();
        INSTANCE = instance;

        defaultId = ConfigSource.Default;

        ArrayList flags = FeatureFlags.flags;
        // The capacity comes from w_2.m(flags, 10) and n0.a and is raised to at least 16; the map
        // grows as needed, so this value only affects resizing.
        int capacity = n0.a(w_2.m(flags, 10));

        LinkedHashMap entries = new LinkedHashMap(capacity < 16 ? 16 : capacity);

        // The LinkedHashMap keeps the order of FeatureFlags.flags, so observeStates returns
        // entries in that order, not in the order of the requested list.
        for (Object input : flags) {
            Identifiable flag = (Identifiable) input;
            FlagState state;
            // Flags are matched by identity, so each branch must name the exact instance held in
            // FeatureFlags.flags.
            if (flag == WalletsAdding.UseDecomposeNavigation) {
                state = FlagState.Disabled;
            } else if (flag == WalletsAdding.ForceLongRegistration) {
                state = FlagState.Disabled;
            } else if (flag == WalletsAdding.EnableFacebookSignIn) {
                state = FlagState.Disabled;
            } else if (flag == WalletsAdding.WalletsAdding) {
                state = FlagState.Enabled;
            } else if (flag == WalletsAdding.Feedback) {
                state = FlagState.Enabled;
            } else if (flag == TransferMode.EnableInternalTransfer) {
                state = FlagState.Disabled;
            } else if (flag == TransferMode.EnableGoogleSignIn) {
                state = FlagState.Disabled;
            } else if (flag == TransferMode.FeedbackAppUsageStreakTrigger) {
                state = FlagState.Enabled;
            } else if (flag == TransferMode.FeedbackSuccessWithdrawalTrigger) {
                state = FlagState.Enabled;
            } else if (flag == TransferMode.FeedbackPartnerLinkSharingTrigger) {
                state = FlagState.Enabled;
            } else if (flag == TransferMode.FeedbackCampaignOpeningTrigger) {
                state = FlagState.Enabled;
            } else if (flag == TransferMode.FeedbackCommissionTrigger) {
                state = FlagState.Enabled;
            } else if (flag == TransferMode.FeedbackCampaignCountTrigger) {
                state = FlagState.Enabled;
            } else if (flag == CardStatus.EnablePushMessages) {
                state = FlagState.Enabled;
            } else if (flag == CardStatus.Pulse) {
                state = FlagState.Disabled;
            } else if (flag == CardStatus.WidgetCatalog) {
                state = FlagState.Disabled;
            } else if (flag == CardStatus.SelreLinWidget) {
                state = FlagState.Disabled;
            } else if (flag == CardStatus.QuotesWidget) {
                state = FlagState.Disabled;
            } else if (flag == CardStatus.OnePairWidget) {
                state = FlagState.Disabled;
            } else if (flag == CardStatus.BelvaRaWidget) {
                state = FlagState.Disabled;
            } else if (flag == CardStatus.ProfitLossWidget) {
                state = FlagState.Disabled;
            } else if (flag == CardStatus.OpenPositionsWidget) {
                state = FlagState.Disabled;
            } else if (flag == CardStatus.EconomicCalendarWidget) {
                state = FlagState.Disabled;
            } else if (flag == CardStatus.PendingOrdersWidget) {
                state = FlagState.Disabled;
            } else if (flag == CardStatus.CompletedChallenge) {
                state = FlagState.Enabled;
            } else if (flag == CardStatus.PreviousChallengeRatings) {
                state = FlagState.Enabled;
            } else if (flag == CardStatus.FeedbackSuccessWithdrawalTrigger) {
                state = FlagState.Enabled;
            } else if (flag == CardStatus.FeedbackAppUsageStreakTrigger) {
                state = FlagState.Enabled;
            } else if (flag == CardStatus.FeedbackProfitTradesClosingTrigger) {
                state = FlagState.Enabled;
            } else if (flag == CardStatus.FeedbackDemoTradesOpeningTrigger) {
                state = FlagState.Enabled;
            } else if (flag == CardStatus.FeedbackAnalyticsReadingTrigger) {
                state = FlagState.Enabled;
            } else if (flag == CardStatus.TradingCurrency) {
                state = FlagState.Enabled;
            } else if (flag == CardStatus.TradingCrypto) {
                state = FlagState.Enabled;
            } else if (flag == CardStatus.TradingCommodities) {
                state = FlagState.Enabled;
            } else if (flag == CardStatus.TradingNyse) {
                state = FlagState.Enabled;
            } else if (flag == CardStatus.TradingNasdaq) {
                state = FlagState.Enabled;
            } else if (flag == CardStatus.TradingIndices) {
                state = FlagState.Enabled;
            } else if (flag == CardStatus.TradingEpa) {
                state = FlagState.Enabled;
            } else if (flag == CardStatus.TradingHkex) {
                state = FlagState.Enabled;
            } else {
                // Any flag in FeatureFlags.flags without a branch here throws during static
                // initialisation. The class then fails to load, so every new flag needs a branch.
                throw new NoWhenBranchMatchedException();
            }
            // If a flag appears twice in FeatureFlags.flags, the later put replaces the earlier
            // one with the same state.
            entries.put(flag, state);
        }
        featureStates = entries;
    }

    /**
     * Answers directly from the map without suspending, and ctx is not read. A flag missing from
     * FeatureFlags.flags, or null, has no entry and so yields Disabled.
     */
    @Override
    public final Object fetchState(Identifiable flag, v70.a_2 ctx) {
        Object value = featureStates.get(flag);
        if (value == null) {
            value = FlagState.Disabled;
        }
        return value;
    }

    @Override
    public final i_2 observeStates(List list) {
        // A fresh map is built on each call, so callers never get featureStates itself.
        LinkedHashMap map = new LinkedHashMap();
        Iterator entries = featureStates.entrySet().iterator();
        while (entries.hasNext()) {
            Map.Entry entry = (Map.Entry) entries.next();
            // Only flags present in featureStates can appear in the result. Requested flags with
            // no entry are left out rather than defaulted to Disabled, and duplicates in the list
            // add nothing. For example, requesting Pulse and an unknown flag gives a map holding
            // only Pulse=Disabled, and an empty list gives an empty map.
            if (list.contains(entry.getKey())) {
                map.put(entry.getKey(), entry.getValue());
            }
        }
        return new ProfitLossMapper(18, map);
    }

    /**
     * Uses the same Disabled fallback as fetchState, so fetchState and observeState agree for any
     * flag.
     */
    @Override
    public final i_2 observeState(Identifiable flag) {
        Object value = featureStates.get(flag);
        if (value == null) {
            value = FlagState.Disabled;
        }
        return new ProfitLossMapper(18, value);
    }

    /**
     * Every DefaultFeatureConfiguration equals every other one, so hashCode returns a single
     * constant to stay consistent with equals.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof DefaultFeatureConfiguration;
    }

    @Override
    public final int hashCode() {
        return 839442730;
    }

    @Override
    public final String toString() {
        return "DefaultFeatureConfiguration";
    }

    /**
     * Returns ConfigSource.Default, the value set in the static block.
     */
    @Override
    public final ConfigSource getId() {
        return defaultId;
    }
}
