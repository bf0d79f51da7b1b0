/*
 * Shows the demo account replenishment screen and an amount input with tappable preset amounts.
 * The screen gets its view model from the view model store under the current flow key and passes
 * it to MviScreen, which gives state and intents to demoAccountReplenishmentContent. Screen events
 * from the model then go to the flow engine. AmountField keeps no edits of its own: each typed
 * change is formatted to the currency scale and bounds, and each preset tap goes to the caller as
 * a new value.
 */
package com.garmetor.common.feature.finances.ui.deposit.demo

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp

import com.garmetor.common.domain.entity.money.Currency
import com.garmetor.common.feature.finances.ui.component.transformation.AmountVisualTransformation
import com.garmetor.core.domain.formatter.formatLargeValue
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.core.ui.flow.FlowEngine
import com.garmetor.core.ui.flow.LocalFlowEngine
import com.garmetor.core.ui.flow.LocalFlowProvider
import com.garmetor.core.ui.flow.flowKey
import com.garmetor.core.ui.flow.navigateBack
import com.garmetor.core.ui.viewmodel.LocalViewModelStore
import com.garmetor.core.ui.viewmodel.ViewModelStore
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.component.textfield.TextField
import com.garmetor.uikit.component.textfield.formatDecimal
import com.garmetor.uikit.component.textfield.toTextFieldValue
import com.garmetor.uikit.theme.AppTheme

import java.math.BigDecimal

import kotlinx.coroutines.flow.collectLatest

import ru.evlarex.mvi.MviScreen
import ru.evlarex.mvi.NavigateBack
import ru.evlarex.mvi.ScreenResult

@Composable
fun DemoAccountReplenishmentScreen(
  model: DemoAccountReplenishmentViewModel = run {
    val viewModelStore: ViewModelStore = LocalViewModelStore.current
    val flowKey = LocalFlowProvider.current.flowKey
    // Keyed only on the store, so a new flow key under the same store keeps the view model already
    // remembered. The cast assumes the store returns this exact type for the key.
    remember(viewModelStore) {
      viewModelStore.get(flowKey, DemoAccountReplenishmentViewModel::class, false) as DemoAccountReplenishmentViewModel
    }
  },
) {

  // Read here in composition, because CompositionLocal values cannot be read inside the suspend
  // block of LaunchedEffect below.
  val navigationEngine: FlowEngine = LocalFlowEngine.current
  MviScreen(model) { state, intents ->
    ComposableSingletonsDemoAccountReplenishmentScreenKt.demoAccountReplenishmentContent(state, intents)
  }

  // Keyed on the model: a new model cancels this collection and starts one on the new model's
  // events. Events other than NavigateBack and ScreenResult are ignored.
  LaunchedEffect(model) {
    // collectLatest cancels handling of an event still running when the next one arrives.
    model.screenEvents.collectLatest { event ->
      when (event) {
        is NavigateBack -> navigationEngine.navigateBack()
        is ScreenResult -> navigationEngine.accept(event)
      }
    }
  }
}

@Composable
fun AmountField(
  value: TextFieldValue,
  currency: Currency,
  valuePresets: List<BigDecimal>,
  onValueChange: (TextFieldValue) -> Unit,
  onDone: () -> Unit,
) {

  // Keyed on value, so each new value from the caller replaces this state. It is never set here,
  // so the field shows only what the caller passes back through value.
  val amount by remember(value) { mutableStateOf(value) }
  Column(
    Modifier.padding(horizontal = 16.dp),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
  ) {

    // Upper limit of the entered amount depends on the currency
    val maxAmount = remember(currency) {
      when (currency) {
        // Only VND gets its own cap. Every other currency shares DEPOSIT_MAX_AMOUNT.
        Currency.VND -> VND_DEPOSIT_MAX_AMOUNT.toBigDecimal()
        else -> DEPOSIT_MAX_AMOUNT.toBigDecimal()
      }
    }
    // Each edit passes through formatDecimal with the currency scale and bounds of zero and
    // maxAmount before onValueChange sees it. The Done key runs the caller's onDone first and then
    // the default Done action.
    TextField(
      value = amount,
      onValueChange = {
        onValueChange(
          it.formatDecimal(
            scale = currency.scale,
            min = BigDecimal.ZERO,
            max = maxAmount,
          )
        )
      },
      trailingIcon = { _ ->
        Box(contentAlignment = Alignment.Center) {
          // Trailing label with the currency code, so the number is typed without a unit.
          Text(
            text = currency.code,
            color = AppTheme.colors.contentSecondary,
            style = AppTheme.typography.body1,
          )
        }
      },
      visualTransformation = AmountVisualTransformation(),
      keyboardOptions = KeyboardOptions(
        keyboardType = KeyboardType.Number,
        imeAction = ImeAction.Done,
      ),
      keyboardActions = KeyboardActions(
        onDone = {
          onDone.invoke()
          defaultKeyboardAction(ImeAction.Done)
        },
      ),
      maxLines = 1,
      backgroundColor = AppTheme.colors.surfaceLayer1,
    )

    VSpacer(8.dp)
    LazyRow(
      modifier = Modifier.fillMaxWidth(),
      horizontalArrangement = Arrangement.spacedBy(8.dp),
      verticalAlignment = Alignment.CenterVertically,
    ) {

      // A tap sends the preset straight to onValueChange, without the formatDecimal bounds used
      // for typed input. setScale with no rounding mode throws if the preset has more fraction
      // digits than the currency scale. A preset of 100 with scale 2 becomes 100.00.
      items(valuePresets) { value ->

        Text(
          text = value.formatLargeValue(),
          modifier = Modifier
            .surface(
              color = AppTheme.colors.surfaceLayerTranslucent,
              shape = RoundedCornerShape(12.dp),
              onClick = {
                onValueChange(value.setScale(currency.scale).toTextFieldValue())
              },
            )
            .padding(horizontal = 12.dp, vertical = 8.dp),
          color = AppTheme.colors.contentPrimary,
          style = AppTheme.typography.body2,
        )
      }
    }
  }
}
