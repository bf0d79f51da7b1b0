/*
 * Holds one shared key object named tradingActivationBannerHidden.
 */
package account.repository;

public abstract class TradingPreferenceKeys {
    public static final c6.f_2 TRADING_ACTIVATION_BANNER_HIDDEN_KEY = new c6.f_2(
            "tradingActivationBannerHidden");
}
