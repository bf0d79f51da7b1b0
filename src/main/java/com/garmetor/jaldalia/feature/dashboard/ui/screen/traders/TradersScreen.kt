/*
 * Renders the dashboard's traders screen: a header, a tab row of trader categories and a
 * horizontal pager with one trader list per category. TradersScreen gets a flow-scoped view model,
 * hands its state and intents to Content through MviScreen, and forwards the model's screen events
 * to the flow engine. Content keeps the selected tab and the pager page in step in both directions
 * through the view model's currentCategory. Each page shows an error, an empty-favorites message,
 * a shimmer placeholder or a grouped list of trader cards. Paging works through ListBottomWatcher
 * and a footer on the last card, and both call requestNextPage.
 */
package com.garmetor.jaldalia.feature.dashboard.ui.screen.traders

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.modifier.navigationBarPaddings
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.core.ui.compose.resolveRef
import com.garmetor.core.ui.flow.LocalFlowEngine
import com.garmetor.core.ui.flow.LocalFlowProvider
import com.garmetor.core.ui.flow.getFlowKey
import com.garmetor.core.ui.flow.navigateBack
import com.garmetor.core.ui.viewmodel.LocalViewModelStore
import com.garmetor.jaldalia.feature.dashboard.ui.component.EmptyFavoriteMessage
import com.garmetor.jaldalia.feature.dashboard.ui.component.ErrorState
import com.garmetor.jaldalia.feature.dashboard.ui.component.ShimmerCard
import com.garmetor.jaldalia.feature.traders.domain.entity.TradersCategory
import com.garmetor.jaldalia.feature.traders.ui.component.TraderCardMini
import com.garmetor.jaldalia.feature.traders.ui.screen.list.mapper.titleRes
import com.garmetor.uikit.component.ListBottomWatcher
import com.garmetor.uikit.component.PrimaryButton
import com.garmetor.uikit.component.RoundedHorizontalDivider
import com.garmetor.uikit.component.TabRow
import com.garmetor.uikit.component.TabRowBadge
import com.garmetor.uikit.component.TopAppBar
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.component.dividerTop
import com.garmetor.uikit.compose.shimmer
import com.garmetor.uikit.theme.AppTheme

import kotlinx.coroutines.flow.collectLatest

import ru.evlarex.mvi.MviScreen
import ru.evlarex.mvi.NavigateBack
import ru.evlarex.mvi.ScreenResult
import ru.evlarex.resources.TextRef

/**
 * Screen entry point. Every call returns null, so results reach the caller only through
 * flowEngine.accept in the event collector below.
 */
@Composable
fun TradersScreen(
  category: TradersCategory,
  // view model scoped to the current flow, created with the category as its argument
  model: TradersViewModel = run {
    val store = LocalViewModelStore.current
    val flowKey = LocalFlowProvider.current.getFlowKey()
    // Keyed only on the store, so the model is created once per store; a later change of category
    // or flow key does not create a new model while the store stays the same.
    remember(store) {
      store.get(flowKey, TradersViewModel::class, false, *arrayOf<Any>(category)) as TradersViewModel
    }
  }
): DashboardTradersResult? {
  val flowEngine = LocalFlowEngine.current
  MviScreen(model) { state, intents ->
    Content(state, intents)
  }
  // Keyed on the model, so collection restarts only when a different model is supplied. A new event
  // cancels handling of the previous one.
  LaunchedEffect(model) {
    model.screenEvents
      .collectLatest { screenEvent ->
        when (screenEvent) {
          is NavigateBack -> flowEngine.navigateBack()
          is ScreenResult -> flowEngine.accept(screenEvent)
        }
      }
  }
  // Always null; see the note on the function.
  return null
}

/**
 * Stateless layout: it only reads ViewState and reports user actions through ViewIntents.
 */
