/*
 * Declares six intents for the trade panel, each named after its field: five are built through j
 * and changeVolume is built through k.
 */
package app.trade2;

public final class TradeIntents extends de.l {
    public final jd0.m_2 navigateBack = j("navigateBack");
    public final jd0.n_2 changeVolume = k("changeVolume");
    public final jd0.m_2 toggleFavorite = j("toggleFavorite");
    public final jd0.m_2 openInstrumentDetails = j("openInstrumentDetails");
    public final jd0.m_2 sell = j("sell");
    public final jd0.m_2 buy = j("buy");

    public TradeIntents() {
        super(1, false);
    }
}
