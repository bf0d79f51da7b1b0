package com.garmetor.jaldalia.feature.authorized

import com.garmetor.common.app.domain.deeplink.Deeplink
import com.garmetor.common.feature.bottombar.CabinetBottomBarSection
import com.garmetor.common.feature.chats.routing.ChatsFlowState
import com.garmetor.jaldalia.feature.account.account
import com.garmetor.jaldalia.feature.account.domain.entity.Account
import com.garmetor.jaldalia.feature.account.ui.accounts.AccountsResult
import com.garmetor.jaldalia.feature.account.ui.details.AccountDetailsResult
import com.garmetor.jaldalia.feature.account.ui.navigation.ToActivationNavigateFrom
import com.garmetor.jaldalia.feature.authorized.routing.AuthorizedFlowState
import com.garmetor.jaldalia.feature.authorized.routing.mappers.bottomBarSection
import com.garmetor.jaldalia.feature.authorized.routing.mappers.toFlowState
import com.garmetor.jaldalia.feature.authorized.routing.mappers.toScreenFlowState
import com.garmetor.jaldalia.feature.dashboard.routing.DashboardFlowState
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.evlarex.mvi.ScreenResult

class AuthorizedRoutingTest {
    @Test
    fun `a deep link opens its flow on the tab it belongs to`() {
        assertEquals(AuthorizedFlowState.Flow.Chats(ChatsFlowState.Support), Deeplink.Support.toFlowState())
        assertEquals(CabinetBottomBarSection.Chats, Deeplink.Support.bottomBarSection)
        assertEquals(AuthorizedFlowState.Flow.GlobalSearch, Deeplink.Search.toFlowState())
        assertEquals(CabinetBottomBarSection.Dashboard, Deeplink.Search.bottomBarSection)
        assertEquals(
            AuthorizedFlowState.Flow.Dashboard(DashboardFlowState.Calendar),
            Deeplink.Dashboard.Calendar.toFlowState(),
        )
    }

    @Test
    fun `a trading activation entry replays the account's details before the activation`() {
        val account = account("7001", Account.Kind.Trade)
        val state = AuthorizedFlowState.Flow.Accounts.TradingActivation(account, ToActivationNavigateFrom.TraderList)
        assertEquals(
            listOf(
                ScreenResult(AccountsResult.Details(account)),
                ScreenResult(AccountDetailsResult.ActivateTrading(ToActivationNavigateFrom.TraderList)),
            ),
            state.toScreenFlowState(),
        )
        assertEquals(emptyList<ScreenResult>(), AuthorizedFlowState.Flow.Accounts.List.toScreenFlowState())
    }
}
