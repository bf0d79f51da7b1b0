/*
 * Defines the named setting keys for demo-mode trade counts, app usage time and streak, feedback
 * prompt state, share count and campaign triggers. Each key is built only from its string name.
 */
package app.banking;

import app.config3.SettingKey;

public abstract class PrefKeys {
    /**
     * Every key's string is its storage name, so renaming one changes where its value is stored.
     */
    public static final SettingKey tradesOpenedInDemoModeKey = new SettingKey("tradesOpenedInDemoMode");
    public static final SettingKey lastAppUsedAtKey = new SettingKey("lastAppUsedAt");
    public static final SettingKey appUsageStreakKey = new SettingKey("appUsageStreak");
    public static final SettingKey feedbackEnabledKey = new SettingKey("feedbackEnabled");
    public static final SettingKey feedbackLaunchedAtKey = new SettingKey("feedbackLaunchedAt");
    public static final SettingKey feedbackCompletedAtKey = new SettingKey("feedbackCompletedAt");
    public static final SettingKey shareCountKey = new SettingKey("shareCount");
    public static final SettingKey campaignOpenedCountKey = new SettingKey("campaignOpenedCount");
    /**
     * SaveAmountAction writes this key with a Double amount.
     */
    public static final SettingKey campaignCommissionBaselineKey = new SettingKey("campaignCommissionBaseline");
    /**
     * Each campaign baseline key has a paired TriggerEnabled key next to it.
     */
    public static final SettingKey campaignCommissionTriggerEnabledKey = new SettingKey("campaignCommissionTriggerEnabled");
    public static final SettingKey campaignCountBaselineKey = new SettingKey("campaignCountBaseline");
    public static final SettingKey campaignCountTriggerEnabledKey = new SettingKey("campaignCountTriggerEnabled");
}
