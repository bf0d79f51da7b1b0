/*
 * Draws the account replenishment screen in Compose: it takes an AccountReplenishmentViewModel
 * from the view-model store, keyed by the current flow, renders its state through MviScreen, and
 * passes every screen event from the model to the flow engine. The body switches first on the
 * form's load state and then, once ready, on the deposit method availability. An unavailable
 * method shows a reason and sometimes an action button, a destination without custom values shows
 * an empty state, and otherwise the form is drawn with this screen's own header, footer and field
 * content. Private helpers map each unavailability case to text and check field types on the form.
 */
package com.garmetor.common.feature.finances.ui.deposit

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.garmetor.common.feature.bottombar.BottomBarStateRestoreEffect
import com.garmetor.common.feature.finances.domain.deposit.entity.Deposit
import com.garmetor.common.feature.finances.domain.deposit.entity.DepositMethodAvailability
import com.garmetor.common.feature.finances.ui.component.form.CardMethodSelectorField
import com.garmetor.common.feature.finances.ui.deposit.component.AccountReplenishmentOperationInfo
import com.garmetor.common.feature.finances.ui.deposit.component.AmountWithCurrency
import com.garmetor.common.feature.finances.ui.deposit.component.BankCard
import com.garmetor.common.feature.finances.ui.deposit.component.DepositAccounts
import com.garmetor.common.feature.finances.ui.deposit.component.PaymentDateTime
import com.garmetor.common.feature.form.domain.entity.DatePicker
import com.garmetor.common.feature.form.domain.entity.Form
import com.garmetor.common.feature.form.domain.entity.FormField
import com.garmetor.common.feature.form.domain.entity.Input
import com.garmetor.common.feature.form.domain.entity.Selector
import com.garmetor.common.feature.form.ui.CustomFormState
import com.garmetor.common.feature.form.ui.FormDelegate
import com.garmetor.core.ui.compose.OnBackPressedHandler
import com.garmetor.core.ui.compose.modifier.navigationBarPaddings
import com.garmetor.core.ui.compose.resolveRef
import com.garmetor.core.ui.content.UiError
import com.garmetor.core.ui.flow.LocalFlowEngine
import com.garmetor.core.ui.flow.LocalFlowProvider
import com.garmetor.core.ui.flow.flowKey
import com.garmetor.core.ui.flow.handle
import com.garmetor.core.ui.viewmodel.LocalViewModelStore
import com.garmetor.uikit.component.Banner
import com.garmetor.uikit.component.BannerStyle
import com.garmetor.uikit.component.CircularLoader
import com.garmetor.uikit.component.HSpacer
import com.garmetor.uikit.component.LceContent
import com.garmetor.uikit.component.PrimaryButton
import com.garmetor.uikit.component.RoundedHorizontalDivider
import com.garmetor.uikit.component.SecondaryButton
import com.garmetor.uikit.component.Text
import com.garmetor.uikit.component.TopAppBar
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.theme.AppTheme
import kotlinx.coroutines.flow.collectLatest
import ru.evlarex.mvi.MviScreen
import ru.evlarex.resources.TextRef
import ru.evlarex.resources.resRef

/**
 * Every path returns null, so callers never get a ReplenishmentResult from this function; the
 * screen reports outcomes only through the model's screen events.
 */
