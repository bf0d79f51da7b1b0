/*
 * Renders the room search screen and wires it to an MVI view model. RoomSearchScreen looks the
 * model up in the view-model store under the current flow key, passes the model's state and
 * intents to SearchScreenContent through MviScreen, and relays the model's screen events to the
 * flow engine. Under the search field, SearchScreenContent shows one body chosen by priority:
 * error, loading shimmer, search results, or the start placeholder. Results list channels, groups
 * and personal chats, each shown only when non-empty and capped at 20 items. Expansion of each
 * block is read from the view state and changed only through the toggle intent.
 */
package com.garmetor.common.feature.chats.ui.screen.search

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.garmetor.common.feature.bottombar.BottomBarStateRestoreEffect
import com.garmetor.common.feature.chats.ui.component.SearchTextField
import com.garmetor.common.feature.chats.ui.screen.search.entity.SearchRoom
import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.OnBackPressedHandler
import com.garmetor.core.ui.compose.modifier.cutoutPadding
import com.garmetor.core.ui.compose.modifier.systemBarPaddings
import com.garmetor.core.ui.compose.resolveRef
import com.garmetor.core.ui.flow.LocalFlowEngine
import com.garmetor.core.ui.flow.LocalFlowProvider
import com.garmetor.core.ui.flow.flowKey
import com.garmetor.core.ui.viewmodel.LocalViewModelStore
import kotlinx.coroutines.flow.collect
import ru.evlarex.mvi.MviScreen
import ru.evlarex.mvi.NavigateBack
import ru.evlarex.mvi.ScreenResult
import com.garmetor.uikit.component.ButtonSize
import com.garmetor.uikit.component.SecondaryButton
import com.garmetor.uikit.component.ShimmerSpacer
import com.garmetor.uikit.component.Text
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.theme.AppTheme
import com.garmetor.core.ui.flow.navigateBack

/**
 * Always returns null; back navigation and any screen result leave through the flow engine in the
 * event collector, not through this return value.
 */
@Composable
fun RoomSearchScreen(
    model: RoomSearchViewModel = run {
        // The default model is resolved from composition locals, so this only works inside a tree
        // that provides a view-model store and a flow provider.
        val store = LocalViewModelStore.current
        val flowKey = LocalFlowProvider.current.flowKey
        // Keyed on store and flowKey, so the lookup runs again only when one of them changes; the
        // cast throws ClassCastException if the store returns another type.
        remember(store, flowKey) {
            store.get(flowKey, RoomSearchViewModel::class, false) as RoomSearchViewModel
        }
    },
): RoomSearchResult? {
    // Captured here because composition locals can't be read inside the LaunchedEffect coroutine
    // below.
    val engine = LocalFlowEngine.current

    // The content lambda is given the model's current state and intents, so SearchScreenContent
    // itself holds no model reference.
    MviScreen(model) { state, intents -> SearchScreenContent(state, intents) }

    // Keyed on model, so collection restarts for a new model instance and is cancelled when the
    // screen leaves composition; events other than NavigateBack and ScreenResult match no branch
    // and are dropped.
    LaunchedEffect(model) {
        model.screenEvents.collect {
            when (it) {
                is NavigateBack -> engine.navigateBack()
                is ScreenResult -> engine.accept(it)
            }
        }
    }
    // The result reaches the flow through the engine
    return null
}

