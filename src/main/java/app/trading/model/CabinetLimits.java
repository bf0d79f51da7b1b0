/*
 * Read access to three integer limits shared by cabinet types.
 */
package app.trading.model;

public interface CabinetLimits {
    int appUsageStreakDays();

    int completionCooldownDays();

    int displayingCooldownDays();
}
