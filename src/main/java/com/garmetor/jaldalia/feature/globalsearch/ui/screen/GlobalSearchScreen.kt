/*
 * Builds the global search screen in Jetpack Compose: a top bar with a back action, a search field
 * and a clear action, then a body that shows a loading skeleton, an error, a prompt, a no-results
 * message or the results. GlobalSearchScreen gets the view model, lets MviScreen render
 * ScreenContent from its state and intents, and passes the model's screen events to the flow
 * engine. ContentReady cuts each list to its collapsed size and gives both lists to resultBlock,
 * which adds them to one LazyColumn as groups of rows styled like a single card.
 */
package com.garmetor.jaldalia.feature.globalsearch.ui.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garmetor.core.ui.compose.resolveRef
import com.garmetor.core.ui.compose.modifier.navigationBarPaddings
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.core.ui.flow.LocalFlowEngine
import com.garmetor.core.ui.flow.LocalFlowProvider
import com.garmetor.core.ui.flow.getFlowKey
import com.garmetor.core.ui.flow.navigateBack
import com.garmetor.core.ui.viewmodel.LocalViewModelStore
import com.garmetor.core.translations.R
import com.garmetor.jaldalia.feature.globalsearch.ui.component.BlockLabel
import com.garmetor.jaldalia.feature.globalsearch.ui.component.ContentError
import com.garmetor.jaldalia.feature.globalsearch.ui.component.SearchMessage
import com.garmetor.jaldalia.feature.globalsearch.ui.component.TraderCard
import com.garmetor.jaldalia.feature.trade.ui.component.InstrumentCard
import com.garmetor.uikit.component.TopAppBar
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.component.dividerTop
import com.garmetor.uikit.component.preview.PreviewColumn
import com.garmetor.uikit.component.preview.ThemePreviews
import com.garmetor.uikit.component.textfield.SearchField
import com.garmetor.uikit.theme.AppTheme
import kotlinx.coroutines.flow.collectLatest
import ru.evlarex.mvi.MviScreen
import ru.evlarex.mvi.NavigateBack
import ru.evlarex.mvi.ScreenResult
import ru.evlarex.resources.resRef
import ru.evlarex.resources.TextRef

/**
 * Returns null in every case. Navigation and results leave through the flow engine, driven by the
 * model's screen events.
 */
@Composable
fun GlobalSearchScreen(
  model: GlobalSearchViewModel = run {
    // The default model comes from the view model store under the current flow key. It is
    // remembered per store, so recomposition does not look it up again.
    val store = LocalViewModelStore.current
    val flowKey = LocalFlowProvider.current.getFlowKey()
    remember(store) {
      store.get(flowKey, GlobalSearchViewModel::class, false) as GlobalSearchViewModel
    }
  },
): GlobalSearchResult? {
  // The engine is read here because the LaunchedEffect block below cannot read CompositionLocals.
  val engine = LocalFlowEngine.current

  MviScreen(model) { state, intents ->
    ScreenContent(state, intents)
  }

  // Keyed on the model, so a new model cancels the old collection and starts a new one.
  LaunchedEffect(model) {
    // collectLatest cancels the handling of an event still running when a newer one arrives.
    model.screenEvents
      .collectLatest { event ->
        when (event) {
          is NavigateBack -> engine.navigateBack()
          is ScreenResult -> {
            // Results go to the flow engine as they are.
            engine.accept(event)
          }
        }
      }
  }

  return null
}

