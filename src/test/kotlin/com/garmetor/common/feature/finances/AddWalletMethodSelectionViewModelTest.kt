package com.garmetor.common.feature.finances

import com.garmetor.common.feature.finances.domain.withdrawal.entity.Withdrawal
import com.garmetor.common.feature.finances.domain.withdrawal.entity.WithdrawalMethods
import com.garmetor.common.feature.finances.ui.wallets.method.AddWalletMethodSelectionViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.evlarex.mvi.NavigateBack
import ru.evlarex.mvi.ScreenEvent
import ru.evlarex.mvi.ScreenResult

@OptIn(ExperimentalCoroutinesApi::class)
// Under Robolectric: the view model's scope is cancelled, which loads android.os.Build.
@RunWith(RobolectricTestRunner::class)
class AddWalletMethodSelectionViewModelTest {
    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun tearDown() = Dispatchers.resetMain()

    private val card = Withdrawal(
        walletId = null, method = "visa", methodType = Withdrawal.Type.Card, name = "Visa", commission = "0%",
        description = null, purse = null, number = null, enable = true, iconUrl = "", minAmount = "10",
        cardStatus = null, cardIsVerified = null, savedCardsEnabled = false,
    )
    private val cards = WithdrawalMethods.Type("card", "Cards", WithdrawalMethods.Type.Icon.Card, listOf(card))

    @Test
    fun `back first leaves the picked type, then the screen, and a picked method is the result`() {
        val model = AddWalletMethodSelectionViewModel(listOf(cards))
        val events = mutableListOf<ScreenEvent>()
        model.screenEvents.onEach { events += it }.launchIn(model.viewModelScope)
        model.attach()

        model.intents.selectMethodType(cards)
        assertEquals(cards, model.state.selectedMethodType)
        model.intents.navigateBack()
        assertEquals(null, model.state.selectedMethodType)
        assertEquals(emptyList<ScreenEvent>(), events)

        model.intents.selectMethod(card)
        model.intents.navigateBack()
        assertEquals(listOf(ScreenResult("visa"), NavigateBack), events)
    }
}
