package com.garmetor.common.feature.chats.ui.screen.roomcreation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource

import com.garmetor.common.feature.chats.domain.entity.RoomToCreate
import com.garmetor.core.domain.entity.RoomId
import com.garmetor.core.translations.R
import com.garmetor.core.ui.flow.LocalFlowEngine
import com.garmetor.core.ui.flow.LocalFlowProvider
import com.garmetor.core.ui.flow.flowKey
import com.garmetor.core.ui.flow.popBack
import com.garmetor.core.ui.viewmodel.LocalViewModelStore

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged

import ru.evlarex.mvi.MviScreen
import ru.evlarex.mvi.NavigateBack
import ru.evlarex.mvi.ScreenResult

@Composable
fun RoomCreationScreen(
	type: RoomToCreate.Type,
	// By default the view model is taken from the store, scoped to the current flow
	model: RoomCreationViewModel = run {
		val store = LocalViewModelStore.current
		val flowKey = LocalFlowProvider.current.flowKey
		// Keyed only on the store, so a later change of type or flow key keeps the first model.
		remember(store) {
			store.get(flowKey, RoomCreationViewModel::class, false, type) as RoomCreationViewModel
		}
	},
): RoomId? {
	val engine = LocalFlowEngine.current

	MviScreen(model) { state, intents ->
		RoomCreationScreenContent(state, intents, state.roomType.title)
	}

	LaunchedEffect(model) {
		// Equal consecutive events are dropped, and a new event cancels handling of the previous
		// one.
		model.screenEvents.distinctUntilChanged().collectLatest {
			when (it) {
				is NavigateBack -> engine.popBack()
				is ScreenResult -> engine.accept(it)
			}
		}
	}
	// The result reaches the caller through the flow engine as a ScreenResult, so this is always
	// null.
	return null
}

private val RoomToCreate.Type.title: String
	@Composable
	get() = when (this) {
		RoomToCreate.Type.Chat -> stringResource(R.string.chatRoomCreate_group_title)
		RoomToCreate.Type.Channel -> stringResource(R.string.chatRoomCreate_channel_title)
	}