@Composable
internal fun SearchScreenContent(
    viewState: ViewState,
    viewIntents: ViewIntents
) {
    BottomBarStateRestoreEffect(false)

    // System back uses the same navigateBack intent as the field's own back action, so both paths
    // end in the same NavigateBack event.
    OnBackPressedHandler(viewIntents.navigateBack)

    Column(
        modifier = Modifier
            .fillMaxSize()
            .cutoutPadding()
            .systemBarPaddings(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Remembered so the same requester stays attached to the field across recompositions.
        val focusRequester = remember { FocusRequester() }

        // Keyed on Unit, so focus is requested once on first composition; effects run after
        // composition, by which point the focusRequester modifier below is attached.
        LaunchedEffect(Unit) {
            focusRequester.requestFocus()
        }

        // May be null when no keyboard controller is available, hence the safe call in onSearch.
        val keyboardController = LocalSoftwareKeyboardController.current

        // Every edit goes straight to changeSearchQuery; the IME search action only hides the
        // keyboard and sends no intent of its own.
        SearchTextField(
            modifier = Modifier
                .fillMaxWidth()
                .focusRequester(focusRequester),
            value = viewState.query,
            onValueChange = viewIntents.changeSearchQuery,
            onSearch = { keyboardController?.hide() },
            onBack = viewIntents.navigateBack
        )

        val error = viewState.error
        // Branch priority is error, then loading, then result, then placeholder, so an error hides
        // both the shimmer and any earlier result, and loading hides a stale result.
        if (error != null) {
            val message = error.message
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(16.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = message.title.resolveRef(),
                    style = AppTheme.typography.headline5,
                    color = AppTheme.colors.contentTertiary
                )
                // The description and the primary action are optional; when either is null its
                // block, including the 12dp spacer, is skipped.
                if (message.description != null) {
                    VSpacer(height = 12.dp)
                    Text(
                        text = message.description.resolveRef(),
                        style = AppTheme.typography.body2,
                        color = AppTheme.colors.contentTertiary
                    )
                }

                if (message.primaryAction != null) {
                    SecondaryButton(
                        onClick = message.rememberPrimaryAction(),
                        modifier = Modifier.fillMaxWidth(),
                        size = ButtonSize.Medium
                    ) {
                        Text(message.primaryAction.name.resolveRef())
                    }
                }
            }
        } else if (viewState.showLoading) {
            // We are loading data
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(24.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // Four fixed 160dp shimmer blocks stand in for content; the width is left
                // unspecified and fillMaxWidth sets it.
                repeat(4) {
                    ShimmerSpacer(
                        modifier = Modifier.fillMaxWidth(),
                        width = Dp.Unspecified,
                        height = 160.dp
                    )
                }
            }
        } else if (viewState.result != null) {
            // We have search result
            val result = viewState.result
            // A non-null but empty result shows the no-results message, which differs from the
            // null-result placeholder at the end.
            if (!result.isNotEmpty()) {
                // The requested search query can't be found
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(16.dp)
                        .imePadding(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Icon and message are centred vertically; imePadding keeps them above the
                    // keyboard while it is open.
                    Icon(
                        painter = painterResource(com.garmetor.uikit.R.drawable.ic_search_56),
                        contentDescription = "search icon",
                        tint = AppTheme.colors.contentQuaternary
                    )
                    VSpacer(height = 32.dp)
                    Text(
                        text = stringResource(R.string.no_results),
                        style = AppTheme.typography.body2,
                        color = AppTheme.colors.contentTertiary,
                        textAlign = TextAlign.Center
                    )
                }
            } else {
                // Each list is cut to its first 20 items; the border flag for the secondary button
                // compares the full list size against the same 20, so 20 or more found items turn
                // it on, e.g. 25 channels show 20 and set the flag, and exactly 20 also sets it.
                @Suppress("MagicNumber")
                val limitResultsBy20 = 20
                // The more-button border is turned on only when more than three items are
                // displayed, e.g. four shown items give true and three give false.
                @Suppress("MagicNumber")
                val showMoreBorder = 3
                // Display result
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState())
                        .imePadding()
                        .padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    // The column scrolls as a whole; because padding comes after verticalScroll,
                    // the 16dp inset sits inside the scrolled content.
                    if (result.channels.isNotEmpty()) {
                        // rememberUpdatedState takes the new value on every recomposition and is
                        // read at once, so the group always gets the current truncated list.
                        val channelsList = rememberUpdatedState(result.channels.take(limitResultsBy20))
                        // A block with no entry in dradaLioExpandedState is treated as
                        // collapsed.
                        val channelsAreExpanded = rememberUpdatedState(
                            viewState.dradaLioExpandedState[SearchRoom.Channels] ?: false
                        )
                        // A tap on the secondary button only sends the toggle intent; the block's
                        // expanded flag changes only after the view model publishes new state.
                        SearchRoomGroup(
                            modifier = Modifier.fillMaxWidth(),
                            data = channelsList.value,
                            title = stringResource(R.string.channels),
                            moreChannelsText = stringResource(R.string.chatsSearch_channel_notAllShown),
                            isExpanded = channelsAreExpanded.value,
                            showMoreButtonBorder = channelsList.value.size > showMoreBorder,
                            showSecondaryButtonBorder = result.channels.size >= limitResultsBy20,
                            onRoomItemTap = viewIntents.openRoom,
                            onSecondaryButtonTap = {
                                viewIntents.toggleExpandSearchRoomBlock.invoke(SearchRoom.Channels)
                            }
                        )
                    }

                    // Groups follow the same pattern as channels, keyed by SearchRoom.Groups in
                    // the expansion map.
                    if (result.groups.isNotEmpty()) {
                        val groupsList = rememberUpdatedState(result.groups.take(limitResultsBy20))
                        val groupsAreExpanded = rememberUpdatedState(
                            viewState.dradaLioExpandedState[SearchRoom.Groups] ?: false
                        )
                        SearchRoomGroup(
                            modifier = Modifier.fillMaxWidth(),
                            data = groupsList.value,
                            title = stringResource(R.string.groups),
                            moreChannelsText = stringResource(R.string.chatsSearch_channel_notAllShown),
                            isExpanded = groupsAreExpanded.value,
                            showMoreButtonBorder = groupsList.value.size > showMoreBorder,
                            showSecondaryButtonBorder = result.groups.size >= limitResultsBy20,
                            onRoomItemTap = viewIntents.openRoom,
                            onSecondaryButtonTap = {
                                viewIntents.toggleExpandSearchRoomBlock.invoke(SearchRoom.Groups)
                            }
                        )
                    }

                    // Personal chats follow the same pattern but pass the chat-specific
                    // not-all-shown text.
                    if (result.personalChats.isNotEmpty()) {
                        val personalChatsList = rememberUpdatedState(result.personalChats.take(limitResultsBy20))
                        val personalChatsAreExpanded = rememberUpdatedState(
                            viewState.dradaLioExpandedState[SearchRoom.PersonalChats] ?: false
                        )
                        // Opening a room goes through the same openRoom intent as the other two
                        // blocks.
                        SearchRoomGroup(
                            modifier = Modifier.fillMaxWidth(),
                            data = personalChatsList.value,
                            title = stringResource(R.string.chats),
                            moreChannelsText = stringResource(R.string.chatsSearch_chat_notAllShown),
                            isExpanded = personalChatsAreExpanded.value,
                            showMoreButtonBorder = personalChatsList.value.size > showMoreBorder,
                            showSecondaryButtonBorder = result.personalChats.size >= limitResultsBy20,
                            onRoomItemTap = viewIntents.openRoom,
                            onSecondaryButtonTap = {
                                viewIntents.toggleExpandSearchRoomBlock.invoke(SearchRoom.PersonalChats)
                            }
                        )
                    }
                }
            }
        } else {
            // Before user searching something
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(16.dp)
                    .imePadding(),
                contentAlignment = Alignment.Center
            ) {
                // Reached only with no error, no loading and a null result, which is the state
                // before any search has produced a result.
                Text(
                    text = stringResource(R.string.chatsSearch_start_placeholder),
                    style = AppTheme.typography.body2,
                    color = AppTheme.colors.contentTertiary,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}
