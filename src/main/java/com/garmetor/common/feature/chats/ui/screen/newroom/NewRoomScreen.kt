package com.garmetor.common.feature.chats.ui.screen.newroom

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garmetor.common.feature.chats.domain.entity.RoomToCreate
import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.OnBackPressedHandler
import com.garmetor.core.ui.flow.LocalFlowEngine
import com.garmetor.core.ui.flow.LocalFlowProvider
import com.garmetor.core.ui.flow.flowKey
import com.garmetor.core.ui.viewmodel.LocalViewModelStore
import com.garmetor.uikit.theme.AppTheme
import kotlinx.coroutines.flow.collect
import ru.evlarex.mvi.MviScreen
import ru.evlarex.mvi.NavigateBack
import ru.evlarex.mvi.ScreenResult
import com.garmetor.core.ui.flow.navigateBack

@Composable
fun NewRoomScreen(
    model: NewRoomViewModel = run {
        val store = LocalViewModelStore.current
        val flowKey = LocalFlowProvider.current.flowKey
        remember(store, flowKey) {
            store.get(flowKey, NewRoomViewModel::class, false) as NewRoomViewModel
        }
    },
): RoomToCreate.Type? {
    val engine = LocalFlowEngine.current

    MviScreen(model) { _, intents ->
        OnBackPressedHandler(intents.navigateBack)
        Column(modifier = Modifier.fillMaxWidth()) {
            Text(
                text = stringResource(R.string.chatRoomCreate_group_title),
                color = AppTheme.colors.contentPrimary,
                modifier = Modifier.fillMaxWidth().clickable { intents.createGroup() }.padding(16.dp),
            )
            Text(
                text = stringResource(R.string.chatRoomCreate_channel_title),
                color = AppTheme.colors.contentPrimary,
                modifier = Modifier.fillMaxWidth().clickable { intents.createChannel() }.padding(16.dp),
            )
        }
    }

    LaunchedEffect(model) {
        model.screenEvents.collect {
            when (it) {
                is NavigateBack -> engine.navigateBack()
                is ScreenResult -> engine.accept(it)
            }
        }
    }
    return null
}
