/*
 * Turns a Symbol into a view model bound to that symbol, choosing the type by the index fixed at
 * construction; each call asks the AppComponent2 accessors for its services.
 */
package app.di7;

import accounts.InstrumentChartModel;
import accountscreen.AccountViewModel;
import app.coroutines.UserRepository;
import cache.model.Symbol;
import kotlin.jvm.functions.Function1;
import app.compose4.PortfolioViewModel;
import trade.PulseModel;
import trade.TradeModel;
import app.trade.view.TradingStopsViewModel;

public final class ModelFactory implements Function1 {
    public final int index;
    public final AppComponent2 component;

    public ModelFactory(AppComponent2 appComponent2, int i) {
        this.index = i;
        this.component = appComponent2;
    }

    /**
     * The argument must be a Symbol, or the cast throws ClassCastException. Index 0 builds a
     * PortfolioViewModel, 1 a TradingStopsViewModel, and any other index an AccountViewModel; for
     * example, ModelFactory(c, 2) given a Symbol with value s returns new AccountViewModel(s,
     * c.tradeModel()).
     */
    @Override
    public final Object invoke(Object object) {
        AppComponent2 b = this.component;
        switch (this.index) {
            case 0:
                String string5 = ((Symbol) object).value;
                TradeModel tradeModel3 = b.tradeModel();
                PulseModel pulseModel3 = b.pulseModel();
                InstrumentChartModel instrumentChartModel3 = b.accountsModel();
                UserRepository userRepository3 = b.commonDataRepository();
                AppComponentProvider appComponentProvider2 = b.module;
                // Each call makes a new ComponentFactory 13 for the view model, and the
                // TradingStopsViewModel case does the same.
                return new PortfolioViewModel(string5, tradeModel3, pulseModel3, instrumentChartModel3, userRepository3, appComponentProvider2.coordinatorFactory(), new ComponentFactory(b, 13), b.baseUrlProvider(), appComponentProvider2.component.getFeatureManager(), b.imageDownloader());
            case 1:
                String string4 = ((Symbol) object).value;
                TradeModel tradeModel2 = b.tradeModel();
                return new TradingStopsViewModel(string4, tradeModel2, new ComponentFactory(b, 13), b.baseUrlProvider());
            default:
                String string3 = ((Symbol) object).value;
                TradeModel tradeModel5 = b.tradeModel();
                return new AccountViewModel(string3, tradeModel5);
        }
    }
}
