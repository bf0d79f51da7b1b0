/*
 * Builds one widget, calendar, chart or authenticator service per index, and AppComponent2 hands
 * instances of it to a registry or cache as the factory for a key. Some cases register further
 * ProviderFactory instances as factories for their own dependencies, so one lookup can chain: case
 * 2 needs the case 0 repository, and case 6 needs cases 9 and 1. The API cases read the authorized
 * Retrofit object from the component.
 */
package app.di7;

import reminder.DashboardViewModel;
import app.chart2.ChartViewModel;
import app.chart.flow2.InstrumentChartRepository;
import com.garmetor.jaldalia.app.CabinetApplicationDelegate;
import app.calendar.CalendarApi;
import app.calendar.CalendarSettingsProvider;
import app.calendar.EconomicCalendarRepository;
import app.coroutine.state.b0_2;
import app.ui.widgets.WidgetRefresher;
import app.googleauth2.GoogleAuthRepository;
import kotlin.jvm.functions.Function0;
import locale.AppLocaleModel;
import mappers.InstrumentIconCreator;
import app.trading.data.OnePairSource;
import onepair.OnePairWidgetUserConfigDataRepository;
import app.trading.data.WebSocketWidgetInstrumentsRepository;
import trading.PulseApi;
import scope.Container;
import app.auth.remote.SessionRepository;
import app.copiers.TradersApi;
import app.trading.AccountRepository;
import widget.WidgetRegistry;

public final class ProviderFactory implements Function0 {
    public final int index;
    public final AppComponent2 component;

    public ProviderFactory(AppComponent2 appComponent2, int i1) {
        this.index = i1;
        this.component = appComponent2;
    }

    /**
     * Switches on the index fixed at construction: indices 0 to 9 have their own cases, and every
     * other value falls through to the chart case at the end.
     */
    @Override
    public final Object invoke() {
        AppComponent2 b = this.component;
        switch (this.index) {
            case 0:
                AppComponent appContainer3 = b.module.component;
                CabinetApplicationDelegate application3 = appContainer3.application;
                return new OnePairWidgetUserConfigDataRepository(application3);
            case 1:
                AppComponent appContainer4 = b.module.component;
                CabinetApplicationDelegate application4 = appContainer4.application;
                return new CalendarSettingsProvider(application4);
            case 2:
                AccountRepository repository2 = b.currentAccountRepository();
                AppComponent appContainer5 = b.module.component;
                // The widget config repository comes from the parent registry with ProviderFactory
                // 0 as its factory, which builds it from the application.
                Object element2 = ((Container) appContainer5).registry().getOrCreate("com.garmetor.jaldalia.feature.widget.`data`.onepair.OnePairWidgetUserConfigDataRepository", new ProviderFactory(b, 0));
                OnePairWidgetUserConfigDataRepository repository7 = (OnePairWidgetUserConfigDataRepository) element2;
                return new OnePairSource(repository2, repository7);
            case 3:
                AccountRepository repository1 = b.currentAccountRepository();
                InstrumentIconCreator iconCreator = b.instrumentIconCreator();
                return new WebSocketWidgetInstrumentsRepository(repository1, iconCreator);
            case 4:
                // Cases 4, 7 and 9 return the result of a(...) on the authorized Retrofit object,
                // cast to the API interface they pass.
                return (PulseApi) b.authorizedRetrofit().a(PulseApi.class);
            case 5:
                AppComponentProvider appComponentProvider2 = b.module;
                CabinetApplicationDelegate application2 = appComponentProvider2.component.application;
                AppLocaleModel appLocaleModel = appComponentProvider2.component.getAppLocaleModel();
                // Case 5 is the factory behind AppComponent2.widgetRefresher.
                WidgetRegistry widgetRegistry = appComponentProvider2.component.getCabinetWidgetCatalog();
                return new WidgetRefresher(application2, appLocaleModel, widgetRegistry);
            case 6:
                AppComponentProvider appContainer2 = b.module;
                SessionRepository sessionStore2 = appContainer2.component.getAccountManagerSessionStore();
                // Case 6 takes the calendar API and calendar settings from the parent registry
                // under their keys, with cases 9 and 1 of this class as their factories, then
                // combines them with the session store.
                CalendarApi calendarApi = (CalendarApi) ((Container) appContainer2.component).registry().getOrCreate("com.garmetor.jaldalia.feature.widget.`data`.economiccalendar.EconomicCalendarApi", new ProviderFactory(b, 9));
                String str = "com.garmetor.jaldalia.feature.widget.`data`.economiccalendar.EconomicCalendarWidgetUserConfigDataRepository";
                Object element3 = ((Container) appContainer2.component).registry().getOrCreate(str, new ProviderFactory(b, 1));
                CalendarSettingsProvider settingsProvider1 = (CalendarSettingsProvider) element3;
                return new EconomicCalendarRepository(sessionStore2, calendarApi, settingsProvider1);
            case 7:
                return (TradersApi) b.authorizedRetrofit().a(TradersApi.class);
            case 8:
                // Case 8 backs googleAuthenticatorModel: the coroutine scope comes from this
                // component's own cache and the authenticator repository from the parent registry,
                // with ServiceProvider 10 as its factory.
                b0_2 coroutineScope2 = b.coroutineScope();
                Object element4 = ((Container) b.module.component).registry().getOrCreate("com.garmetor.common.feature.googleauthenticator.`data`.GoogleAuthenticatorRepositoryImpl", new ServiceProvider(b, 10));
                GoogleAuthRepository repository8 = (GoogleAuthRepository) element4;
                return new DashboardViewModel(coroutineScope2, repository8);
            case 9:
                return (CalendarApi) b.authorizedRetrofit().a(CalendarApi.class);
            default:
                // Default case: the chart data repository is kept in this component's own cache,
                // not the parent registry, and each call wraps it in a new ChartViewModel.
                Object element5 = b.cache.getOrCreate("com.garmetor.jaldalia.feature.chart.`data`.ChartDataRepository", new ServiceProvider(b, 9));
                InstrumentChartRepository instrumentChartRepository2 = (InstrumentChartRepository) element5;
                return new ChartViewModel(instrumentChartRepository2);
        }
    }
}
