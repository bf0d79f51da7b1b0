/*
 * Draws account creation as four stages (availability, category, form and result), chosen by the
 * view model's stage and swapped with an enum-based animation. The view model comes from the
 * ViewModel store under the current flow key, and its intents are wired to cards, tabs, buttons
 * and the back handler. Screen events the model emits are collected in a LaunchedEffect and handed
 * to handleAppScreenEvent, which drives the flow engine. The screen composable returns null, so
 * results leave only through the flow engine. FieldChangedEffect separately watches the currency
 * and leverage form fields and calls back when either reports a change.
 */
package com.garmetor.jaldalia.feature.account.ui.create

import android.annotation.SuppressLint
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garmetor.common.feature.form.domain.entity.FormField
import com.garmetor.common.feature.form.ui.FormDelegate
import com.garmetor.common.feature.form.ui.FormState
import com.garmetor.common.ui.entity.restrictions.rememberRegionalCompanyName
import com.garmetor.common.ui.entity.restrictions.rememberRegionalCompanyNameRef
import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.OnBackPressedHandler
import com.garmetor.core.ui.compose.modifier.navigationBarPaddings
import com.garmetor.core.ui.compose.resolveRef
import com.garmetor.core.ui.content.ContentLoadState
import com.garmetor.core.ui.content.LocalUiActionsMediator
import com.garmetor.core.ui.content.UiMessage
import com.garmetor.core.ui.flow.LocalFlowEngine
import com.garmetor.core.ui.flow.LocalFlowProvider
import com.garmetor.core.ui.flow.flowKey
import com.garmetor.core.ui.viewmodel.LocalViewModelStore
import com.garmetor.jaldalia.feature.account.domain.entity.Account
import com.garmetor.jaldalia.feature.account.domain.entity.AccountsAvailability
import com.garmetor.jaldalia.feature.account.ui.component.AccountCategory
import com.garmetor.jaldalia.feature.account.ui.component.AccountsAvailability
import com.garmetor.jaldalia.feature.account.ui.component.SelectedCategory
import com.garmetor.jaldalia.feature.account.ui.create.mappers.demoDescriptionRef
import com.garmetor.jaldalia.feature.account.ui.create.mappers.demoTitleRes
import com.garmetor.jaldalia.feature.account.ui.create.mappers.descriptionRef
import com.garmetor.jaldalia.feature.account.ui.create.mappers.screenTitleRef
import com.garmetor.jaldalia.feature.account.ui.create.mappers.titleRef
import com.garmetor.jaldalia.feature.account.ui.create.mappers.titleRes
import com.garmetor.uikit.component.FullscreenMessage
import com.garmetor.uikit.component.LceContent
import com.garmetor.uikit.component.SurfaceDivider
import com.garmetor.uikit.component.TabRow
import com.garmetor.uikit.component.TopAppBar
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.compose.enumAnimationSpec
import ru.evlarex.mvi.MviScreen
import kotlinx.coroutines.flow.collectLatest

/**
 * Id built from the Currency attribute's value; FieldChangedEffect looks up the currency field
 * with it.
 */
val currencyFieldId = FormField.Id(FormField.Attribute.Currency.value)

/**
 * Id built from the Leverage attribute's value, used the same way for the leverage field.
 */
val leverageFieldId = FormField.Id(FormField.Attribute.Leverage.value)

