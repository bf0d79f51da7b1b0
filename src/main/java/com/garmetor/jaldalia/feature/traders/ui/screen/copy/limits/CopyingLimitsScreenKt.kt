/*
 * Renders a Compose screen for editing one take-profit or stop-loss limit while copying a trader,
 * driven by an MVI view model. The model is fetched from the view model store under the current
 * flow key, with the trader and limit type as arguments, and is remembered per store. Model state
 * fills the headings, the limit editor and the button row, and user actions go back to the model
 * as intents. A separate effect collects the model's screen events and hands navigation and
 * results to the flow engine.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.copy.limits

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garmetor.common.feature.bottombar.BottomBarStateRestoreEffect
import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.OnBackPressedHandler
import com.garmetor.core.ui.compose.modifier.navigationBarPaddings
import com.garmetor.core.ui.flow.FlowEngine
import com.garmetor.core.ui.flow.LocalFlowEngine
import com.garmetor.core.ui.flow.LocalFlowProvider
import com.garmetor.core.ui.flow.flowKey
import com.garmetor.core.ui.flow.navigateBack
import com.garmetor.core.ui.viewmodel.LocalViewModelStore
import com.garmetor.jaldalia.feature.traders.domain.entity.CopyLimit
import com.garmetor.jaldalia.feature.traders.domain.entity.Trader
import com.garmetor.jaldalia.feature.traders.ui.component.LimitConfiguration
import com.garmetor.uikit.component.PrimaryButton
import com.garmetor.uikit.component.SecondaryButton
import com.garmetor.uikit.component.TopAppBar
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.component.WSpacer
import com.garmetor.uikit.theme.AppTheme
import kotlinx.coroutines.flow.collectLatest
import ru.evlarex.mvi.MviScreen
import ru.evlarex.mvi.NavigateBack
import ru.evlarex.mvi.ScreenResult

@Composable
internal fun CopyingLimitsScreen(
  trader: Trader,
  type: CopyLimit.Type,
  showClearButton: Boolean, // Control visibility of the Clear button
  model: CopyingLimitsViewModel = LocalViewModelStore.current.let { store ->
    val flowKey = LocalFlowProvider.current.flowKey
    // Only the store is a remember key, so a new trader, type or flow key with the same store
    // keeps the model created first.
    remember(store) {
      // The trader and type go to the store as a vararg array. The result is cast, so an entry of
      // another class under this key would throw ClassCastException.
      store.get(flowKey, CopyingLimitsViewModel::class, false, *arrayOf<Any>(trader, type)) as CopyingLimitsViewModel
    }
  }
) {
  // Read during composition, outside the MviScreen lambda, so that the LaunchedEffect below can
  // capture it. Since that effect is keyed only on the model, it keeps the engine it captured at
  // launch.
  val engineContext: FlowEngine = LocalFlowEngine.current

  MviScreen(model) { state, intents ->
    BottomBarStateRestoreEffect(visible = false)
    // System back and the top bar back action both send the same navigateBack intent to the model.
    OnBackPressedHandler(onBack = intents.navigateBack)

    Column(
      Modifier
        .fillMaxSize()
        .navigationBarPaddings()
        .verticalScroll(rememberScrollState()),
      Arrangement.Top,
      Alignment.Start,
    ) {
      TopAppBar(
        trader.username,
        navigationIcon = { TopAppBar.BackAction(onClick = intents.navigateBack) },
      )
      VSpacer(16.dp)

      // As a when expression this must cover every CopyLimit.Type, so adding a type fails to
      // compile until both texts are mapped.
      Text(
        text = when (type) {
          CopyLimit.Type.TakeProfit -> stringResource(R.string.takeProfit)
          CopyLimit.Type.StopLoss -> stringResource(R.string.stopLoss)
        },
        modifier = Modifier.padding(horizontal = 16.dp),
        color = AppTheme.colors.contentPrimary,
        style = AppTheme.typography.headline5,
      )

      VSpacer(8.dp)

      Text(
        text = when (type) {
          CopyLimit.Type.TakeProfit -> stringResource(R.string.copying_takeProfit_description)
          CopyLimit.Type.StopLoss -> stringResource(R.string.copying_stopLoss_description)
        },
        modifier = Modifier.padding(horizontal = 16.dp),
        color = AppTheme.colors.contentTertiary,
        style = AppTheme.typography.body2
      )

      VSpacer(24.dp)

      // Uses the config's currency when it is set, and otherwise falls back to the trader's
      // currency.
      LimitConfiguration(
        limit = state.copyLimit,
        currency = state.copyingConfig.currency ?: trader.currency,
        callbacks = rememberLimitsCallbacks(state.limit, intents),
        amountIncrementValues = state.copyLimit.amountIncrementValues,
        modifier = Modifier
          .padding(horizontal = 16.dp)
          .fillMaxWidth(),
      )

      WSpacer()

      Row(
        Modifier
          .fillMaxWidth()
          .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top,
      ) {

        // Each button has weight 1f, so with Clear shown the two split the row equally, and
        // without it Apply fills the row. Both show the same setLimitInProgress loading state.
        if (showClearButton) {
          SecondaryButton(
            onClick = intents.clearLimits,
            modifier = Modifier.weight(1f),
            loading = state.setLimitInProgress,
            content = { Text(stringResource(R.string.clear)) }
          )
        }

        // Only Apply depends on state.isValid; Clear stays enabled whatever the validity.
        PrimaryButton(
          onClick = intents.applyLimits,
          modifier = Modifier.weight(1f),
          enabled = state.isValid,
          loading = state.setLimitInProgress,
          content = { Text(stringResource(R.string.apply)) },
        )
      }
    }
  }

  // Keyed on the model, so collection restarts only when a different model is supplied. A newer
  // event cancels handling of the previous one.
  LaunchedEffect(model) {
    // Any event that is neither NavigateBack nor ScreenResult matches no branch and is dropped.
    model.screenEvents
      .collectLatest { event ->
        when (event) {
          is NavigateBack -> engineContext.navigateBack()
          is ScreenResult -> engineContext.accept(event)
        }
      }
  }
}
