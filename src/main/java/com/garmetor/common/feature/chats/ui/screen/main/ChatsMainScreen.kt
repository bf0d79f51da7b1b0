/*
 * Shows the chat rooms screen and links its view model to the flow engine. ChatsMainScreen looks
 * up the model in the view model store under the current flow key, draws it through MviScreen, and
 * sends the model's screen events on to the engine. ChatsMainContent draws a top bar, a search
 * button, and, depending on the load state, either shimmer placeholders or a tab row above a
 * horizontal pager of room lists. The tab row and the pager share one pager state. Its current
 * page is reported to the model as the selected tab. Tapping the tab that is already open sets a
 * shared flag, and that tab's page uses it to scroll its list back to the top.
 */
package com.garmetor.common.feature.chats.ui.screen.main

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import com.garmetor.core.ui.flow.LocalFlowEngine
import com.garmetor.core.ui.flow.LocalFlowProvider
import com.garmetor.core.ui.flow.flowKey
import com.garmetor.core.ui.viewmodel.LocalViewModelStore
import kotlinx.coroutines.flow.collectLatest
import ru.evlarex.mvi.MviScreen
import ru.evlarex.mvi.NavigateBack
import ru.evlarex.mvi.ScreenResult
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.garmetor.common.domain.entity.UserMode
import com.garmetor.common.domain.entity.LocalUserMode
import com.garmetor.common.feature.bottombar.BottomBarStateRestoreEffect
import com.garmetor.common.feature.chats.ui.component.SearchTextFieldButton
import com.garmetor.common.feature.chats.ui.screen.main.entity.RoomTab
import com.garmetor.core.ui.compose.OnBackPressedHandler
import com.garmetor.core.ui.compose.modifier.borderBottom
import com.garmetor.core.ui.compose.modifier.navigationBarPaddings
import com.garmetor.core.ui.content.LocalUiActionsMediator
import com.garmetor.core.ui.content.UiMessage
import com.garmetor.uikit.component.LceContent
import com.garmetor.uikit.component.ShimmerSpacer
import com.garmetor.uikit.component.TabRow
import com.garmetor.uikit.component.TabRowBadge
import com.garmetor.uikit.component.TopAppBar
import com.garmetor.uikit.theme.AppTheme
import com.garmetor.core.translations.R
import com.garmetor.uikit.R as UikitR
import com.garmetor.common.feature.chats.ui.screen.main.component.ChatRoom as ChatRoomItem
import kotlinx.coroutines.launch
import com.garmetor.core.ui.flow.navigateBack

/**
 * Always returns null. Its work is drawing the model and starting one collector that turns screen
 * events into engine calls.
 */
@Composable
fun ChatsMainScreen(
  model: ChatsMainViewModel = run {
    val store = LocalViewModelStore.current
    val flowKey = LocalFlowProvider.current.flowKey
    // Keyed on the store and the flowKey, so a new flowKey fetches its own model.
    remember(store, flowKey) {
      // The cast throws a ClassCastException if the store returns an object of another type for
      // this key.
      store.get(flowKey, ChatsMainViewModel::class, false) as ChatsMainViewModel
    }
  },
): ChatsMainResult? {
  val engine = LocalFlowEngine.current

  MviScreen(model) { state, intents -> ChatsMainContent(intents, state) }

  // Keyed on the model, so collection restarts when a new model instance arrives. It is cancelled
  // when the screen leaves composition.
  LaunchedEffect(model) {
    // Every event is handled, including the same result twice in a row.
    model.screenEvents
      .collectLatest {
        // A NavigateBack event makes the engine navigate back, and a ScreenResult is passed to
        // engine.accept. Any other event type matches no branch and is dropped.
        when (it) {
          is NavigateBack -> engine.navigateBack()
          is ScreenResult -> engine.accept(it)
        }
      }
  }

  // Results are delivered through the flow engine, not returned
  return null
}

/**
 * Draws only from the state and intents it is given. User actions leave through intents, the UI
 * actions mediator, or the local pager and scroll state.
 */