@Composable
public fun AccountReplenishmentScreen(
  model: AccountReplenishmentViewModel = run {
    // The store and flow key are read as CompositionLocals in the default argument, so a caller
    // passing a model skips the store lookup entirely.
    val store = LocalViewModelStore.current
    val flowKey = LocalFlowProvider.current.flowKey
    // remember is keyed only on store, so recompositions reuse one model, and a changed flow key
    // with the same store still returns the first model. The cast throws ClassCastException if the
    // store hands back another type.
    remember(store) {
      store.get(flowKey, AccountReplenishmentViewModel::class, false) as AccountReplenishmentViewModel
    }
  },
): ReplenishmentResult? {
  // Read during composition because the LaunchedEffect coroutine below cannot read
  // CompositionLocals itself.
  val flowEngine = LocalFlowEngine.current

  MviScreen(model = model) { state, intents ->
    OnBackPressedHandler(intents.navigateBack)

    BottomBarStateRestoreEffect(false)

    // Fills the screen, then applies navigation bar and IME insets in that order, so the form
    // content stays above the keyboard while typing.
    Column(
      modifier = Modifier.fillMaxSize().navigationBarPaddings().imePadding(),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start,
    ) {
      // The back action uses the same navigateBack intent as the system back handler above, so
      // both ways out go through one path.
      TopAppBar(
        title = stringResource(com.garmetor.core.translations.R.string.accountReplenishment),
        navigationIcon = { TopAppBar.BackAction(onClick = intents.navigateBack) },
        actions = {
          TopAppBar.IconAction(
            icon = com.garmetor.uikit.R.drawable.ic_headset_24,
            contentDescription = "support icon",
            onClick = intents.contactSupport,
            modifier = Modifier.padding(end = 6.dp)
          )
        }
      )

      // The top bar stays on screen in every state; only this area swaps between loading, error
      // and ready content. Inside ready, any availability other than Available or Unavailable
      // draws nothing here.
      LceContent(
        state = state.formState,
        loading = {
          ContentStateLoading(state = state)
        },
        error = { error ->
          ContentStateError(
            state = state,
            error = error.error,
            intents = intents,
          )
        },
        ready = {
          when (state.methodAvailability) {
            is DepositMethodAvailability.Available -> {
              // Null destination and empty customValues both lead to the empty-accounts state. For
              // example, destination with customValues of size 0 shows the no-accounts text, while
              // size 1 shows the full form.
              if (!state.destination?.customValues.isNullOrEmpty()) {
                ContentStateReady(
                  state = state,
                  formDelegate = model,
                  intents = intents,
                )
              } else {
                ContentStateEmptyAccounts(
                  state = state,
                  intents = intents,
                )
              }
            }
            is DepositMethodAvailability.Unavailable -> ContentStateUnavailable(state, state.methodAvailability, intents)
            else -> {}
          }
        },
      )
      VSpacer(16.dp)
    }
  }

  // collect screen events and handle
  LaunchedEffect(model) {
    // collectLatest cancels a handle call that is still suspended when a newer event arrives.
    model.screenEvents.collectLatest { event ->
      flowEngine.handle(event)
    }
  }

  // The value is fixed and does not depend on state or events.
  return null
}

/**
 * Shows the source and destination while the form loads, but both click handlers do nothing, so
 * the user cannot change accounts until loading ends.
 */
@Composable
private fun ContentStateLoading(
  state: ViewState,
  modifier: Modifier = Modifier
) {
  Column(
    modifier = modifier.fillMaxSize(),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
  ) {
    DepositAccounts(
      deposit = state.source,
      selector = state.destination,
      onSourceClick = {},
      onDestinationClick = {},
      modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
    )
    VSpacer(8.dp)
    RoundedHorizontalDivider()
    // weight(1f) gives the loader all height left under the accounts and divider, and the Box
    // centers it there.
    Box(
      contentAlignment = Alignment.Center,
      modifier = Modifier.fillMaxWidth().weight(1f)
    ) {
      CircularLoader()
    }
  }
}

/**
 * The source can still be changed here, giving the user a way out of the empty state; the
 * destination click does nothing.
 */
@Composable
private fun ContentStateEmptyAccounts(
  state: ViewState,
  intents: ViewIntents,
  modifier: Modifier = Modifier,
) {
  Column(
    modifier = modifier.fillMaxSize(),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
  ) {
    DepositAccounts(
      deposit = state.source,
      selector = state.destination,
      onSourceClick = intents.changeSource,
      onDestinationClick = { },
      modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)
    )
    VSpacer(8.dp)
    RoundedHorizontalDivider()
    // weight(1f) with centered arrangement puts the two texts in the middle of the remaining
    // height; TextAlign.Center only takes effect because each Text fills the width.
    Column(
      modifier = Modifier.weight(1f).padding(horizontal = 16.dp),
      verticalArrangement = Arrangement.Center,
      horizontalAlignment = Alignment.Start
    ) {
      Text(
        text = stringResource(
          com.garmetor.core.translations.R.string.payment_emptyState_noAccounts_title,
        ),
        textAlign = TextAlign.Center,
        color = AppTheme.colors.contentTertiary,
        style = AppTheme.typography.headline5,
        modifier = Modifier.fillMaxWidth()
      )
      VSpacer(12.dp)
      Text(
        text = stringResource(
          com.garmetor.core.translations.R.string.payment_emptyState_noAccounts_subtitle,
        ),
        textAlign = TextAlign.Center,
        color = AppTheme.colors.contentTertiary,
        style = AppTheme.typography.body2,
        modifier = Modifier.fillMaxWidth()
      )
    }
  }
}

