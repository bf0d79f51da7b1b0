/*
 * Builds a per-item model from two string arguments plus the component's shared PortfolioModel,
 * with the stored id choosing the model type.
 */
package app.di6;

import kotlin.jvm.functions.Function2;

import portfolioentry.PortfolioEntryModel;

import tradehistory.TradeHistoryModel;

public final class NamedPairFactory implements Function2 {
    public final int id;
    public final CabinetComponent component;

    public NamedPairFactory(CabinetComponent component, int id) {
        this.id = id;
        this.component = component;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int id = this.id;

        // The casts throw ClassCastException if either argument is not a String.
        String first = (String) p1;
        String second = (String) p2;
        switch (id) {
            case 0:
                return new PortfolioEntryModel(first, second, this.component.getPortfolioModel());
            // Any id other than 0 builds a TradeHistoryModel.
            default:
                return new TradeHistoryModel(first, second, this.component.getPortfolioModel());
        }
    }
}
