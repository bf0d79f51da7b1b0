package com.garmetor.jaldalia.feature.account

import com.garmetor.common.domain.CommonRepository
import com.garmetor.core.domain.AppLauncher
import com.garmetor.jaldalia.feature.account.domain.AccountsModel
import com.garmetor.jaldalia.feature.account.domain.AccountsRepository
import com.garmetor.jaldalia.feature.account.domain.entity.Account
import com.garmetor.jaldalia.feature.account.ui.details.AccountDetailsViewModel
import com.garmetor.lib.multilanguage.AppLocaleRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
@OptIn(ExperimentalCoroutinesApi::class)
class AccountDetailsViewModelTest {
    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun tearDown() = Dispatchers.resetMain()

    @Test
    fun the_trader_banner_shows_for_an_inactive_trader_check_until_dismissed() {
        val launcherCalls = mutableListOf<String>()
        val launcher = fake<AppLauncher>(calls = launcherCalls)
        val repository = fake<AccountsRepository>("isTradingActive" to MutableStateFlow(false))
        val model = AccountsModel(
            fake<CommonRepository>(), repository, launcher, fake<AppLocaleRepository>(), CoroutineScope(Dispatchers.Main),
        )
        val viewModel = AccountDetailsViewModel(launcher, model, account("7", Account.Kind.Trade))
        viewModel.attach()

        assertEquals(true, viewModel.state.showBecomeTraderBanner)
        assertEquals(3, viewModel.state.general.size)
        viewModel.intents.dismissActivateTradingBanner()
        assertEquals(false, viewModel.state.showBecomeTraderBanner)
        viewModel.intents.downloadCTrader()
        assertTrue("openAppInGooglePlay" in launcherCalls)
    }
}
