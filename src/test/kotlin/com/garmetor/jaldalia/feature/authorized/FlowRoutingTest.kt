package com.garmetor.jaldalia.feature.authorized

import android.os.Looper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.ComposeView
import app.cabinet3.cabinetLocals
import com.garmetor.common.app.component.screen.AppSystemBarsController
import com.garmetor.core.domain.entity.UserId
import com.garmetor.core.routing.flow.NavigationEvent
import com.garmetor.jaldalia.feature.authorized.routing.AuthorizedFlowState
import com.garmetor.jaldalia.feature.globalsearch.routing.GlobalSearchFlowResult
import com.garmetor.jaldalia.feature.traders.routing.TradersFlowState
import kotlin.reflect.typeOf
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import com.garmetor.jaldalia.app.CabinetActivity
import com.garmetor.jaldalia.app.CabinetApplicationDelegate
import com.garmetor.jaldalia.feature.authorized.routing.di.AuthorizedFlowComponent
import com.garmetor.jaldalia.feature.dashboard.routing.DashboardFlow
import com.garmetor.jaldalia.feature.dashboard.routing.DashboardFlowState
import com.garmetor.jaldalia.feature.dashboard.ui.screen.calendar.CalendarsViewModel
import com.garmetor.jaldalia.feature.dashboard.ui.screen.calendar.filter.CalendarFilterViewModel
import com.garmetor.jaldalia.feature.account.account
import com.garmetor.jaldalia.feature.account.domain.entity.Account
import com.garmetor.jaldalia.feature.account.ui.AccountsNavigationEvent
import com.garmetor.jaldalia.feature.account.ui.LocalAccountsModel
import com.garmetor.jaldalia.feature.account.ui.LocalAccountsNavigationMediator
import com.garmetor.jaldalia.feature.chart.ui.LocalChartModel
import com.garmetor.jaldalia.feature.authorized.routing.AuthorizedFlow
import com.garmetor.jaldalia.feature.dashboard.ui.screen.main.DashboardMainViewModel
import com.garmetor.jaldalia.feature.globalsearch.ui.screen.GlobalSearchViewModel
import com.garmetor.jaldalia.feature.portfolio.routing.PortfolioFlow
import com.garmetor.jaldalia.feature.portfolio.ui.screen.history.PortfolioHistoryViewModel
import com.garmetor.jaldalia.feature.portfolio.ui.screen.main.PortfolioMainViewModel
import com.garmetor.common.domain.entity.LocalUserMode
import com.garmetor.common.domain.entity.UserMode
import com.garmetor.uikit.theme.AppTheme
import java.time.Duration
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.evlarex.mvi.event.ViewEventsHostMediator

/**
 * The flows of this area composed under the launcher's locals and the app's DI, as the authorized
 * flow shows them: a result in, the screen it routes to is shown (its view model is built).
 */
@RunWith(RobolectricTestRunner::class)
class FlowRoutingTest {
    private lateinit var activity: CabinetActivity

    private lateinit var authorized: AuthorizedFlowComponent

    private fun show(content: @Composable (AuthorizedFlowComponent) -> Unit) {
        activity = Robolectric.buildActivity(CabinetActivity::class.java).setup().get()
        idle()
        val app = (activity.application as CabinetApplicationDelegate).appComponent
        val foreground = activity.foregroundComponent
        authorized = foreground.authorizedFlowComponent()
        val view = ComposeView(activity)
        view.setContent {
            AppTheme(darkTheme = false) {
                CompositionLocalProvider(
                    *cabinetLocals(
                        activity, app, foreground, ViewEventsHostMediator(), AppSystemBarsController(),
                        activity.resources.configuration, Locale.ENGLISH,
                    ),
                    // The app flow's mode until the user's is read, as the app flow provides it.
                    LocalUserMode provides UserMode.Onboarding(),
                    // The accounts and chart models and the accounts mediator, as the authorized flow provides them.
                    LocalAccountsModel provides authorized.accountInfoModel(),
                    LocalChartModel provides authorized.chartModel(),
                    LocalAccountsNavigationMediator provides authorized.accountsMediator(),
                ) { content(authorized) }
            }
        }
        activity.setContentView(view)
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    private inline fun <reified T> shown(): List<T> =
        activity.foregroundComponent.viewModelStore().viewModels.values.filterIsInstance<T>()

    @Test
    fun the_dashboard_flow_opens_the_calendar_and_its_filter_from_the_calendars_result() {
        show { DashboardFlow(it.dashboardFlowComponent(), DashboardFlowState.Calendar) }
        val calendars = shown<CalendarsViewModel>().single()
        assertEquals(0, shown<CalendarFilterViewModel>().size)

        calendars.intents.openFilter()
        idle()
        assertEquals(1, shown<CalendarFilterViewModel>().size)
    }

    @Test
    fun the_portfolio_flow_opens_an_accounts_history_from_the_main_screens_result() {
        show { PortfolioFlow(it.portfolioFlowComponent()) }
        assertEquals(1, shown<PortfolioMainViewModel>().size)

        authorized.accountsMediator().accept(account("7001", Account.Kind.Trade), Account.Interaction.History)
        idle()
        assertEquals(1, shown<PortfolioHistoryViewModel>().size)
    }

    @Test
    fun the_coordinator_opens_the_global_search_over_the_dashboard_on_the_accounts_request() {
        show { AuthorizedFlow(it) }
        assertEquals(1, shown<DashboardMainViewModel>().size)

        assertEquals(0, shown<GlobalSearchViewModel>().size)
        authorized.accountsMediator().accept(AccountsNavigationEvent.SearchRequested)
        idle()
        assertEquals(1, shown<GlobalSearchViewModel>().size)
    }

    @Test
    fun a_trader_that_the_search_flow_ends_with_opens_in_the_traders_flow() {
        activity = Robolectric.buildActivity(CabinetActivity::class.java).setup().get()
        val source = activity.foregroundComponent.eventSource()
        val coordinator = activity.foregroundComponent.authorizedFlowComponent().coordinatorFactory()
            .create(AuthorizedFlowState(AuthorizedFlowState.Flow.GlobalSearch))
        source.register(coordinator.navigationEvents)
        // What GlobalSearchFlow's finish sends; the source hears it once it has taken the collector in.
        val found = NavigationEvent.FlowDismiss(GlobalSearchFlowResult.Trader(UserId(7)), typeOf<GlobalSearchFlowResult>())
        val opened = runBlocking {
            withTimeout(20_000) {
                while (coordinator.state.value.flow == AuthorizedFlowState.Flow.GlobalSearch) {
                    source.accept(found)
                    delay(50)
                }
                coordinator.state.value.flow
            }
        }
        assertEquals(AuthorizedFlowState.Flow.Traders(TradersFlowState.QuateVel(UserId(7))), opened)
    }
}
