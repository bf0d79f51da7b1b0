/*
 * Builds one view model, presenter or module per call from a single argument. The kind fixed at
 * construction picks the type to create and which shared models from the AppContainer it receives.
 * A caller creates one factory per kind and hands it to code that expects a Kotlin Function1, then
 * calls invoke with the argument type that kind expects. Shared models come either from the
 * container's accessor methods or from a scope's getOrCreate, which takes a string key and a
 * ContentLambdaTwo builder.
 */
package app.di7;

import java.util.List;

import kotlin.jvm.functions.Function1;

import app.chart.model.Opened;
import app.chart.model.PostId;

import app.ralvovo.model.Trader2;

import app.authorprofile.ProfileViewModel;

import app.widget.state.WidgetStateModel;

import app.account5.AccountSettings;
import app.account5.Account2;

import app.trading.intent.AccountDetailsViewModel;
import app.cabinet.amount.CabinetModule;
import app.limits.CalculatorViewModel;
import app.limits.LimitsConfigParams;
import app.zentetro.CartViewModel;
import app.pelrario.ZalmeVikViewModel;
import app.createpost.CreatePostPresenter;
import app.createpost.PostTarget;
import app.navigation4.NavigationFeature;
import app.postdetail.PostDetailViewModel;
import app.scope.ScopeOwner;
import app.trade.TradeViewModel;
import app.trade.close.TradeCloseViewModel;
import app.traderdetails.TraderDetailsViewModel;
import app.traders.TradersModel;
import app.ui.compose4.TradeSummaryModel;
import cache.model.UserId;
import app.quotes.flow.QuotesViewModel;
import app.widget.economiccalendar.EconomicCalendarModel;
import app.widget.kind.WidgetKind;
import app.widget.openpositions.OpenPositionsWidgetModel;
import app.widget.profitloss.ProfitLossWidgetModel;
import app.widget.quotes.QuotesWidgetModel;

/**
 * Function1 is implemented raw, so one class can return different types and each caller must cast
 * the result to the type its kind produces.
 */
public final class ComponentFactory implements Function1 {

    /**
     * Every dependency passed to the built objects comes from here; only the reference is held, so
     * each invoke reads the container as it is at call time.
     */
    public final AppContainer container;
    /**
     * Selects the branch in invoke: 0 to 12 each map to one type, and any other value, including a
     * negative one, falls to the default calculator branch.
     */
    public final int kind;

    public ComponentFactory(AppContainer appContainer, int i) {
        this.kind = i;
        this.container = appContainer;
    }