/**
 * The title always shows; the description and action button, with their spacers, appear only when
 * the error message carries them.
 */
@Composable
private fun ContentStateError(
  state: ViewState,
  error: UiError,
  intents: ViewIntents,
  modifier: Modifier = Modifier
) {
  Column(
    modifier = modifier.fillMaxSize(),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
  ) {
    DepositAccounts(
      deposit = state.source,
      selector = state.destination,
      onSourceClick = intents.changeSource,
      onDestinationClick = {},
      modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
    )
    VSpacer(8.dp)
    RoundedHorizontalDivider()
    Column(
      modifier = Modifier.weight(1f).padding(horizontal = 16.dp),
      verticalArrangement = Arrangement.Center,
      horizontalAlignment = Alignment.Start
    ) {
      Text(
        text = error.message.title.resolveRef(),
        textAlign = TextAlign.Center,
        color = AppTheme.colors.contentTertiary,
        style = AppTheme.typography.headline5,
        modifier = Modifier.fillMaxWidth()
      )
      error.message.description?.let { description ->
        VSpacer(12.dp)
        Text(
          text = description.resolveRef(),
          textAlign = TextAlign.Center,
          color = AppTheme.colors.contentTertiary,
          style = AppTheme.typography.body2,
          modifier = Modifier.fillMaxWidth()
        )
      }
      // The button label comes from primaryAction.name, but its click handler comes from
      // message.rememberPrimaryAction(), not from primaryAction directly.
      error.message.primaryAction?.let { primaryAction ->
        VSpacer(32.dp)
        SecondaryButton(
          onClick = error.message.rememberPrimaryAction(),
          modifier = Modifier.fillMaxWidth(),
          content = {
            Text(text = primaryAction.name.resolveRef())
          }
        )
      }
    }
  }
}

/**
 * Passes selector = null instead of state.destination, so no destination is offered while the
 * method is unavailable.
 */
@Composable
private fun ContentStateUnavailable(
  state: ViewState,
  unavailable: DepositMethodAvailability.Unavailable,
  intents: ViewIntents,
  modifier: Modifier = Modifier
) {
  Column(
    modifier = modifier.fillMaxSize(),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
  ) {
    DepositAccounts(
      deposit = state.source,
      selector = null,
      onSourceClick = intents.changeSource,
      onDestinationClick = {},
      modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
    )
    VSpacer(8.dp)
    RoundedHorizontalDivider()
    Column(
      modifier = Modifier.weight(1f).padding(horizontal = 16.dp),
      verticalArrangement = Arrangement.Center,
      horizontalAlignment = Alignment.Start
    ) {
      Text(
        text = unavailable.toTitleRef().resolveRef(),
        textAlign = TextAlign.Center,
        color = AppTheme.colors.contentTertiary,
        style = AppTheme.typography.headline5,
        modifier = Modifier.fillMaxWidth()
      )
      VSpacer(12.dp)
      Text(
        text = unavailable.toSubtitleRef().resolveRef(),
        textAlign = TextAlign.Center,
        color = AppTheme.colors.contentTertiary,
        style = AppTheme.typography.body2,
        modifier = Modifier.fillMaxWidth()
      )
      // A button appears only when toActionTitleRef is not null, which holds for
      // EuQuestionnaireNotFilled and NotVerified. The Unit branches for the other two cases are
      // never clicked, since those cases have no button, but they keep the when exhaustive.
      unavailable.toActionTitleRef()?.let { actionTitle ->
        VSpacer(32.dp)
        SecondaryButton(
          onClick = {
            when (unavailable) {
              is DepositMethodAvailability.Unavailable.EuQuestionnaireNotFilled -> intents.openProfile()
              is DepositMethodAvailability.Unavailable.NotVerified -> intents.verifyProfile()
              is DepositMethodAvailability.Unavailable.TargetAppIsPartner,
              is DepositMethodAvailability.Unavailable.UnknownStatus -> Unit
            }
          },
          modifier = Modifier.fillMaxWidth(),
          content = {
            Text(text = actionTitle.resolveRef())
          }
        )
      }
    }
  }
}

