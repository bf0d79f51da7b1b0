/*
 * Builds the trading-activation requirements screen in Compose. renderScreen sets up back handling
 * and a top bar, then passes state.loadState to LceContent, whose content slot calls
 * renderContent. renderContent shows a title, a subtitle, a card listing each activation condition
 * from state.availability, and an activate button. User actions leave only through ViewIntents
 * callbacks: navigateBack, checkCondition and activate. Beyond scroll position and the remembered
 * button flag, no state is held here.
 */
package com.garmetor.jaldalia.feature.account.ui.activation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.OnBackPressedHandler
import com.garmetor.core.ui.compose.modifier.navigationBarPaddings
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.jaldalia.feature.account.domain.entity.TradingActivationAvailability
import com.garmetor.jaldalia.feature.account.ui.activation.mappers.descriptionRes
import com.garmetor.jaldalia.feature.account.ui.activation.mappers.titleRes
import com.garmetor.uikit.component.LceContent
import com.garmetor.uikit.component.PrimaryButton
import com.garmetor.uikit.component.Text
import com.garmetor.uikit.component.TopAppBar
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.component.WSpacer
import com.garmetor.uikit.component.dividerTop
import com.garmetor.uikit.theme.AppTheme

@Composable
internal fun ViewIntents.renderBackAction() {
  TopAppBar.BackAction(onClick = this.navigateBack)
}

@Composable
internal fun ColumnScope.renderContent(
  state: ViewState,
  intents: ViewIntents,
) {
  // Keeps the scroll position across recompositions. This column scrolls inside whatever height
  // weight(1f) gives it in the parent ColumnScope, which is why renderContent must be called from
  // a Column.
  val columnScrollState = rememberScrollState()

  Column(
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
    modifier = Modifier
      .verticalScroll(columnScrollState)
      .fillMaxWidth()
      .weight(1f)
      .padding(horizontal = 16.dp),
  ) {
    VSpacer(16.dp)
    Text(
      text = stringResource(id = R.string.activate_trader_requirements_screen_title),
      color = AppTheme.colors.contentPrimary,
      style = AppTheme.typography.headline5,
    )

    VSpacer(8.dp)

    Text(
      text = stringResource(id = R.string.activate_trader_requirements_screen_subtitle),
      color = AppTheme.colors.contentTertiary,
      style = AppTheme.typography.body2,
    )

    VSpacer(24.dp)

    Column(
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start,
      modifier = Modifier
        .fillMaxWidth()
        .surface(
          color = AppTheme.colors.surfaceLayer1,
          shape = RoundedCornerShape(size = 16.dp),
        ),
    ) {
      // A null availability becomes an empty list, so the card renders with no rows instead of
      // failing.
      val conditions = state.availability?.conditions.orEmpty()

      // Completed conditions get a disabled clickable, so only incomplete ones send
      // checkCondition. The divider flag is false only for index 0; with three conditions, rows 1
      // and 2 get a top divider.
      conditions.forEachIndexed { index, condition ->
        val itemModifier = Modifier
          .clickable(
            enabled = !condition.completed,
            onClick = {
              intents.checkCondition(condition)
            },
          )
          .dividerTop(AppTheme.colors.borderRegular, index != 0)

        val titleText = stringResource(id = condition.titleRes)

        // MinBalance descriptions are format strings that take minValue as an argument. Every
        // other condition uses its description string unformatted.
        val descriptionText = when (condition) {
          is TradingActivationAvailability.Condition.MinBalance -> {
            stringResource(
              id = condition.descriptionRes,
              condition.minValue,
            )
          }

          else -> stringResource(id = condition.descriptionRes)
        }

        Condition(titleText, descriptionText, condition.completed, itemModifier)
      }
    }

    WSpacer()

    VSpacer(16.dp)

    // The button sends intents.activate and sits below the card after the spacers, keeping a 16dp
    // bottom margin.
    PrimaryButton(
      onClick = intents.activate,
      modifier = Modifier.fillMaxWidth(),
      enabled = remember(state.availability) { state.availability?.isAvailable == true },
    ) {
      Text(
        text = stringResource(id = R.string.activate_trader_requirements_screen_action_button),
      )
    }

    VSpacer(16.dp)
  }
}

@Composable
internal fun renderScreen(state: ViewState, intents: ViewIntents) {
  // The system back press and the top bar back action both go to intents.navigateBack, so the two
  // paths behave the same.
  OnBackPressedHandler(onBack = intents.navigateBack)

  Column(
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
    modifier = Modifier
      .fillMaxSize()
      .navigationBarPaddings(),
  ) {
    TopAppBar(
      navigationIcon = {
        intents.renderBackAction()
      },
    )

    LceContent(
      state = state.loadState,
    ) {
      renderContent(state, intents)
    }
  }
}