@Composable
fun CreateAccountScreen(
  model: CreateAccountViewModel = run {
    // The default value looks the view model up in the store under the current flow key. remember
    // keyed on the store keeps the same instance across recompositions and fetches again only when
    // the store changes. If the store returns another type, the cast throws.
    val store = LocalViewModelStore.current
    val flowKey = LocalFlowProvider.current.flowKey
    remember(store) {
      store.get(flowKey, CreateAccountViewModel::class, false) as CreateAccountViewModel
    }
  },
): CreateAccountResult? {
  // Read during composition because the LaunchedEffect below runs outside it and cannot read
  // composition locals itself.
  val flowEngine = LocalFlowEngine.current

  MviScreen(model) { state, intents ->
    // Handle the system back button
    OnBackPressedHandler(intents.navigateBack)

    Column(
      modifier = Modifier
        .navigationBarPaddings()
        .imePadding(),
    ) {
      // The title comes from the current stage, so it changes as the stage advances.
      TopAppBar(
        title = state.stage.screenTitleRef.resolveRef(),
        modifier = Modifier.padding(horizontal = 16.dp),
        navigationIcon = {
          // No back action on the result stage
          if (state.stage != ViewState.Stage.Result) {
            // The system back handler registered above stays active on the Result stage; only this
            // toolbar arrow is hidden there.
            TopAppBar.BackAction(intents.navigateBack)
          }
        },
      )
      VSpacer(16.dp)

      AnimatedContent(
        targetState = state.stage,
        transitionSpec = enumAnimationSpec(),
        label = "application stage animation",
      ) { stage ->
        when (stage) {
          // Availability cards are drawn through LceContent, driven by availabilityState.
          ViewState.Stage.Availability -> LceContent(state.availabilityState) {
            AccountsAvailability(
              availability = state.availability,
              intents = intents,
              modifier = Modifier.padding(horizontal = 16.dp),
            )
          }

          // Only the platform map and counts of the selected mode are passed on, so the category
          // list shows demo or real categories but never both.
          ViewState.Stage.Category -> AccountsCategories(
            availability = when (state.selectedMode) {
              Account.Mode.Demo -> state.availability.demo.available
              Account.Mode.Real -> state.availability.real.available
            },
            count = when (state.selectedMode) {
              // With 2 of 5 demo accounts used, count becomes "2/5". It is shown only in the limit
              // message when the map is empty.
              Account.Mode.Demo -> "${state.availability.demo.count}/${state.availability.demo.limit}"
              Account.Mode.Real -> "${state.availability.real.count}/${state.availability.real.limit}"
            },
            onClick = intents.selectCategory,
            modifier = Modifier
              .fillMaxSize()
              .padding(horizontal = 16.dp),
          )

          // The view model acts as the FormDelegate, so field edits go straight back to it.
          ViewState.Stage.Form -> CreateAccountForm(
            category = state.selectedCategory,
            formState = state.formState,
            formDelegate = model,
          )

          // A missing created-account label becomes an empty string in the success text.
          ViewState.Stage.Result -> AccountCreated(
            category = state.selectedCategory,
            accountNumber = state.createdAccountLabel.orEmpty(),
            onTopUp = intents.topUp,
            onDone = intents.done,
            modifier = Modifier
              .fillMaxSize()
              .padding(horizontal = 16.dp),
          )
        }
      }
    }
  }

  // Keyed on the model, so collection restarts only when a different view model instance is
  // supplied.
  LaunchedEffect(model) {
    // collectLatest cancels unfinished handling when a newer event arrives.
    model.screenEvents.collectLatest { event ->
      handleAppScreenEvent(flowEngine, event)
    }
  }

  // Results are delivered through the flow engine by handleAppScreenEvent, not through this return
  // value.
  return null
}

/**
 * Shows two cards, real first and then demo. The inner calls have six arguments, so they resolve
 * to the imported uikit component and not to this three-parameter function.
 */
@Composable
private fun AccountsAvailability(
  availability: AccountsAvailability,
  intents: ViewIntents,
  modifier: Modifier = Modifier,
) {
  Column(modifier = modifier) {
    // The real card shows the real count and limit, and tapping it fires createRealAccount.
    AccountsAvailability(
      stringResource(R.string.transactionAccount),
      stringResource(R.string.open_account_real_account_mode_description, rememberRegionalCompanyName()),
      com.garmetor.uikit.R.drawable.ic_litefinance_bulk_24,
      availability.real.count,
      availability.real.limit,
      intents.createRealAccount,
    )
    VSpacer(16.dp)
    // The demo card follows the same pattern with demo figures and the createDemoAccount intent.
    AccountsAvailability(
      stringResource(R.string.open_account_demo_account_mode_title),
      stringResource(R.string.open_account_demo_account_mode_description),
      com.garmetor.uikit.R.drawable.ic_pencil_paper_bulk_24,
      availability.demo.count,
      availability.demo.limit,
      intents.createDemoAccount,
    )
  }
}

/**
 * The AnimatedContent lambda below reads selectedPlatform directly rather than its target
 * parameter, and the annotation silences the lint warning for that.
 */
