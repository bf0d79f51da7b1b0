package com.garmetor.common.feature.profile

import com.garmetor.common.app.component.mediators.AppUiActionsMediator
import com.garmetor.common.feature.profile.ui.screen.deleteprofile.DeleteProfileViewModel
import com.garmetor.core.ui.content.UiMessage
import com.garmetor.uikit.event.Dialog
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
import ru.evlarex.mvi.event.ViewEvent
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
@OptIn(ExperimentalCoroutinesApi::class)
class DeleteProfileViewModelTest {
    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun tearDown() = Dispatchers.resetMain()

    @Test
    fun `a deletion request asks first and its confirmation goes to support`() {
        val mediator = AppUiActionsMediator()
        val model = DeleteProfileViewModel(mediator)
        val actions = mutableListOf<UiMessage.Action>()
        mediator.actions.onEach { actions += it }.launchIn(model.viewModelScope)
        val viewEvents = mutableListOf<ViewEvent>()
        model.viewEventsFlow.onEach { viewEvents += it }.launchIn(model.viewModelScope)
        model.attach()

        model.intents.toggleDeletionConfirmation()
        assertEquals(true, model.state.deletionConfirmationToggled)
        model.intents.sendDeletionRequest()
        assertEquals(emptyList<UiMessage.Action>(), actions)

        (viewEvents.single() as Dialog.Confirm).onConfirm()
        assertEquals(listOf(UiMessage.Action.Support), actions)
    }
}