@Composable
internal fun ScreenContent(
  state: ViewState,
  intents: ViewIntents,
) {

  // The controller is nullable, so each use is a safe call that does nothing when there is no
  // controller.
  val controller = LocalSoftwareKeyboardController.current

  Column(
    modifier = Modifier
      .fillMaxSize()
      .background(color = AppTheme.colors.surfaceBackground)
      .navigationBarPaddings()
      .imePadding(),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {

    val focusRequester = remember { FocusRequester() }

    // LaunchedEffect(Unit) runs once per entry into composition. It runs after the focusRequester
    // modifier is attached to the search field, so the field gets focus as soon as the screen
    // opens.
    LaunchedEffect(Unit) {
      focusRequester.requestFocus()
    }

    TopAppBar(
      modifier = Modifier
        .padding(vertical = 10.dp, horizontal = 6.dp),
      navigationIcon = {
        // Back Action
        TopAppBar.BackAction(
          onClick = intents.navigateBack,
        )
      },
      title = {
        // Search Field
        SearchField(
          modifier = Modifier
            .focusRequester(focusRequester),
          value = state.searchQuery,
          onValueChange = intents.updateSearchQuery,
          onSearch = {
            controller?.hide()
          },
        )
      },
      actions = {
        // Clear query action
        if (state.searchQuery.isNotEmpty()) {
          TopAppBar.CloseAction(
            onClick = intents.clearSearchQuery,
          )
        } else {
          // A blank box of fixed size takes the place of the clear action while the query is
          // empty.
          Spacer(modifier = Modifier.size(44.dp))
        }
      }
    )

    // Branch order decides the case. Loading wins over an error, and an error wins over a short
    // query. For example, query "a" with an error set shows the error. With no loading and no
    // error, "" and "a" show the prompt and "ab" shows results.
    when {
      state.isLoading -> {
        ContentLoading()
      }

      state.error != null -> {
        ContentError(state.error)
      }

      state.searchQuery.length <= 1 -> {
        // Show start screen
        SearchMessage(
          message = stringResource(R.string.globalSearch_enterSearch_cabinet),
        )
      }

      else -> {
        // Show search result
        ContentReady(
          state = state,
          intents = intents,
        )
      }
    }
  }
}

@Composable
private fun ContentReady(
  state: ViewState,
  intents: ViewIntents,
) {

  val controller = LocalSoftwareKeyboardController.current

  when {
      // If only one list is empty, it is skipped by the isNotEmpty checks below and only the other
      // block is drawn.
      state.instruments.isEmpty() && state.traders.isEmpty() -> {
        // Nothing found
        SearchMessage(
          message = stringResource(R.string.no_results),
        )
      }

      else -> {
        // Show result
        val instruments = remember(state.instrumentsExpanded, state.instruments) {
          if (state.instrumentsExpanded) {
            state.instruments
          } else {
            state.instruments.take(NUMBER_OF_INSTRUMENTS_EXPANDABLE)
          }
        }

        val traders = remember(state.tradersExpanded, state.traders) {
          if (state.tradersExpanded) {
            state.traders
          } else {
            state.traders.take(NUMBER_OF_TRADERS_EXPANDABLE)
          }
        }

        LazyColumn(
          modifier = Modifier
            .nestedScroll(connection = object : NestedScrollConnection {
              // Hide the keyboard when the list is scrolled
              override fun onPreScroll(
                available: Offset,
                source: NestedScrollSource,
              ): Offset {
                // Called for each scroll delta before the list uses it. Returning the default
                // Offset.Zero takes no scroll, so the list scrolls as usual while the keyboard is
                // hidden.
                controller?.hide()
                return super.onPreScroll(available, source)
              }
            })
            .padding(horizontal = 16.dp),
        ) {

          // Instruments block
          if (instruments.isNotEmpty()) {
            // The partial-result note appears only when all three conditions hold: the block is
            // filled, it is expanded and its toggle is shown.
            resultBlock(
              showFilledMessage = state.isInstrumentsFilled
                  && state.instrumentsExpanded
                  && state.showInstrumentsExpandButton,
              filledMessage = resRef(R.string.globalSearch_instrumentsPartialResult),
              blockLabel = {
                BlockLabel(
                  label = stringResource(R.string.instruments),
                  onToggle = intents.expandInstruments,
                  expanded = state.instrumentsExpanded,
                  showToggle = state.showInstrumentsExpandButton,
                )
              },
              items = instruments,
              key = { _, uiModel -> uiModel.symbol.value },
              itemContent = { uiModel ->
                InstrumentCard(
                  ui = uiModel,
                  onClick =  {
                    intents.selectInstrument(
                      uiModel.symbol,
                    )
                  },
                )
              },
            )
          }

          // Traders block
          if (traders.isNotEmpty()) {
            resultBlock(
              showFilledMessage = state.isTradersFilled
                  && state.tradersExpanded
                  && state.showTradersExpandButton,
              filledMessage = resRef(R.string.globalSearch_tradersPartialResult),
              blockLabel = {
                BlockLabel(
                  label = stringResource(R.string.traders),
                  onToggle = intents.expandTraders,
                  expanded = state.tradersExpanded,
                  showToggle = state.showTradersExpandButton,
                )
              },
              items = traders,
              key = { _, trader -> trader.id.value },
              itemContent = { trader ->
                TraderCard(
                  trader = trader,
                  onClick = {
                    intents.selectTrader(trader.id)
                  },
                )
              },
            )
          }
        }
      }
    }
}

@Composable
private fun ContentLoading() {
  // A static skeleton for the loading state: two cards on the same surface colour, the first with
  // three placeholder rows.
  Column(
    modifier = Modifier
      .fillMaxSize()
      .padding(horizontal = 16.dp),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {
    VSpacer(height = 12.dp)

    Card(
      colors = CardDefaults.cardColors(
        containerColor = AppTheme.colors.surfaceLayer1,
      ),
      content = {
        PlaceholderColumn(
          itemCount = 3,
          itemContent = {
            PlaceholderListRow()
          }
        )
      }
    )

    VSpacer(height = 12.dp)

    Card(
      colors = CardDefaults.cardColors(
        containerColor = AppTheme.colors.surfaceLayer1,
      ),
      content = {
        ShimmerListPlaceholder()
      }
    )
  }
}

/**
 * Not composable. It adds lazy items to the scope: one leading item, one item per entry, and one
 * trailing item. The leading and trailing items have no keys.
 */
private fun <T> LazyListScope.resultBlock(
  showFilledMessage: Boolean,
  filledMessage: TextRef,
  blockLabel: @Composable () -> Unit,
  items: List<T>,
  key: ((index: Int, item: T) -> Any),
  itemContent: @Composable (item: T) -> Unit,
) {
  item {
    LazyItemLoadingIndicator()
  }

  // Every row shape below is derived from this 16dp rounded shape.
  val defaultShape = RoundedCornerShape(16.dp)

  itemsIndexed(
    items = items,
    key = key,
  ) { index, item ->

    val shape = remember(index, items.size) {
      // With 3 items, index 0 gets rounded top corners, index 1 is a rectangle and index 2 gets
      // rounded bottom corners. The size check comes first because with 1 item index 0 is also the
      // last index, and that item must be fully rounded.
      when {
        items.size == 1 -> {
          // Only item: Rounded all
          defaultShape
        }

        index == 0 -> {
          // First item: Rounded top
          defaultShape.copy(
            bottomEnd = CornerSize(0),
            bottomStart = CornerSize(0),
          )
        }

        index == items.lastIndex -> {
          // Last item: Rounded bottom
          defaultShape.copy(
            topStart = CornerSize(0),
            topEnd = CornerSize(0),
          )
        }

        else -> {
          // Other item: Not rounded
          RectangleShape
        }
      }
    }

    // Every row except the first draws a top divider. This separates the rows inside a block
    // without a line above the block.
    val drawDivider = remember(index) { index != 0 }

    // animateItem uses the lazy keys to animate rows when they are added, removed or moved, for
    // example when a block expands.
    Column(
      modifier = Modifier
        .animateItem()
        .surface(
          color = AppTheme.colors.surfaceLayer1,
          shape = shape,
        )
        .dividerTop(
          color = AppTheme.colors.borderRegular,
          enabled = drawDivider,
        ),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start,
    ) {

      // The label is drawn inside the first row, so it shares that row's rounded surface.
      if (index == 0) {
        blockLabel()
      }

      itemContent(item)

      // The note goes inside the last row, under its content, so it keeps that row's rounded
      // bottom corners.
      if (showFilledMessage && index == items.lastIndex) {
        // Shown under the last item of a filled block
        FilledMessage(
          message = resolveRef(filledMessage),
        )
      }
    }
  }

  item {
    LazyItemPlaceholder()
  }
}

/**
 * A divider on top separates the note from the item content above it.
 */
@Composable
private fun FilledMessage(
  message: String,
) {
  Row(
    modifier = Modifier
      .dividerTop(
        color = AppTheme.colors.borderRegular,
        enabled = true,
      )
      .padding(
        vertical = 12.dp,
        horizontal = 16.dp,
      ),
    horizontalArrangement = Arrangement.spacedBy(12.dp),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    Box(
      modifier = Modifier
        .surface(
          color = AppTheme.colors.surfaceLayer2,
          shape = RoundedCornerShape(16.dp),
        )
        .padding(8.dp),
      contentAlignment = Alignment.Center,
    ) {
      // A null contentDescription marks the icon as decorative, so accessibility services skip it.
      Icon(
        painter = painterResource(id = com.garmetor.uikit.R.drawable.ic_information_bulk_24),
        contentDescription = null,
        modifier = Modifier.size(24.dp),
        tint = AppTheme.colors.contentAccent,
      )
    }

    // weight(1f) gives the text the width left after the icon box, so long messages wrap instead
    // of pushing the icon aside.
    Text(
      modifier = Modifier
        .weight(1f),
      text = message,
      color = AppTheme.colors.contentSecondary,
      style = AppTheme.typography.caption1,
    )
  }
}

@ThemePreviews
@Composable
private fun ScreenContentPreview() {
  // Zero padding lets the screen's own paddings and background show as they would on a device.
  PreviewColumn(contentPadding = PaddingValues(0.dp)) {
    // Uses the default-constructed ViewState and ViewIntents.
    ScreenContent(
      state = ViewState(),
      intents = ViewIntents(),
    )
  }
}
