/*
 * Builds the deposit screen's one-off UI events: modal bottom sheets for account details, agent
 * information, bank details, commission, card method choice, destination choice and promo code
 * entry, plus a camera-permission confirm dialog. Each bottom-sheet factory returns a
 * ScreenViewEvent whose lambda gets ViewIntents and draws its content inside ModalBottomSheet. The
 * selector sheets pass the chosen value to an intent and then close themselves through
 * dismissEventPresentation. The promo code sheet keeps its own text and edit state until the user
 * taps apply.
 */
package com.garmetor.common.feature.finances.ui.deposit

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.garmetor.common.feature.finances.domain.deposit.entity.SubmitDepositResult
import com.garmetor.common.feature.finances.domain.entity.Agent
import com.garmetor.common.feature.finances.domain.entity.Bank
import com.garmetor.common.feature.finances.domain.entity.CardMethod
import com.garmetor.common.feature.finances.ui.component.form.InputField
import com.garmetor.common.feature.finances.ui.component.transfer.AccountDetails
import com.garmetor.common.feature.finances.ui.component.transfer.AgentInformation
import com.garmetor.common.feature.finances.ui.component.transfer.accountselection.AccountSelector
import com.garmetor.common.feature.finances.ui.component.transfer.accountselection.SavedCardMethodSelector
import com.garmetor.common.feature.finances.ui.deposit.component.BankDetails
import com.garmetor.common.feature.form.domain.entity.Input
import com.garmetor.common.feature.form.domain.entity.Selector
import com.garmetor.core.translations.R
import com.garmetor.uikit.component.PrimaryButton
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.event.Dialog
import com.garmetor.uikit.event.ModalBottomSheet

import ru.evlarex.mvi.event.ScreenViewEvent
import ru.evlarex.resources.resRef

internal fun accountDetailsBottomSheet(
  accountDetails: List<Bank.Detail>,
): ScreenViewEvent<ViewIntents> = ScreenViewEvent { intents ->
  ModalBottomSheet {
    // Copy and share come from the intents, so these actions are handled outside the sheet; the
    // last argument only closes the sheet.
    AccountDetails(
      accountDetails,
      intents.copy,
      intents.share,
      this::dismissEventPresentation,
    )
  }
}

internal fun agentInformationBottomSheet(
  agent: Agent,
): ScreenViewEvent<ViewIntents> = ScreenViewEvent { _ ->
  ModalBottomSheet {
    // The intents are ignored here, so this sheet can only show the agent and close.
    AgentInformation(
      agent,
      this::dismissEventPresentation,
    )
  }
}

internal fun bankDetailsBottomSheet(
  entries: List<SubmitDepositResult.AccountDetails.Entry>,
): ScreenViewEvent<ViewIntents> = ScreenViewEvent { intents ->
  ModalBottomSheet {
    // Same layout as the account details sheet, but it shows entries from the deposit submission
    // result instead of a bank's details.
    BankDetails(
      entries,
      intents.copy,
      intents.share,
      this::dismissEventPresentation,
    )
  }
}

/**
 * Unlike the other factories this returns a Dialog.Confirm, not a ScreenViewEvent; only confirm
 * has a handler, which runs the caller's settings callback.
 */
internal fun cameraPermissionRationaleDialog(
  openPermissionSettings: () -> Unit,
): Dialog.Confirm = Dialog.Confirm(
  title = resRef(R.string.cameraPermissionDeniedAlert_title),
  confirmText = resRef(R.string.settings),
  cancelText = resRef(R.string.cancel_verb),
  onConfirm = openPermissionSettings,
)

/**
 * The intents are not used, so this sheet has no actions beyond its static content.
 */
internal fun commissionCoveredByCompanyBottomSheet(): ScreenViewEvent<ViewIntents> = ScreenViewEvent { _ ->
  ModalBottomSheet {
    renderCommissionDescription()
  }
}

internal fun depositSavedCardMethodSelector(
  selectedValue: CardMethod,
  values: List<CardMethod>,
): ScreenViewEvent<ViewIntents> = ScreenViewEvent { intents ->
  ModalBottomSheet {
    SavedCardMethodSelector(
      resRef(R.string.payment_method),
      values,
      selectedValue,
      { value: CardMethod ->
        intents.selectCardMethod(value)
        // The choice goes to the intents first and the sheet closes after; the separate dismiss
        // argument closes without changing the selection.
        dismissEventPresentation()
      },
      this::dismissEventPresentation,
    )
  }
}

internal fun destinationSelector(
  destinationSelectorField: Selector,
): ScreenViewEvent<ViewIntents> = ScreenViewEvent { intents ->
  ModalBottomSheet {
    // The options are the selector's customValues, and a pick passes only the option id to
    // selectDestination.
    AccountSelector(
      resRef(R.string.depositAccount),
      R.string.toAccount,
      destinationSelectorField.customValues,
      { id: Selector.Option.Id ->
        intents.selectDestination(id)
        dismissEventPresentation()
      },
      this::dismissEventPresentation,
    )
  }
}

internal fun promoCodeInputBottomSheet(
  promoCodeField: Input,
): ScreenViewEvent<ViewIntents> = ScreenViewEvent { intents ->
  ModalBottomSheet {
    // Once the user edits the code, the field's previous error is hidden
    var didUserEnter by remember { mutableStateOf(false) }
    // remember has no key, so this starts from the field's value and keeps the user's typing
    // across recompositions.
    var value by remember { mutableStateOf(promoCodeField.value) }
    // This is recomputed only when the text or the edit flag changes. For example, a field showing
    // an error becomes error-free once the user types "A", because didUserEnter turns true and
    // clearError is applied to the copy.
    val field = remember(value, didUserEnter) {
      promoCodeField.copy(value = value).let { if (didUserEnter) it.clearError() as Input else it }
    }

    Column(
      modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 16.dp),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start,
    ) {
      VSpacer(8.dp)
      InputField(
        field,
        stringResource(R.string.promocode_enterPromocode),
        { newValue: String ->
          if (newValue != value.text) {
            didUserEnter = true
          }
          // The value is rewrapped even when unchanged, which keeps it equal to what the field
          // shows.
          value = Input.InputValue(newValue)
        },
      )
      VSpacer(16.dp)
      // This applies the locally edited value, not promoCodeField's original value, and then
      // closes the sheet without checking the code.
      PrimaryButton(
        onClick = {
          intents.applyPromoCode(value)
          dismissEventPresentation()
        },
        modifier = Modifier
          .padding(16.dp)
          .fillMaxWidth(),
      ) {
        renderApplyButton()
      }
      VSpacer(16.dp)
    }
  }
}