@Composable
internal fun ChatsMainContent(intents: ViewIntents, state: ViewState) {
    BottomBarStateRestoreEffect(true)

    OnBackPressedHandler(intents.navigateBack)

    Column(
        modifier = Modifier
            .fillMaxSize()
            .navigationBarPaddings(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The More action goes to this mediator instead of to the model, so the model never sees
        // it.
        val uiActionsMediator = LocalUiActionsMediator.current
        TopAppBar(
            title = stringResource(R.string.chat),
            navigationIcon = {
                TopAppBar.IconAction(
                    icon = UikitR.drawable.ic_more_grid_24,
                    contentDescription = "more grid icon",
                    onClick = { uiActionsMediator.accept(UiMessage.Action.More) },
                    modifier = Modifier.padding(start = 6.dp),
                )
            },
            actions = {
                if (LocalUserMode.current is UserMode.Registered) {
                    // The create-room action appears only when the user mode is
                    // UserMode.Registered. In any other mode the actions slot stays empty.
                    TopAppBar.IconAction(
                        icon = UikitR.drawable.ic_plus_24,
                        contentDescription = "more grid icon",
                        onClick = intents.createRoom,
                        modifier = Modifier.padding(end = 6.dp),
                    )
                }
            },
        )

        // Padding comes before fillMaxWidth, so the field fills the width minus 16dp on each side.
        val modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
        // The label is passed as a lambda, so the string is resolved inside
        // SearchTextFieldButton's own composition.
        SearchTextFieldButton(
            label = { stringResource(R.string.chats_roomList_searchField_placeholder) },
            onClick = intents.openRoomSearch,
            modifier = modifier,
        )

        // LceContent picks the loading or ready content from state.loadState.
        LceContent(
            state = state.loadState,
            loading = {
                Column(
                    modifier = Modifier
                        .verticalScroll(rememberScrollState())
                        .fillMaxWidth()
                        .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Seven 68dp rows with 16dp gaps come to 7×68 + 6×16 = 572dp, plus 16dp of
                    // bottom padding. The vertical scroll keeps them reachable on short screens.
                    repeat(7) {
                        ShimmerSpacer(
                            width = Dp.Unspecified,
                            height = 68.dp,
                            modifier = Modifier.fillMaxWidth(),
                        )
                    }
                }
            },
            ready = {
                Column(modifier = Modifier.fillMaxWidth()) {
                    // Page i stands for RoomTab.entries[i]. The tab row, the pager key, the page
                    // content and changeRoomsTab all rely on that same entries order.
                    val pagerState = rememberPagerState(pageCount = { RoomTab.entries.size })
                    val coroutineScope = rememberCoroutineScope()

                    // Runs when the ready content first appears and again on every page change,
                    // whether from a swipe or a tab tap. The model is therefore told the initial
                    // tab too.
                    LaunchedEffect(pagerState.currentPage) {
                        intents.changeRoomsTab(RoomTab.entries[pagerState.currentPage])
                    }

                    // Set when the already selected tab is tapped again, so its list scrolls back to the top
                    var needScrollUpCurrentTab by remember { mutableStateOf(false) }

                    // The highlight follows state.selectedTab, not the pager. It moves only after
                    // the model has handled changeRoomsTab.
                    TabRow(
                        tabs = RoomTab.entries,
                        isSelected = { it == state.selectedTab },
                        tabTitle = { stringResource(it.titleRes) },
                        badge = {
                            when (it) {
                                // The All tab shows no badge. The other two tabs show the
                                // new-message counts from the state.
                                RoomTab.All -> null
                                RoomTab.Chats -> TabRowBadge.Count(state.chatNewMessagesCount)
                                RoomTab.Channels -> TabRowBadge.Count(state.channelNewMessagesCount)
                            }
                        },
                        onTabClick = { tab ->
                            val index = RoomTab.entries.indexOf(tab)
                            if (pagerState.settledPage == index) {
                                // settledPage is compared rather than currentPage, so a tap during
                                // a swipe animation still scrolls the pager instead of being taken
                                // as a re-tap.
                                needScrollUpCurrentTab = true
                            } else {
                                // The animated scroll changes currentPage, and the LaunchedEffect
                                // above then sends changeRoomsTab.
                                coroutineScope.launch { pagerState.animateScrollToPage(index) }
                            }
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .borderBottom(
                                strokeWidth = 0.5.dp,
                                color = AppTheme.colors.borderRegular,
                            ),
                        contentPadding = PaddingValues(horizontal = 8.dp),
                    )

                    // Composing every page beyond the viewport keeps all pages alive. Each page's
                    // list position survives tab switches, and each page's scroll-up effect is
                    // present to react to the flag. Keys are tab names, so the pages are
                    // identified by tab rather than by index.
                    HorizontalPager(
                        state = pagerState,
                        modifier = Modifier.fillMaxWidth(),
                        beyondViewportPageCount = pagerState.pageCount,
                        verticalAlignment = Alignment.Top,
                        key = { RoomTab.entries[it].name },
                    ) { page ->
                        val tab = RoomTab.entries[page]
                        // Chooses the list for this page's tab, for example state.chatRooms for
                        // the Chats page. rememberUpdatedState keeps rooms equal to the latest
                        // list on each recomposition.
                        val rooms by rememberUpdatedState(
                            when (tab) {
                                RoomTab.All -> state.rooms
                                RoomTab.Chats -> state.chatRooms
                                RoomTab.Channels -> state.channelRooms
                            }
                        )
                        // Each page has its own list state, kept as long as the page stays
                        // composed.
                        val lazyListState = rememberLazyListState()

                        // Every page restarts this effect when the flag flips. Only the page equal
                        // to settledPage scrolls and clears the flag. Clearing it restarts the
                        // effects again, and they then do nothing because the flag is false.
                        LaunchedEffect(needScrollUpCurrentTab) {
                            if (needScrollUpCurrentTab && pagerState.settledPage == page) {
                                // The scroll is launched in the outer scope because clearing the
                                // flag on the next line restarts this effect and cancels its
                                // coroutine. An animation started here directly would be cut off.
                                coroutineScope.launch { lazyListState.animateScrollToItem(0) }
                                needScrollUpCurrentTab = false
                            }
                        }

                        LazyColumn(
                            modifier = Modifier
                                .fillMaxWidth(),
                            state = lazyListState,
                        ) {
                            // The tab name is prefixed to the room id, for example "Chats" + 42
                            // gives "Chats42". A room listed on several tabs then still has
                            // distinct keys. A repeated id within one list would give duplicate
                            // keys, which LazyColumn rejects with an exception.
                            items(
                                items = rooms,
                                key = { tab.name + it.id },
                            ) { room ->
                                ChatRoomItem(
                                    room = room,
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .borderBottom(
                                            strokeWidth = 0.5.dp,
                                            color = AppTheme.colors.borderRegular,
                                            startIndent = 16.dp,
                                        )
                                        .clickable { intents.openRoom(room) },
                                )
                            }
                        }
                    }
                }
            },
        )
    }
}
