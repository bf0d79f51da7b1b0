/*
 * Renders a searchable list of feature toggles for the debug flow and passes user actions to
 * FeaturesViewModel. FeaturesScreen gets the view model from the current flow's store and draws a
 * header. While a query is set, the header changes to a search-result caption. The filtered
 * toggles go to FeaturesContent, whose rows are FeatureToggle items. A tap sends toggleFeature
 * with the row's Feature, and back sends navigateBack. A separate LaunchedEffect collects the
 * model's screen events and routes them to the flow engine.
 */
package com.garmetor.common.debug.features

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.garmetor.common.feature.toggle.entity.Feature
import com.garmetor.core.ui.compose.OnBackPressedHandler
import com.garmetor.core.ui.flow.LocalFlowEngine
import com.garmetor.core.ui.flow.LocalFlowProvider
import com.garmetor.core.ui.flow.getFlowKey
import com.garmetor.core.ui.flow.navigateBack
import com.garmetor.core.ui.viewmodel.LocalViewModelStore
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.component.Switch
import com.garmetor.uikit.component.WSpacer
import com.garmetor.uikit.theme.AppTheme
import kotlinx.coroutines.flow.collectLatest
import ru.evlarex.mvi.MviScreen
import ru.evlarex.mvi.NavigateBack
import ru.evlarex.mvi.ScreenResult

@Composable
fun FeaturesScreen(
  // by default the view model is taken from the store of the current flow
  model: FeaturesViewModel = run {
    val store = LocalViewModelStore.current
    val flowKey = LocalFlowProvider.current.getFlowKey()
    // The lookup runs once per store instance, and later recompositions with the same store reuse
    // the cached model.
    remember(store) {
      store.get(flowKey, FeaturesViewModel::class, false) as FeaturesViewModel
    }
  },
) {
  // Read at the top level so the event-handling effect below, which runs outside the MviScreen
  // content, can call the same engine.
  val flowEngine = LocalFlowEngine.current
  MviScreen(
    model = model,
  ) { state, intents ->
    // System back returns to the panel's main screen, as on the other debug screens.
    OnBackPressedHandler(intents.navigateBack)
    // The drawing insets and IME padding keep the header and list out from under the system bars
    // and the on-screen keyboard.
    Column(
      Modifier
        .windowInsetsPadding(WindowInsets.safeDrawing)
        .imePadding()
        .fillMaxSize()
    ) {
      Box(
        Modifier
          .fillMaxWidth()
          .padding(20.dp),
        contentAlignment = Alignment.CenterStart,
      ) {
        // An empty query shows the fixed title. Any other text, for example pay, shows Search
        // result for “pay” on two lines, quoting the text as typed rather than lowercased.
        if (state.query.text.isEmpty()) {
          Text(
            modifier = Modifier,
            text = "feature toggles",
            color = AppTheme.colors.contentPrimary,
            style = AppTheme.typography.subhead1,
            textAlign = TextAlign.Start,
          )
        } else {
          Text(
            text = "Search result for\n“${state.query.text}”",
            color = AppTheme.colors.contentSecondary,
            style = AppTheme.typography.body1,
            textAlign = TextAlign.Start,
            modifier = Modifier
          )
        }
      }
      VSpacer(20.dp)
      // weight(1f) gives the list all the height left after the header and the 20 dp spacer, so
      // the list scrolls inside the column.
      FeaturesContent(
        modifier = Modifier
          .fillMaxWidth()
          .weight(1f),
        screenState = state,
        onClick = intents.toggleFeature,
      )
    }
  }

  //handle screen events
  LaunchedEffect(model) {
    // A newer event cancels handling of the one still running.
    model.screenEvents
      .collectLatest { screenEvent ->
        when (screenEvent) {
          is NavigateBack -> flowEngine.navigateBack()
          is ScreenResult -> flowEngine.accept(screenEvent)
        }
      }
  }
}

/**
 * The toggles that match the current search, each switching its feature through [onClick].
 */
@Composable
private fun FeaturesContent(
  modifier: Modifier,
  screenState: ViewState,
  onClick: (Feature) -> Unit,
) {
  LazyColumn(modifier.padding(horizontal = 20.dp)) {
    // Rows follow the order of filteredFeatures, which the view model keeps sorted by title, and
    // each row hands its own Feature to onClick.
    items(screenState.filteredFeatures) { toggle ->
      FeatureToggle(toggle.title, toggle.isEnabled, { onClick(toggle.feature) }, toggle.description)
    }
  }
}

/**
 * Full-width, centred heading on the surface background with 20 dp of vertical padding.
 */
@Composable
fun FeatureTitle(text: String) {
  Text(
    text = text,
    modifier = Modifier
      .background(AppTheme.colors.surfaceBackground)
      .fillMaxWidth()
      .padding(vertical = 20.dp),
    color = AppTheme.colors.contentPrimary,
    style = AppTheme.typography.headline5,
    textAlign = TextAlign.Center,
  )
}

/**
 * The whole column and the switch both call onClick, so tapping the row or the switch flips the
 * feature. checked only drives what the switch shows, and the row keeps no state of its own.
 */
@Composable
fun FeatureToggle(
  title: String,
  checked: Boolean,
  onClick: () -> Unit,
  description: String = "",
) {
  Column(
    modifier = Modifier
      .fillMaxWidth()
      .clickable(onClick = onClick),
  ) {
    Row(verticalAlignment = Alignment.CenterVertically) {
      // heightIn(min = 48.dp) keeps the row at touch height even for a short one-line title.
      Text(
        text = title,
        modifier = Modifier
          .heightIn(min = 48.dp)
          .padding(vertical = 12.dp),
        color = AppTheme.colors.contentPrimary,
        style = AppTheme.typography.body1,
      )
      WSpacer()
      Switch(checked, onClick)
    }
    // A blank description, including the default empty string or whitespace-only text, leaves the
    // row with just the title and the switch.
    if (description.isNotBlank()) {
      Text(
        text = description,
        modifier = Modifier.padding(bottom = 16.dp),
        color = AppTheme.colors.contentSecondary,
        style = AppTheme.typography.caption1,
      )
    }
  }
}
