package ru.evlarex.mvi

import com.garmetor.common.feature.finances.domain.withdrawal.entity.Withdrawal
import com.garmetor.common.feature.finances.domain.withdrawal.entity.WithdrawalMethods
import com.garmetor.common.feature.finances.ui.wallets.method.AddWalletMethodSelectionViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.test.TestScope
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// Robolectric, as Dispatchers.Main comes from kotlinx-coroutines-android, which needs the Android
// classes.
@RunWith(RobolectricTestRunner::class)
@OptIn(ExperimentalCoroutinesApi::class)
class ViewModelTest {
  private val scope = TestScope(UnconfinedTestDispatcher())

  @Before
  fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher(scope.testScheduler))

  @After
  fun tearDown() = Dispatchers.resetMain()

  private fun <T> BaseViewModel<*, *, *>.record(flow: kotlinx.coroutines.flow.Flow<T>) =
    mutableListOf<T>().also { list -> flow.onEach { list += it }.launchIn(viewModelScope) }

  @Test
  fun wallet_method_selection_follows_its_intents() {
    val withdrawal = Withdrawal(null, "visa", Withdrawal.Type.Card, "Visa", "1%", null, null, null, true, "", "10", null, null, false)
    val card = WithdrawalMethods.Type("card", "Card", null, listOf(withdrawal))
    val model = AddWalletMethodSelectionViewModel(listOf(card))
    val events = model.record(model.screenEvents)
    model.attach()

    model.intents.selectMethodType(card)
    assertEquals(card, model.viewStateFlow.value.selectedMethodType)
    // The first back only closes the type; the second leaves the screen.
    model.intents.navigateBack()
    assertNull(model.viewStateFlow.value.selectedMethodType)
    assertEquals(emptyList<ScreenEvent>(), events)
    model.intents.navigateBack()
    model.intents.selectMethod(withdrawal)
    assertEquals(listOf(NavigateBack, ScreenResult("visa")), events)

    // Without keepStateOnDetach a detach drops the state, and the next attach starts over.
    model.intents.selectMethodType(card)
    model.detach()
    model.intents.navigateBack()
    model.attach()
    assertNull(model.viewStateFlow.value.selectedMethodType)
    assertEquals(2, events.size)
  }

  private class TitleModel : BaseViewModel<String, TitleModel.Intents, Unit>(initialState = "") {
    class Intents : BaseViewIntents() {
      val type = intent<Any>("type")
    }

    override val intents = Intents()

    init {
      intent.type map { it } filterByType String::class dropIf { it.length > 3 } buildViewState this
    }
  }

  @Test
  fun operators_drop_and_filter_before_the_state() {
    val model = TitleModel()
    listOf<Any>("ab", 42, "abcd", "xyz").forEach { model.intents.type(it) }
    assertEquals("xyz", model.state)
  }
}