@SuppressLint("UnusedContentLambdaTargetStateParameter")
@Composable
private fun AccountsCategories(
  count: String,
  availability: Map<AccountsAvailability.Category.Platform, List<AccountsAvailability.Category>>,
  onClick: (AccountsAvailability.Category) -> Unit,
  modifier: Modifier = Modifier,
) {
  Column(modifier = modifier) {
    // Starts on the first platform key, or MetaTrader4 when the map is empty. remember has no key,
    // so the choice survives recompositions even if availability changes. A platform later missing
    // from the map then shows an empty list.
    var selectedPlatform by remember {
      mutableStateOf(availability.keys.firstOrNull() ?: AccountsAvailability.Category.Platform.MetaTrader4)
    }
    // An empty map means no category can be opened in this mode, so the limit-failure message is
    // shown with the count.
    if (availability.isNotEmpty()) {
      // Tabs follow the map's key order. A tab is selected when it equals selectedPlatform, and
      // clicking it replaces that state.
      TabRow(
        availability.keys.toList(),
        { it == selectedPlatform },
        { it.titleRef.resolveRef() },
        { selectedPlatform = it },
        Modifier.fillMaxWidth(),
      )
      VSpacer(16.dp)
      AnimatedContent(
        targetState = selectedPlatform,
        modifier = Modifier.fillMaxSize(),
        transitionSpec = enumAnimationSpec(),
        label = "platform tabs animation",
      ) {
        LazyColumn(
          modifier = Modifier.fillMaxSize(),
          verticalArrangement = Arrangement.spacedBy(16.dp),
          horizontalAlignment = Alignment.CenterHorizontally,
        ) {
          // orEmpty turns a platform absent from the map into an empty list instead of null.
          items(availability[selectedPlatform].orEmpty()) { category ->
            AccountCategory(
              title = when (category.mode) {
                Account.Mode.Demo -> category.demoTitleRes
                Account.Mode.Real -> category.titleRes
              }.resolveRef(),
              subtitle = when (category.mode) {
                Account.Mode.Demo -> category.demoDescriptionRef(rememberRegionalCompanyNameRef())
                Account.Mode.Real -> category.descriptionRef(rememberRegionalCompanyNameRef())
              }.resolveRef(),
              onClick = { onClick(category) },
            )
          }
        }
      }
    } else {
      // Read during composition so the click lambda below can use the mediator outside it.
      val uiActionsMediator = LocalUiActionsMediator.current
      // The fourth argument sends UiMessage.Action.Support to the mediator; the empty lambdas do
      // nothing.
      FullscreenMessage(
        {},
        stringResource(R.string.open_account_failure_title),
        stringResource(R.string.open_account_failure_limit_description, count),
        { uiActionsMediator.accept(UiMessage.Action.Support) },
        {},
        Modifier.fillMaxSize(),
      )
    }
  }
}

/**
 * Renders the form through FormState with horizontal padding. The selected category and a divider
 * are shown as a header only when a category exists.
 */
@Composable
private fun CreateAccountForm(
  category: AccountsAvailability.Category?,
  formState: ContentLoadState,
  formDelegate: FormDelegate,
) {
  FormState(
    formState,
    formDelegate,
    values = PaddingValues(horizontal = 16.dp),
    header = {
      if (category != null) {
        SelectedCategory(category, Modifier.padding(horizontal = 16.dp))
        SurfaceDivider()
      }
    },
  )
}

@Composable
private fun AccountCreated(
  category: AccountsAvailability.Category?,
  accountNumber: String,
  onTopUp: () -> Unit,
  onDone: () -> Unit,
  modifier: Modifier = Modifier,
) {
  // Demo accounts get only a Done action, while real accounts get Top up and Done. A null category
  // leaves the stage blank. In the non-null branches the mode came from category, so category!!
  // cannot throw.
  when (category?.mode) {
    Account.Mode.Demo -> FullscreenMessage(
      {},
      stringResource(R.string.open_account_success_title),
      createdSuccessfullyMessage(category!!.platform, accountNumber),
      onDone,
      { Text(stringResource(R.string.open_account_success_done)) },
      modifier,
    )

    Account.Mode.Real -> FullscreenMessage(
      {},
      stringResource(R.string.open_account_success_title),
      createdSuccessfullyMessage(category!!.platform, accountNumber),
      onTopUp,
      { Text(stringResource(R.string.open_account_success_topup)) },
      onDone,
      { Text(stringResource(R.string.open_account_success_done)) },
      modifier,
    )

    null -> {}
  }
}

/**
 * CTrader uses its own success text, and every other platform uses the MT text. Both texts take
 * the account number and the regional company name.
 */
@Composable
private fun createdSuccessfullyMessage(
  platform: AccountsAvailability.Category.Platform,
  accountNumber: String,
): String = when (platform) {
  AccountsAvailability.Category.Platform.CTrader -> stringResource(
    R.string.open_account_success_ct_description,
    accountNumber,
    rememberRegionalCompanyName(),
  )

  else -> stringResource(
    R.string.open_account_success_mt_description,
    accountNumber,
    rememberRegionalCompanyName(),
  )
}

/**
 * Collects the form state and finds both fields by id on every recomposition. The effect restarts
 * whenever either field's value changes, including its first run. It calls onTypeChange only if a
 * field's changed flag is true, and a missing field counts as unchanged. For example, editing the
 * currency changes the key, the effect reruns, sees changed set and calls back.
 */
@Composable
fun FieldChangedEffect(model: CreateAccountViewModel, onTypeChange: () -> Unit) {
  val form by model.form.collectAsState()
  val currencyField = form.field(currencyFieldId)
  val leverageField = form.field(leverageFieldId)
  LaunchedEffect(currencyField?.value, leverageField?.value) {
    val currencyChanged = currencyField?.changed ?: false
    val leverageChanged = leverageField?.changed ?: false
    if (currencyChanged || leverageChanged) {
      onTypeChange()
    }
  }
}