/**
 * Draws the whole form through CustomFormState: the header and footer wrap the generic field list,
 * and the two field lambdas let this screen take over chosen fields.
 */
@Composable
private fun ContentStateReady(
  state: ViewState,
  formDelegate: FormDelegate,
  intents: ViewIntents,
  modifier: Modifier = Modifier,
) {
  Column(
    modifier = modifier.fillMaxSize(),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
  ) {
    CustomFormState(
      state = state.formState,
      delegate = formDelegate,
      values = PaddingValues(16.dp, 16.dp, 16.dp, 0.dp),
      header = { form ->
        Column(
          verticalArrangement = Arrangement.Top,
          horizontalAlignment = Alignment.Start,
        ) {
          // DepositAccounts
          DepositAccounts(
            deposit = state.source,
            selector = state.destination,
            onSourceClick = intents.changeSource,
            onDestinationClick = intents.changeDestination,
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)
          )

          // Copied to a local val so the isNullOrEmpty check smart-casts it to non-null for the
          // loop below.
          val banners = state.banners
          if (!banners.isNullOrEmpty()) {

            VSpacer(8.dp)
            RoundedHorizontalDivider()
            VSpacer(8.dp)

            // Banners
            banners.forEachIndexed { index, banner ->
              Banner(
                title = banner.title,
                description = banner.content,
                style = BannerStyle.Accent,
                modifier = Modifier.padding(horizontal = 16.dp),
                iconRes = com.garmetor.uikit.R.drawable.ic_information_bulk_24
              )

              // Adds a gap only between banners, not after the last one. With 3 banners lastIndex
              // is 2, so spacers follow indexes 0 and 1.
              if(index < banners.lastIndex) {
                VSpacer(12.dp)
              }
            }
          }

          VSpacer(8.dp)

          // Payment Method
          if(state.savedCardMethods != null && state.savedCardMethods.size > 1 && state.selectedCardMethod != null) {

            // Only reached when more than one saved card method exists and one is selected. With
            // zero or one saved method, or no selection, neither this divider nor the selector is
            // drawn.
            RoundedHorizontalDivider()
            VSpacer(8.dp)

            CardMethodSelectorField(
              title = stringResource(com.garmetor.core.translations.R.string.payment_method),
              method = state.selectedCardMethod,
              onClick = intents.changeCardMethod,
              modifier = Modifier.padding(horizontal = 16.dp)
            )
            VSpacer(8.dp)
          }
        }
      },
      footer = { form ->
        Column {
          // Account requisites
          if(state.hasAccountRequisites) {

            // The requisites banner and its surrounding spacing appear only when
            // hasAccountRequisites is true; tapping it calls showAccountRequisites.
            VSpacer(24.dp)
            Banner(
              title = stringResource(com.garmetor.core.translations.R.string.accountRequisites_title),
              description = stringResource(com.garmetor.core.translations.R.string.accountRequisites_description),
              style = BannerStyle.Accent,
              modifier = Modifier.padding(horizontal = 16.dp),
              iconRes = com.garmetor.uikit.R.drawable.ic_doc_bulk_24,
              onClick = intents.showAccountRequisites
            )
            VSpacer(24.dp)
          }

          // Local val so amount smart-casts to non-null inside the block; with no amount, neither
          // the divider nor the amount input is drawn.
          val amount = state.amount
          if(amount != null) {

            RoundedHorizontalDivider()
            // Typed amounts reach the form as Input.InputValue under amountField's own id, so the
            // form holds the value that is submitted.
            AmountWithCurrency(
              input = amount.amountField,
              selector = amount.currencyField,
              presetAmounts = amount.preselectedAmounts,
              minAmount = amount.minAmount,
              // Amount
              onAmountValueChange = { value ->
                formDelegate.onFieldChange(id = amount.amountField.id, value = Input.InputValue(value))
              },
              // Currency
              onSelectCurrency = {
              },
              modifier = Modifier.padding(horizontal = 16.dp)
            )
          }

          Box {
            RoundedHorizontalDivider(Modifier, 16.dp, 8.dp)

            // commissionFlag is given paymentIsLoading, the same flag that disables the continue
            // button below.
            AccountReplenishmentOperationInfo(
              showAgentInfo = state.hasAgentInfo,
              field = state.promoCodeField,
              commission = state.commission,
              totalAmount = state.totalAmount,
              commissionFlag = state.paymentIsLoading,
              onAgentInfoClick = intents.showAgentInformation,
              onPromoCodeChange = intents.changePromoCode,
              onCommissionClick = intents.showCommissionCoveredByCompanyMessage,
              modifier = Modifier.padding(top = 24.dp)
            )
          }

          // Submit
          VSpacer(16.dp)
          // The click calls intents.next() first and then formDelegate.submitForm(). The button
          // stays disabled while paymentIsLoading is true, which blocks repeat taps during a
          // running payment.
          PrimaryButton(
            onClick = {
              intents.next()
              formDelegate.submitForm()
            },
            modifier = Modifier.padding(16.dp).fillMaxWidth(),
            enabled = state.paymentIsLoading.not(),
            content = {
              Text(stringResource(com.garmetor.core.translations.R.string.continue_button))
            }
          )
          VSpacer(8.dp)

          Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
          ) {
            // contentDescription is null, so accessibility services skip the lock icon and read
            // only the text next to it.
            Icon(
              painter = painterResource(com.garmetor.uikit.R.drawable.ic_lock_16),
              contentDescription = null,
              tint = AppTheme.colors.contentAccent,
            )
            HSpacer(8.dp)
            Text(
              text = stringResource(com.garmetor.core.translations.R.string.finance_httpAndSslSecure),
              color = AppTheme.colors.contentTertiary,
              style = AppTheme.typography.caption1,
            )
          }
          VSpacer(16.dp)
        }
      },
      // decides which form fields this screen draws itself (true) instead of the form's own field
      useCustomFieldDelegate = { form, field ->
        when (field.id) {
          // Ids not listed fall to else and are drawn by the form itself.
          FormField.Id("amount"), FormField.Id("currency") -> form.isCustomAmountField()
          // The four card fields move to this screen only when all of them are Input fields, as
          // isBankCardField checks; otherwise the form draws all four.
          FormField.Id("expire"), FormField.Id("holder"), FormField.Id("number"), FormField.Id("cvv") -> form.isBankCardField()
          // Always handled here, even without a content branch below. The promo code is passed to
          // AccountReplenishmentOperationInfo in the footer as state.promoCodeField.
          FormField.Id("account"), FormField.Id("promo_code") -> true
          // Taken over only when the source method type is Card; for any other type, or a null
          // source, the form draws the card field.
          FormField.Id("card") -> state.source?.methodType == Deposit.Type.Card
          // Taken over only when user_date is a DatePicker and user_time is an Input, so both move
          // or neither does.
          FormField.Id("user_date"), FormField.Id("user_time") -> form.isPaymentDateTimeField()
          else -> false
        }
      },
      customFieldContent = { field, padding ->
        when(field.id) {
          // Only number and user_date get content from this lambda; the other custom ids are drawn
          // elsewhere on the screen (or by BankCard and PaymentDateTime) and produce nothing here.
          FormField.Id("number") -> {
            // BankCard
            state.bankCardField?.let { bankCard ->
              BankCard(
                field = bankCard,
                onFieldChange = formDelegate::onFieldChange,
                onScan = intents.scanCard,
                modifier = Modifier.padding(padding),
              )
            }
          }

          // One PaymentDateTime drawn at the user_date slot takes the combined
          // paymentDateTimeField, which is why user_time gets no content of its own. If that field
          // is null, nothing is drawn for either.
          FormField.Id("user_date") -> {

            state.paymentDateTimeField?.let {
              PaymentDateTime(
                paymentDateTimeField = it,
                onFieldChange = formDelegate::onFieldChange,
                modifier = Modifier.padding(padding)
              )
            }
          }
        }
      }
    )
  }
}