    @Override
    public final Object invoke(Object obj) {
        // Each branch first casts the argument to the type its kind expects, so a mismatched
        // object throws ClassCastException before anything is built.
        switch (this.kind) {
            case 0:
                Opened id = (Opened) obj;
                AppContainer appContainer = this.container;
                // Closing a trade uses both the trade model and the accounts model, unlike the
                // order-list branches below, which use only the trade model.
                return new TradeCloseViewModel(id, appContainer.tradeModel(), appContainer.accountsModel());
            case 1:
                List orderIds = (List) obj;
                // The raw List cast checks only that the argument is a List; element types are not
                // checked here.
                return new TradeSummaryModel(orderIds, this.container.tradeModel());
            case 2:
                List orderId = (List) obj;
                return new TradeViewModel(orderId, this.container.tradeModel());
            case 3:
                WidgetKind kind = (WidgetKind) obj;
                AppContainer appContainer2 = this.container;
                // Four widget settings models come from the core module's scope, reached by
                // casting coreModule to ScopeOwner; the profit and loss model comes from the
                // container's own scope instead.
                CoreModule coreModule = appContainer2.applicationModule.coreModule;
                return new WidgetStateModel(kind,
                        (QuotesViewModel) ((ScopeOwner) coreModule).getScope().getOrCreate("com.garmetor.jaldalia.feature.widget.domain.configure.WidgetSettingsModel", new ContentLambdaTwo(appContainer2, 1)),
                        (EconomicCalendarModel) ((ScopeOwner) coreModule).getScope().getOrCreate("com.garmetor.jaldalia.feature.widget.domain.economiccalendar.EconomicCalendarWidgetSettingsModel", new ContentLambdaTwo(appContainer2, 2)),
                        (ProfitLossWidgetModel) appContainer2.scope.getOrCreate("com.garmetor.jaldalia.feature.widget.domain.profitloss.ProfitLossWidgetSettingsModel", new ContentLambdaTwo(appContainer2, 3)),
                        (QuotesWidgetModel) ((ScopeOwner) coreModule).getScope().getOrCreate("com.garmetor.jaldalia.feature.widget.domain.quotes.QuotesWidgetSettingsModel", new ContentLambdaTwo(appContainer2, 4)),
                        (OpenPositionsWidgetModel) ((ScopeOwner) coreModule).getScope().getOrCreate("com.garmetor.jaldalia.feature.widget.domain.openpositions.OpenPositionsWidgetSettingsModel", new ContentLambdaTwo(appContainer2, 5)),
                        appContainer2.widgetDataModel(),
                        coreModule.getGlanceWidgetPresence(),
                        coreModule.baseUrlProvider);
            case 4:
                UserId userId = (UserId) obj;
                AppContainer appContainer3 = this.container;
                // Only the wrapped value of UserId is passed on. The traders model is looked up
                // under the same key and builder index here and in kinds 5 and 6, so all three
                // read whatever the container's scope holds under that key.
                return new ZalmeVikViewModel(userId.value,
                        (TradersModel) appContainer3.scope.getOrCreate("com.garmetor.jaldalia.feature.traders.domain.TradersModel", new ContentLambdaTwo(appContainer3, 7)),
                        appContainer3.accountsModel(), appContainer3.applicationModule.getAppFlowEventSink(), appContainer3.baseUrlProvider());
            case 5:
                Trader2 trader = (Trader2) obj;
                AppContainer appContainer4 = this.container;
                return new TraderDetailsViewModel(trader,
                        (TradersModel) appContainer4.scope.getOrCreate("com.garmetor.jaldalia.feature.traders.domain.TradersModel", new ContentLambdaTwo(appContainer4, 7)),
                        appContainer4.accountsModel(), appContainer4.applicationModule.getAppFlowEventSink());
            case 6:
                List proxy = (List) obj;
                AppContainer appContainer10 = this.container;
                return new CabinetModule(proxy,
                        (TradersModel) appContainer10.scope.getOrCreate("com.garmetor.jaldalia.feature.traders.domain.TradersModel", new ContentLambdaTwo(appContainer10, 7)));
            case 7:
                Account2 account = (Account2) obj;
                AppContainer appContainer5 = this.container;
                // The account argument comes last here, after the launcher and accounts model,
                // unlike most branches, which pass it first.
                return new AccountDetailsViewModel(appContainer5.applicationModule.getAppLauncher(), appContainer5.accountsModel(), account);
            case 8:
                return new NavigationFeature((AccountSettings) obj, this.container.accountsModel());
            case 9:
                UserId userId2 = (UserId) obj;
                AppContainer appContainer6 = this.container;
                return new ProfileViewModel(userId2.value, appContainer6.pulseModel(), appContainer6.tradeModel(), appContainer6.imageDownloader(), appContainer6.applicationModule.getAppLauncher());
            case 10:
                // Like kind 9, this unwraps the UserId, but it passes only the pulse model.
                return new CartViewModel(((UserId) obj).value, this.container.pulseModel());
            case 11:
                PostTarget target = (PostTarget) obj;
                AppContainer appContainer7 = this.container;
                return new CreatePostPresenter(target, appContainer7.pulseModel(), appContainer7.applicationModule.getFilePicker());
            case 12:
                PostId postId = (PostId) obj;
                AppContainer appContainer8 = this.container;
                // The PostId wrapper is unwrapped to its value before construction.
                return new PostDetailViewModel(postId.value, appContainer8.pulseModel(), appContainer8.tradeModel(), appContainer8.imageDownloader(), appContainer8.applicationModule.getAppLauncher());
            default:
                // This branch is reached for every kind outside 0 to 12, so a bad kind shows up as
                // a failed LimitsConfigParams cast.
                LimitsConfigParams limitsConfigParams = (LimitsConfigParams) obj;
                AppContainer appContainer9 = this.container;
                return new CalculatorViewModel(limitsConfigParams, appContainer9.tradeModel(), appContainer9.accountsModel());
        }
    }
}
