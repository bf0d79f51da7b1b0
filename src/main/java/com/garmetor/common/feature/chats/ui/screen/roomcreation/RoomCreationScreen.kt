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

@Composable
internal fun RoomCreationScreen(
    state: ViewState,
    intents: ViewIntents,
) {
    BottomBarStateRestoreEffect(false)
    // The system back press and the toolbar back action call the same intent, so both exits behave
    // identically.
    OnBackPressedHandler(intents.navigateBack)

    // imePadding sits on the outer column, so the open keyboard shrinks the space. Because the
    // inner form has weight(1f), the form gets shorter and scrolls while the create button stays
    // above the keyboard.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .navigationBarPaddings()
            .imePadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        TopAppBar(
            title = state.roomType.getTitle(),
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

            // The avatar counts as loaded exactly when avatarLoading is false.
            RoomCreationAvatar(
                avatarUrl = state.avatarUrl,
                isAvatarLoaded = !state.avatarLoading,
                onAvatarClick = intents.pickAvatar,
                modifier = Modifier.size(92.dp),
            )

            VSpacer(16.dp)

            // Title is capped at 30 characters. It is disabled while creationLoading so it can't
            // change during a create request. Its error highlight comes only from
            // state.showTitleError.
            TextField(
                value = state.title,
                onValueChange = intents.changeTitle,
                modifier = Modifier.fillMaxWidth(),
                placeholder = stringResource(R.string.name),
                caption = stringResource(R.string.chatRoomCreate_titleField_caption),
                maxLength = 30,
                isEnabled = !state.creationLoading,
                isError = state.showTitleError,
                backgroundColor = AppTheme.colors.surfaceLayer1,
            )

            VSpacer(16.dp)

            // Description is capped at 150 characters, with no caption or error state.
            TextField(
                value = state.description,
                onValueChange = intents.changeDescription,
                modifier = Modifier.fillMaxWidth(),
                placeholder = stringResource(R.string.description),
                isEnabled = !state.creationLoading,
                maxLength = 150,
                backgroundColor = AppTheme.colors.surfaceLayer1,
            )
        }

        // Kept outside the scrolling column so it stays visible at any form length. It shows a
        // loading state while creationLoading is true.
        PrimaryButton(
            onClick = intents.createRoom,
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth(),
            isLoading = state.creationLoading,
        ) {
            Text(
                text = stringResource(R.string.create),
            )
        }
    }
}