/**
 * The when has no else branch, so every new Unavailable subtype must be added here, in
 * toSubtitleRef, in toActionTitleRef and in the button's when in ContentStateUnavailable.
 */
private fun DepositMethodAvailability.Unavailable.toTitleRef(): TextRef {
  return when (this) {
    is DepositMethodAvailability.Unavailable.EuQuestionnaireNotFilled -> {
      com.garmetor.core.translations.R.string.payment_emptyState_needFillQuestionnaire_title.resRef()
    }

    is DepositMethodAvailability.Unavailable.NotVerified -> {
      com.garmetor.core.translations.R.string.needVerification.resRef()
    }

    is DepositMethodAvailability.Unavailable.TargetAppIsPartner -> {
      com.garmetor.core.translations.R.string.payment_emptyState_methodUnavailable_title.resRef()
    }

    is DepositMethodAvailability.Unavailable.UnknownStatus -> {
      com.garmetor.core.translations.R.string.payment_emptyState_paymentUnavailable_title.resRef()
    }
  }
}

private fun DepositMethodAvailability.Unavailable.toSubtitleRef(): TextRef {
  return when (this) {
    is DepositMethodAvailability.Unavailable.EuQuestionnaireNotFilled -> {
      com.garmetor.core.translations.R.string.payment_emptyState_needFillQuestionnaire_subtitle.resRef()
    }

    is DepositMethodAvailability.Unavailable.NotVerified -> {
      com.garmetor.core.translations.R.string.payment_emptyState_needVerification_subtitle.resRef()
    }

    is DepositMethodAvailability.Unavailable.TargetAppIsPartner -> {
      com.garmetor.core.translations.R.string.payment_emptyState_methodUnavailable_subtitle.resRef()
    }

    is DepositMethodAvailability.Unavailable.UnknownStatus -> {
      com.garmetor.core.translations.R.string.payment_emptyState_paymentUnavailable_subtitle.resRef()
    }
  }
}