@Composable
private fun Content(
  state: ViewState,
  intents: ViewIntents
) = Column(
  modifier = Modifier
    .fillMaxSize()
    .background(AppTheme.colors.surfaceBackground)
    .navigationBarPaddings(),
  verticalArrangement = Arrangement.Top,
  horizontalAlignment = Alignment.Start
) {
  TopAppBar(navigationIcon = {
    TopAppBar.BackAction(onClick = intents.navigateBack)
  })
  VSpacer(16.dp)
  // header
  Text(
    text = stringResource(R.string.traders),
    style = AppTheme.typography.headline5,
    color = AppTheme.colors.contentPrimary,
    modifier = Modifier.padding(horizontal = 16.dp)
  )
  VSpacer(8.dp)
  Text(
    text = stringResource(R.string.traders_subtitle),
    style = AppTheme.typography.body2,
    color = AppTheme.colors.contentTertiary,
    modifier = Modifier.padding(horizontal = 16.dp)
  )
  VSpacer(16.dp)
  RoundedHorizontalDivider()
  // tab row
  TabRow(
    tabs = dashboardTradersTabs,
    isSelected = { it == state.currentCategory },
    tabTitle = { stringResource(it.titleRes) },
    onTabClick = { intents.selectTradersCategory(it) },
    contentPadding = PaddingValues(horizontal = 8.dp),
    badge = {
      if (it == TradersCategory.Favorite && state.favoriteCount != null)
        TabRowBadge.Count(state.favoriteCount.toInt())
      else null
    }
  )
  // tab pager
  val category = state.currentCategory
  // The pager starts on the index of the current category, and its page count follows the tab
  // list, so each page matches one tab.
  val pagerState = rememberPagerState(
    initialPage = dashboardTradersTabs.indexOf(category),
    pageCount = { dashboardTradersTabs.size }
  )
  // Also runs on first composition, and again on every later category change, whatever caused it.
  LaunchedEffect(state.currentCategory) {
    // Когда VM меняет текущую категорию (например, по клику на таб) -> прокручиваем Pager
    pagerState.animateScrollToPage(dashboardTradersTabs.indexOf(state.currentCategory))
  }
  // When the user swipes to another page, select that page's category in the view model.
  LaunchedEffect(pagerState.settledPage) {
    // settledPage changes only after a scroll ends. An animated jump from a tab click, for example
    // from page 0 to page 2, therefore does not select page 1 on the way.
    val settledCategory = dashboardTradersTabs[pagerState.settledPage]
    // Without this check there would be a loop: after a tab click the pager settles on the
    // category the model already holds, and the intent would be sent again.
    if (settledCategory != state.currentCategory) {
      intents.selectTradersCategory(settledCategory)
    }
  }
  HorizontalPager(
    state = pagerState,
    verticalAlignment = Alignment.Top
  ) { page ->
    val listState: LazyListState = rememberLazyListState()
    // Each page takes its category from its own index, not from state.currentCategory, so pages
    // next to the current one also show their own lists while being swiped.
    val category = dashboardTradersTabs[page]
    // Looked up again whenever a new state instance arrives. It is null when the map has no entry
    // for the category, which means the list is not loaded yet.
    val list = remember(state, category.ordinal) {
      state.traders[category]
    }
    // конфигурируем watcher для текущей страницы
    if (!list.isNullOrEmpty()) {
      // Registered only for a non-empty list, so the bottom of the shimmer placeholder never asks
      // for a next page.
      ListBottomWatcher(
        state = listState,
        itemsCount = list.size,
        onBottomReach = intents.requestNextPage
      )
    }

    // The error belongs to the whole state, not to a category, so every page shows it. Retry
    // selects the page's own category again.
    val error = state.error
    if (error != null) {
      ErrorState(
        title = error.title.resolveRef(),
        message = error.description?.resolveRef(),
        onClick = {
          intents.selectTradersCategory(category)
        }
      )
    } else if (category == TradersCategory.Favorite && state.favoriteCount != null && list?.isEmpty() == true) {
      // Reached only for the Favorite page when favoriteCount is known and the list has loaded as
      // empty. A null list falls through to the shimmer instead.
      EmptyFavoriteMessage(
        message = stringResource(R.string.traders_empty_favorites_subtitle),
        modifier = Modifier.fillMaxSize()
      )
    } else {
      // content
      LazyColumn(
        state = listState,
        modifier = Modifier.padding(horizontal = 16.dp)
      ) {
        // top content padding
        item { VSpacer(16.dp) }
        // Covers a list that is not loaded (null) and any empty list that is not caught by the
        // favorites case above.
        if (list.isNullOrEmpty()) {
          // placeholder while the page has no traders
          item { ShimmerCard(modifier = Modifier.fillMaxWidth()) }
        } else {
          items(
            count = list.size
          ) { index ->
            val trader = list[index]
            // Cards join into one rounded block. With 1 item, all corners are rounded. With 3
            // items, index 0 keeps its top corners, index 2 keeps its bottom corners and index 1
            // is square. Keyed on index and size, so the shape changes when a page of traders is
            // appended.
            val shape = remember(index, list.size) {
              val cornerShape = RoundedCornerShape(16.dp)
              if (list.size == 1) cornerShape
              else if (index == 0) cornerShape.copy(
                bottomStart = CornerSize(0),
                bottomEnd = CornerSize(0)
              )
              else if (index == list.lastIndex) cornerShape.copy(
                topStart = CornerSize(0),
                topEnd = CornerSize(0)
              )
              else RectangleShape
            }
            // The surface draws the card background clipped to the shape chosen above.
            Column(
              modifier = Modifier.surface(color = AppTheme.colors.surfaceLayer1, shape = shape),
              verticalArrangement = Arrangement.Top,
              horizontalAlignment = Alignment.Start
            ) {
              // Every card except the first gets a top divider that separates it from the card
              // above. A click sends this trader to openTrader.
              TraderCardMini(
                trader = trader,
                modifier = Modifier
                  .fillMaxWidth()
                  .dividerTop(color = AppTheme.colors.borderRegular, enabled = index != 0)
                  .clickable { intents.openTrader(trader) }
              )
              // next page indicator
              if (index == list.lastIndex) {
                // Placed inside the last item so the footer scrolls with the list and is rebuilt
                // when a new last item appears.
                NextPageLoadingState(
                  isLoading = state.nextPageLoading,
                  errorMessage = state.nextPageLoadingErrorMessage,
                  onRetry = intents.requestNextPage
                )
              }
            }
          }
        }
        // bottom content padding
        item { VSpacer(16.dp) }
      }
    }
  }
}

/**
 * Footer for pagination. Loading takes precedence over an error, and when there is neither the
 * column stays empty.
 */
@Composable
private fun NextPageLoadingState(
  isLoading: Boolean,
  errorMessage: TextRef?,
  onRetry: () -> Unit,
  modifier: Modifier = Modifier
) {
  Column(
    modifier = modifier.fillMaxWidth(),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    if (isLoading) {
      // Five shimmer cards stand in for the next page while it loads.
      repeat(5) {
        ShimmerCard(
          modifier = Modifier
            .fillMaxWidth()
            .shimmer(visible = true)
            .padding(horizontal = 16.dp, vertical = 12.dp)
        )
      }
    } else if (errorMessage != null) {
      VSpacer(16.dp)
      Text(
        text = errorMessage.resolveRef(),
        style = AppTheme.typography.body1
      )
      VSpacer(16.dp)
      // Retry uses the same requestNextPage intent as the bottom watcher.
      PrimaryButton(
        onClick = onRetry,
        modifier = Modifier
          .fillMaxWidth()
          .padding(horizontal = 16.dp)
          .heightIn(60.dp),
      ) {
        Text(text = stringResource(R.string.button_retry))
      }
      VSpacer(8.dp)
    }
  }
}
