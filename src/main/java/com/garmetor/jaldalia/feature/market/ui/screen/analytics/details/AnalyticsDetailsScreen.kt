/*
 * Shows one analytics item in full. AnalyticsDetailsScreen gets a view model for the current flow
 * from the view model store and hands drawing to renderAnalyticsDetails through MviScreen. It also
 * passes the model's screen events on to the flow engine. The layout has a top bar, then a
 * scrolling column with the title, date, instrument row and HTML body. When the state has an
 * instrument symbol, a button is pinned to the bottom. The button writes its measured height into
 * shared state, and the column adds that much empty space at its end so the last text can scroll
 * above the button.
 */
package com.garmetor.jaldalia.feature.market.ui.screen.analytics.details

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onPlaced
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garmetor.common.feature.bottombar.BottomBarStateRestoreEffect
import com.garmetor.common.ui.entity.separatedicon.toUiModel
import com.garmetor.core.ui.compose.OnBackPressedHandler
import com.garmetor.core.ui.compose.modifier.ScrollDirection
import com.garmetor.core.ui.compose.modifier.borderScrollIndicator
import com.garmetor.core.ui.compose.modifier.navigationBarPaddings
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.core.ui.flow.LocalFlowEngine
import com.garmetor.core.ui.flow.LocalFlowProvider
import com.garmetor.core.ui.flow.getFlowKey
import com.garmetor.core.ui.flow.navigateBack
import com.garmetor.core.ui.viewmodel.LocalViewModelStore
import com.garmetor.jaldalia.feature.market.domain.entity.Analytics
import com.garmetor.jaldalia.feature.market.ui.component.AnalyticsInstrumentIcon
import com.garmetor.jaldalia.feature.market.ui.mappers.toAnalyticsDate
import com.garmetor.uikit.component.HSpacer
import com.garmetor.uikit.component.HtmlTextWithImages
import com.garmetor.uikit.component.PrimaryButton
import com.garmetor.uikit.component.SeparatedIconSize
import com.garmetor.uikit.component.TopAppBar
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.component.WSpacer
import com.garmetor.uikit.theme.AppTheme
import com.garmetor.core.translations.R
import kotlinx.coroutines.flow.collectLatest
import ru.evlarex.mvi.MviScreen
import ru.evlarex.mvi.NavigateBack
import ru.evlarex.mvi.ScreenResult

@Composable
fun AnalyticsDetailsScreen(
  analytics: Analytics,
  model: AnalyticsDetailsViewModel = run {
    // The model is remembered with only the store as key. So analytics reaches store.get only on
    // first composition or when the store changes. A later analytics value under the same store
    // keeps the earlier model.
    val store = LocalViewModelStore.current
    val flowKey = LocalFlowProvider.current.getFlowKey()
    remember(store) {
      store.get(flowKey, AnalyticsDetailsViewModel::class, true, analytics) as AnalyticsDetailsViewModel
    }
  },
) {
  // The engine is read here during composition because a CompositionLocal cannot be read inside
  // the LaunchedEffect coroutine below.
  val engine = LocalFlowEngine.current
  // State only decides whether the bottom button appears. The title, date, instrument row and body
  // are all drawn from the analytics argument.
  MviScreen(model) { state: ViewState, intents: ViewIntents ->
    renderAnalyticsDetails(analytics, state, intents)
  }
  // Forwards the view model's screen events to the flow engine
  LaunchedEffect(model) {
    // collectLatest cancels the handling of one event when the next arrives.
    model.screenEvents.collectLatest { event ->
      when (event) {
        is NavigateBack -> engine.navigateBack()
        is ScreenResult -> engine.accept(event)
      }
    }
  }
}

