/*
 * Holds the demo account replenishment screen's composable lambdas as singleton values, so the
 * same instances are reused on every recomposition. The content lambda takes the ViewState to
 * render and the ViewIntents to call. It draws a top bar, the target account and its balance, an
 * amount field and a replenish button. Every user action goes back only through the intents:
 * navigateBack, changeAmount, confirmInput and deposit.
 */
package com.garmetor.common.feature.finances.ui.deposit.demo

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.garmetor.common.domain.entity.money.format
import com.garmetor.common.feature.finances.ui.deposit.component.DemoAccountsDetails
import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.OnBackPressedHandler
import com.garmetor.core.ui.compose.modifier.navigationBarPaddings
import com.garmetor.uikit.component.ButtonScope
import com.garmetor.uikit.component.PrimaryButton
import com.garmetor.uikit.component.SurfaceDivider
import com.garmetor.uikit.component.Text
import com.garmetor.uikit.component.TopAppBar
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.component.WSpacer

internal object ComposableSingletonsDemoAccountReplenishmentScreenKt {
  val replenishButtonText: @Composable ButtonScope.() -> Unit = {
    Text(stringResource(R.string.replenish))
  }

  val demoAccountReplenishmentContent: @Composable (ViewState, ViewIntents) -> Unit = { state, intents ->
    OnBackPressedHandler(intents.navigateBack)
    Column(
      modifier = Modifier.fillMaxSize().navigationBarPaddings().imePadding()
    ) {
      TopAppBar(
        stringResource(R.string.accountReplenishment),
        navigationIcon = { TopAppBar.BackAction(intents.navigateBack) }
      )
      // The label joins the translated prefix with the account number, and the balance text is an
      // empty string while the balance or its total is null.
      DemoAccountsDetails(
        stringResource(R.string.toDemoAccount) + " " + state.demoAccountNumber,
        state.balance?.total?.format().orEmpty(),
        Modifier.fillMaxWidth().padding(horizontal = 16.dp)
      )
      VSpacer(8.dp)
      SurfaceDivider()
      // The amount field is shown only once the balance currency is known
      val currency = state.balance?.total?.currency
      if (currency != null) {
        // The replacements come from the view model and depend on the currency, and confirmInput
        // lets the view model clamp the typed amount at once.
        AmountField(
          state.amount,
          currency,
          state.amountReplacements,
          intents.changeAmount,
          intents.confirmInput
        )
      }
      WSpacer()
      // The button fires deposit, and its loading state follows depositInProgress, which the view
      // model sets while the deposit action runs.
      PrimaryButton(
        intents.deposit,
        Modifier.fillMaxWidth().navigationBarPaddings().padding(16.dp),
        loading = state.depositInProgress,
        content = replenishButtonText
      )
    }
  }
}
