/*
 * Builds the cabinet component's domain models and its trades view model, one object per invoke
 * call, chosen by the stored id. Models that depend on one another are requested from the parent's
 * component registry by string key, passing a new ModelFactory or ComponentFactory with the id
 * that builds them. In that way TradesViewModel (id 0) pulls in TradeModel (id 2) and TradersModel
 * (id 3), and those in turn pull repositories from ComponentFactory.
 */
package app.di6;

import accounts.AccountsRepository;

import accountsdomain.AccountsModel;

import app.AppComponent;
import app.di7.BaseComponent;

import concurrency.ApplicationScope;

import environment.BaseUrlProvider;
import app.environment2.BuildEnvironment;

import feedback.FeedbackModel;

import kotlin.jvm.functions.Function0;

import scope.RegistryOwner;

import storage.BaseUrlDataRepository;

import trading.TradingRepository;
import tradedata.TrailingStopHandlerImpl;

import tradedomain.TradeModel;

import tradersdata.TradersRepositoryImpl;

import tradersdomain.TradersModel;

import app.trades.TradesViewModel;

import app.coroutines.UserRepository;

/**
 * Uses the same id-switch scheme as ComponentFactory, but only ids 0, 1 and 2 have branches; 3 and
 * every other value reach the default and build a TradersModel.
 */
public final class ModelFactory implements Function0 {
    public final int id;
    public final CabinetComponent component;

    public ModelFactory(CabinetComponent component, int id) {
        this.id = id;
        this.component = component;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                {
                    CabinetComponent cabinetComponent = this.component;
                    BaseComponent parent;

                    // Java evaluates constructor arguments left to right, so parent is assigned
                    // inside the second argument before the third and later arguments read it;
                    // moving the assignment into a later argument would leave parent unassigned
                    // and fail to compile.
                    return new TradesViewModel(
                            cabinetComponent.getPortfolioModel(),
                            (TradeModel) (parent = cabinetComponent.parent).getComponentRegistry()
                                    .getOrCreate("com.garmetor.jaldalia.feature.trade.domain.TradeModel", new ModelFactory(cabinetComponent, 2)),
                            parent.getAccountRepository(),
                            parent.module.getSharedState(),
                            (TradersModel) parent.getComponentRegistry()
                                    .getOrCreate("com.garmetor.jaldalia.feature.traders.domain.TradersModel", new ModelFactory(cabinetComponent, 3))
                    );
                }
            // Builds the BaseUrlProvider from the build configuration and the
            // BaseUrlDataRepository held in the container registry under the key that
            // ComponentFactory id 5 fills.
            case 1:
                {
                    CabinetComponent cabinetComponent = this.component;
                    AppComponent parent = cabinetComponent.parent;
                    BuildEnvironment buildConfiguration = parent.module.container.getBuildConfiguration();
                    BaseUrlDataRepository baseUrlDataRepository = (BaseUrlDataRepository) ((RegistryOwner) parent.module.container).getRegistry()
                            .getOrCreate("com.garmetor.core.`data`.storage.BaseUrlDataRepository", new ComponentFactory(cabinetComponent, 5));

                    return new BaseUrlProvider(buildConfiguration, baseUrlDataRepository);
                }
            // Builds the TradeModel requested by case 0; the trailing-stop handler and feedback
            // model come from the component registry through ComponentFactory ids 1 and 2, which
            // build different products from ModelFactory ids 1 and 2.
            case 2:
                {
                    CabinetComponent cabinetComponent = this.component;
                    TradingRepository tradingRepository = cabinetComponent.getTradingRepository();
                    AccountsRepository accountsRepository = cabinetComponent.getAccountsRepository();
                    UserRepository commonRepository = cabinetComponent.getCommonRepository();
                    BaseComponent parent = cabinetComponent.parent;
                    TrailingStopHandlerImpl trailingStopHandler = (TrailingStopHandlerImpl) parent.getComponentRegistry()
                            .getOrCreate("com.garmetor.jaldalia.feature.trade.`data`.TrailingStopHandlerImpl", new ComponentFactory(cabinetComponent, 1));
                    FeedbackModel feedbackModel = (FeedbackModel) parent.getComponentRegistry()
                            .getOrCreate("com.garmetor.common.feature.feedback.domain.FeedbackModel", new ComponentFactory(cabinetComponent, 2));
                    ApplicationScope coroutineScope = parent.getCoroutineScope();

                    return new TradeModel(
                            tradingRepository,
                            accountsRepository,
                            commonRepository,
                            trailingStopHandler,
                            feedbackModel,
                            coroutineScope
                    );
                }
            // Reached by id 3 from case 0; builds the TradersModel over the TradersRepositoryImpl
            // stored through ComponentFactory id 3.
            default:
                {
                    CabinetComponent cabinetComponent = this.component;
                    BaseComponent parent = cabinetComponent.parent;
                    TradersRepositoryImpl tradersRepository = (TradersRepositoryImpl) parent.getComponentRegistry()
                            .getOrCreate("com.garmetor.jaldalia.feature.traders.`data`.TradersRepositoryImpl", new ComponentFactory(cabinetComponent, 3));
                    AccountsRepository accountsRepository = cabinetComponent.getAccountsRepository();
                    AccountsModel accountsModel = parent.getAccountsModel();
                    UserRepository commonRepository = cabinetComponent.getCommonRepository();
                    ApplicationScope coroutineScope = parent.getCoroutineScope();

                    return new TradersModel(
                            tradersRepository,
                            accountsRepository,
                            accountsModel,
                            commonRepository,
                            coroutineScope
                    );
                }
        }
    }
}
