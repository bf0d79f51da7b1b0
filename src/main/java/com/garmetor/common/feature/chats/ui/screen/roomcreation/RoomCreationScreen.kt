/*
 * Builds the room-creation form and connects it to its view model and the surrounding navigation
 * flow. RoomCreationScreenContent is stateless: it draws a ViewState and sends every user action
 * to the matching ViewIntents lambda. RoomCreationScreen obtains a RoomCreationViewModel and binds
 * it to that content through MviScreen. It then collects the model's screen events and passes them
 * to the flow engine, which either navigates back or accepts a result. The top bar title is
 * derived from the room type through a private composable extension.
 */
package com.garmetor.common.feature.chats.ui.screen.roomcreation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garmetor.common.feature.bottombar.BottomBarStateRestoreEffect
import com.garmetor.common.feature.chats.ui.screen.roomcreation.component.RoomCreationAvatar
import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.OnBackPressedHandler
import com.garmetor.core.ui.compose.modifier.navigationBarPaddings
import com.garmetor.uikit.component.PrimaryButton
import com.garmetor.uikit.component.TopAppBar
import com.garmetor.uikit.component.Text
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.component.textfield.TextField
import com.garmetor.uikit.theme.AppTheme
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import com.garmetor.common.feature.chats.domain.entity.RoomToCreate
import com.garmetor.core.domain.entity.RoomId
import com.garmetor.core.ui.flow.LocalFlowEngine
import com.garmetor.core.ui.flow.LocalFlowProvider
import com.garmetor.core.ui.flow.flowKey
import com.garmetor.core.ui.flow.navigateBack
import com.garmetor.core.ui.viewmodel.LocalViewModelStore
import kotlinx.coroutines.flow.collectLatest
import ru.evlarex.mvi.MviScreen
import ru.evlarex.mvi.NavigateBack
import ru.evlarex.mvi.ScreenResult

@Composable
internal fun RoomCreationScreenContent(
    state: ViewState,
    intents: ViewIntents,
    title: String,
) {
    BottomBarStateRestoreEffect(false)
    // The system back press uses the same navigateBack intent as the app bar back action, so both
    // exits go through the view model.
    OnBackPressedHandler(intents.navigateBack)

    Column(
        modifier = Modifier
            .fillMaxSize()
            .navigationBarPaddings()
            .imePadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        TopAppBar(
            title = title,
            navigationIcon = { TopAppBar.BackAction(onClick = intents.navigateBack) },
        )

        // Scrollable form takes the remaining height above the create button
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .fillMaxWidth()
                .weight(1f)
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            VSpacer(40.dp)

            // The avatar shows as selected exactly when avatarLoading is false.
            RoomCreationAvatar(
                avatarUrl = state.avatarUrl,
                isSelected = !state.avatarLoading,
                onClick = intents.pickAvatar,
                modifier = Modifier.size(92.dp),
            )

            VSpacer(16.dp)

            // The field is disabled while creationLoading is true, so the title cannot change
            // during creation. Its error state comes from showTitleError, which the view model
            // sets; this screen performs no validation itself.
            TextField(
                value = state.title,
                onValueChange = intents.changeTitle,
                modifier = Modifier.fillMaxWidth(),
                placeholder = stringResource(R.string.name),
                supportingText = stringResource(R.string.chatRoomCreate_titleField_caption),
                counter = 30,
                enabled = !state.creationLoading,
                isError = state.showTitleError,
                backgroundColor = AppTheme.colors.surfaceLayer1,
            )

            VSpacer(16.dp)

            // Unlike the title field, the description field has no error state and no supporting
            // text.
            TextField(
                value = state.description,
                onValueChange = intents.changeDescription,
                modifier = Modifier.fillMaxWidth(),
                placeholder = stringResource(R.string.description),
                enabled = !state.creationLoading,
                counter = 150,
                backgroundColor = AppTheme.colors.surfaceLayer1,
            )
        }

        // The button shows its loading indicator from the same creationLoading flag that disables
        // both text fields.
        PrimaryButton(
            onClick = intents.createRoom,
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth(),
            loading = state.creationLoading,
        ) {
            Text(
                text = stringResource(R.string.create),
            )
        }
    }
}

@Composable
fun RoomCreationScreen(
	type: RoomToCreate.Type,
	// By default the view model is taken from the store, scoped to the current flow
	model: RoomCreationViewModel = run {
		val store = LocalViewModelStore.current
		val flowKey = LocalFlowProvider.current.flowKey
		remember(store) {
			// Because remember is keyed only on store, the lookup runs again when the store
			// instance changes but not when type or flowKey change; the cast assumes the store
			// returns a RoomCreationViewModel.
			store.get(flowKey, RoomCreationViewModel::class, false, type) as RoomCreationViewModel
		}
	},
): RoomId? {
	val engine = LocalFlowEngine.current

	MviScreen(model) { state, intents ->
		RoomCreationScreenContent(state, intents, state.roomType.title)
	}

	// Keyed on model, so event collection restarts if a different view model instance is supplied.
	LaunchedEffect(model) {
		// A new event cancels handling of the previous one.
		model.screenEvents.collectLatest {
			// Only NavigateBack and ScreenResult are handled; any other event is collected and
			// ignored.
			when (it) {
				is NavigateBack -> engine.navigateBack()
				is ScreenResult -> engine.accept(it)
			}
		}
	}
	// Always returns null, because the screen's outcome reaches the caller through engine.accept
	// rather than through this return value.
	return null
}

/**
 * The getter is composable because stringResource needs composition. The when is exhaustive over
 * Chat and Channel, so each type maps to its own title string.
 */
private val RoomToCreate.Type.title: String
	@Composable
	get() = when (this) {
		RoomToCreate.Type.Chat -> stringResource(R.string.chatRoomCreate_group_title)
		RoomToCreate.Type.Channel -> stringResource(R.string.chatRoomCreate_channel_title)
	}
