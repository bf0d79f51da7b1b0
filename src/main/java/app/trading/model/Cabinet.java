/*
 * Immutable value holding six integer limits for a cabinet, three of which also answer the
 * CabinetLimits interface. Equality, hash and text form cover all six fields, so two instances
 * with the same numbers behave as the same map key.
 */
package app.trading.model;

import glance.GlanceUtils;
import text.StringConcat;

public final class Cabinet implements CabinetLimits {
    public final int analyticsReadingCount;
    public final int appUsageStreakDays;
    public final int completionCooldownDays;
    public final int displayingCooldownDays;
    public final int tradeClosingProfitPercent;
    public final int tradesOpeningInDemoModeCount;

    /**
     * Arguments map in order to tradeClosingProfitPercent, tradesOpeningInDemoModeCount,
     * analyticsReadingCount, appUsageStreakDays, displayingCooldownDays and
     * completionCooldownDays. No range checks are made.
     */
    public Cabinet(int i, int i2, int i3, int i4, int i5, int i6) {
        this.tradeClosingProfitPercent = i;
        this.tradesOpeningInDemoModeCount = i2;
        this.analyticsReadingCount = i3;
        this.appUsageStreakDays = i4;
        this.displayingCooldownDays = i5;
        this.completionCooldownDays = i6;
    }

    @Override
    public final int appUsageStreakDays() {
        return this.appUsageStreakDays;
    }

    @Override
    public final int completionCooldownDays() {
        return this.completionCooldownDays;
    }

    @Override
    public final int displayingCooldownDays() {
        return this.displayingCooldownDays;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same reference returns true at once. Otherwise null or any other class is unequal,
        // and all six fields must match.
        if (this != obj) {
            if (!(obj instanceof Cabinet)) {
                return false;
            }
            Cabinet cabinet = (Cabinet) obj;
            if (this.tradeClosingProfitPercent != cabinet.tradeClosingProfitPercent || this.tradesOpeningInDemoModeCount != cabinet.tradesOpeningInDemoModeCount || this.analyticsReadingCount != cabinet.analyticsReadingCount || this.appUsageStreakDays != cabinet.appUsageStreakDays || this.displayingCooldownDays != cabinet.displayingCooldownDays || this.completionCooldownDays != cabinet.completionCooldownDays) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in constructor order with multiplier 31, wrapping on int overflow. With
        // every field 1 the result is 29583456.
        return (((((((((this.tradeClosingProfitPercent * 31) + this.tradesOpeningInDemoModeCount) * 31) + this.analyticsReadingCount) * 31) + this.appUsageStreakDays) * 31) + this.displayingCooldownDays) * 31) + this.completionCooldownDays;
    }

    @Override
    public final String toString() {
        // The first four labels and values go through helper calls, and the last two fields are
        // appended directly before the closing parenthesis.
        StringBuilder builder = StringConcat.build("Cabinet(tradeClosingProfitPercent=", this.tradeClosingProfitPercent, ", tradesOpeningInDemoModeCount=", this.tradesOpeningInDemoModeCount, ", analyticsReadingCount=");
        GlanceUtils.appendIntPairs(builder, this.analyticsReadingCount, ", appUsageStreakDays=", this.appUsageStreakDays, ", displayingCooldownDays=");
        builder.append(this.displayingCooldownDays);
        builder.append(", completionCooldownDays=");
        builder.append(this.completionCooldownDays);
        builder.append(")");
        return builder.toString();
    }
}