/**
 * A null result means no action button. TargetAppIsPartner and UnknownStatus return null, so those
 * states show only a title and subtitle.
 */
private fun DepositMethodAvailability.Unavailable.toActionTitleRef(): TextRef? {
  return when (this) {
    is DepositMethodAvailability.Unavailable.EuQuestionnaireNotFilled -> {
      com.garmetor.core.translations.R.string.payment_emptyState_needFillQuestionnaire_actionTitle.resRef()
    }

    is DepositMethodAvailability.Unavailable.NotVerified -> {
      com.garmetor.core.translations.R.string.verifyProfile.resRef()
    }

    is DepositMethodAvailability.Unavailable.TargetAppIsPartner -> {
      null
    }

    is DepositMethodAvailability.Unavailable.UnknownStatus -> {
      null
    }
  }
}

/**
 * Both checks fail on a missing field because null is not Input or Selector. For example, a
 * currency field of another type gives false, and the form then draws amount and currency itself.
 */
private fun Form.isCustomAmountField(): Boolean {
  val amountField = field(FormField.Id("amount"))
  val currencyField = field(FormField.Id("currency"))

  return amountField is Input && currencyField is Selector
}

/**
 * Unlike isCustomAmountField, this looks up fields with fields.find by id, and find returns the
 * first field with a matching id.
 */
private fun Form.isPaymentDateTimeField(): Boolean {
  val userDate = fields.find { it.id == FormField.Id("user_date") }
  val userTime = fields.find { it.id == FormField.Id("user_time") }

  return userDate is DatePicker && userTime is Input
}

/**
 * Each missing field gives null, which fails the Input check. For example, a form with number,
 * holder and expire but no cvv returns false, so the form draws the three fields it has.
 */
private fun Form.isBankCardField(): Boolean {
  val cardNumber = fields.find { it.id == FormField.Id("number") }
  val cardHolder = fields.find { it.id == FormField.Id("holder") }
  val cardExpiration = fields.find { it.id == FormField.Id("expire") }
  val cardCvv = fields.find { it.id == FormField.Id("cvv") }

  return listOf(cardNumber, cardHolder, cardExpiration, cardCvv).all { it is Input }
}