@Composable
private fun renderAnalyticsDetails(analytics: Analytics, state: ViewState, intents: ViewIntents) {
  BottomBarStateRestoreEffect(false)
  // The system back press and the top bar's back action both send the same navigateBack intent.
  OnBackPressedHandler(intents.navigateBack)

  // This one scroll state drives both the scrolling column and the top bar's border indicator, so
  // the border follows how far the content has been scrolled back.
  val scrollState = rememberScrollState()
  Column(
    modifier = Modifier.navigationBarPaddings().fillMaxSize(),
    horizontalAlignment = Alignment.Start,
    verticalArrangement = Arrangement.Top,
  ) {
    TopAppBar(
      modifier = Modifier.borderScrollIndicator(scrollState, ScrollDirection.Backward, 0.5.dp, AppTheme.colors.borderRegular),
      navigationIcon = { TopAppBar.BackAction(intents.navigateBack) },
    )
    // weight(1f) gives the box all the height left under the top bar. The button is then drawn
    // over the bottom of the scrolling column rather than below it.
    Box(
      modifier = Modifier.weight(1f).fillMaxWidth(),
      contentAlignment = Alignment.TopStart,
    ) {
      // Height of the bottom button, reserved at the end of the scrollable content
      var buttonHeight by remember { mutableIntStateOf(0) }
      Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp).verticalScroll(scrollState),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
      ) {
        VSpacer(16.dp)
        Text(
          text = analytics.title,
          style = AppTheme.typography.headline5,
          color = AppTheme.colors.contentPrimary,
        )
        VSpacer(8.dp)
        Text(
          text = analytics.date.toAnalyticsDate(),
          style = AppTheme.typography.body2,
          color = AppTheme.colors.contentTertiary,
        )
        VSpacer(24.dp)
        Row(
          horizontalArrangement = Arrangement.Start,
          verticalAlignment = Alignment.CenterVertically,
        ) {
          AnalyticsInstrumentIcon(analytics.icon?.toUiModel(), SeparatedIconSize.S)
          HSpacer(8.dp)
          analytics.symbol?.let {
            Text(
              text = it,
              style = AppTheme.typography.body2,
              color = AppTheme.colors.contentSecondary,
            )
          }
          WSpacer()
          // The type badge appears only when the analytics has a type. The symbol text above
          // follows the same rule.
          analytics.type?.let { type ->
            Text(
              modifier = Modifier
                .surface(AppTheme.colors.surfaceLayerTranslucent, RoundedCornerShape(8.dp))
                .padding(horizontal = 4.dp),
              text = stringResource(
                when (type) {
                  Analytics.AnalyticsType.Fundamental -> R.string.analyticsType_fundamental
                  Analytics.AnalyticsType.Technical -> R.string.analyticsType_technical
                },
              ),
              style = AppTheme.typography.caption2,
              color = AppTheme.colors.contentSecondary,
            )
          }
        }
        VSpacer(24.dp)
        HtmlTextWithImages(analytics.text, style = AppTheme.typography.body1, color = AppTheme.colors.contentPrimary)
        VSpacer(16.dp)
        // Converts the button's pixel height to dp. For example, 216 px at density 3 gives 72.dp.
        // It stays 0 while no button has been placed.
        VSpacer(with(LocalDensity.current) { buttonHeight.toDp() })
      }
      // The button depends on the state's instrumentSymbol, not on analytics.symbol, which only
      // controls the text in the instrument row.
      if (state.instrumentSymbol != null) {
        PrimaryButton(
          onClick = intents.openInstrumentDetails,
          modifier = Modifier
            .align(Alignment.BottomCenter)
            .onPlaced { coordinates: LayoutCoordinates ->
              val height = coordinates.size.height
              // padding comes after onPlaced in the chain, so the measured height includes the 8
              // dp top and 16 dp bottom padding. A 48 dp button therefore reserves 72 dp.
              if (buttonHeight != height) buttonHeight = height
            }
            .padding(16.dp, 8.dp, 16.dp, 16.dp)
            .fillMaxWidth(),
        ) {
          renderGoToInstrumentButton(this)
        }
      }
    }
  }
}
