/*
 * Composable payment screens plus one form check. PaymentScreen gets a PaymentViewModel from the
 * view model store under the current screen entry's key, draws PaymentContent inside
 * ScreenContainer, and passes the view model's events to the navigator. The other composables are
 * bodies for particular states: loading, no accounts, error status, restriction, and the form
 * scaffold. All of them except the scaffold use the same layout of header, 8 dp spacer, divider
 * and a centered block that fills the remaining height. The scaffold hands its layout to
 * FormScreen instead. hasValidTransferFields checks, by key, the types of the fields in a Form.
 */
package app.feature

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.config.LocalIsNested
import app.designsystem.AppDivider
import app.designsystem.AppProgressIndicator
import app.designsystem.PrimaryButton
import app.designsystem.VerticalSpace
import app.di.LocalViewModelStore
import app.error.ErrorState
import app.form3.Form
import app.form3.InputField
import app.form3.SelectorField
import app.formscreen.FormScreen
import app.formscreen.FormState
import app.header.PaymentHeader
import app.navigation.LocalNavigator
import app.navigation.LocalScreenEntry
import app.navigation.screenKey
import app.resources.resolve
import app.resources.uiText
import app.screen.ScreenContainer
import app.text.FormattedText
import resource2.UiText
import app.ui.modifier.fillRemaining
import app.ui.theme.LocalThemeColors
import app.ui.theme.LocalThemeTypography
import app.withdrawal.AccountsLoaded
import app.withdrawal.CardVerificationInProcess
import app.withdrawal.CardVerificationRejected
import app.withdrawal.NeedAddWallet
import app.withdrawal.NeedCardVerification
import app.withdrawal.NeedFillQuestionnaire
import app.withdrawal.NeedTopUp
import app.withdrawal.NeedVerification
import app.withdrawal.PaymentRestriction
import app.withdrawal.PaymentUnavailable
import com.litefinance.cabinet.R

object PaymentScreens {

    /**
     * When no view model is passed, the default one is resolved during composition from two
     * composition locals. It is remembered with the store as the only key, so the lookup runs
     * again only when the store instance changes, not when the screen key alone changes. `hide`
     * reaches the view model only as a creation argument.
     */
    @Composable
    fun PaymentScreen(
        hide: Boolean = false,
        viewModel: PaymentViewModel = run {
            // The view model is scoped to the current screen entry and receives `hide` as parameter
            val store = LocalViewModelStore.current
            val key = screenKey(LocalScreenEntry.current)
            remember(store) {
                // The spread of a one-element array passes `hide` as the single vararg argument.
                // The result is cast to PaymentViewModel, so an entry of another type under this
                // key would throw ClassCastException.
                store.getOrCreate(key, PaymentViewModel::class, false, *arrayOf<Any?>(hide)) as PaymentViewModel
            }
        }
    ) {
        val navigator = LocalNavigator.current
        // The second argument is the negation of LocalIsNested, so its value flips when this
        // screen is composed as nested.
        ScreenContainer(viewModel, !LocalIsNested.current) {
            PaymentContent(viewModel)
        }
        // Keying the effect on the view model starts collecting on first composition and cancels
        // collection when the screen leaves composition. It restarts only for a different view
        // model instance. The lambda keeps the navigator value read at launch, and each event is
        // handled in arrival order.
        LaunchedEffect(viewModel) {
            viewModel.events.collect { navigator.handle(it) }
        }
    }

    /**
     * Header currency here is state.currency with no check on the accounts state. The body is a
     * fixed title and subtitle and has no button.
     */
    @Composable
    fun NoAccountsState(
        state: PaymentUiState,
        actions: PaymentActions,
        modifier: Modifier = Modifier
    ) {
        Column(modifier.fillMaxSize()) {
            PaymentHeader(
                state.header,
                state.currency,
                {},
                actions.onBack,
                Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                state.title
            )
            VerticalSpace(8)
            AppDivider()
            // fillRemaining on a fresh Modifier makes this column take the height left under the
            // header and divider. Arrangement.Center then centers the texts vertically.
            Column(
                fillRemaining(Modifier).padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.Center
            ) {
                Text(
                    stringResource(R.string.payment_emptyState_noAccounts_title),
                    Modifier.fillMaxWidth(),
                    color = LocalThemeColors.current.textPrimary,
                    textAlign = TextAlign.Center,
                    style = LocalThemeTypography.current.title
                )
                VerticalSpace(12)
                Text(
                    stringResource(R.string.payment_emptyState_noAccounts_subtitle),
                    Modifier.fillMaxWidth(),
                    color = LocalThemeColors.current.textPrimary,
                    textAlign = TextAlign.Center,
                    style = LocalThemeTypography.current.body
                )
            }
        }
    }

    /**
     * Text and the optional button come from error.content, not from the payment state.
     */
    @Composable
    fun PaymentStatusState(
        state: PaymentUiState,
        error: ErrorState,
        actions: PaymentActions,
        modifier: Modifier = Modifier
    ) {
        Column(modifier.fillMaxSize()) {
            // The header shows a currency only when accounts are AccountsLoaded. Every other
            // accounts state passes null.
            val currency = if (state.accounts is AccountsLoaded) state.currency else null
            PaymentHeader(
                state.header,
                currency,
                {},
                actions.onBack,
                Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                state.title
            )
            VerticalSpace(8)
            AppDivider()
            Column(
                fillRemaining(Modifier).padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.Center
            ) {
                val content = error.content
                Text(
                    resolve(content.title),
                    Modifier.fillMaxWidth(),
                    color = LocalThemeColors.current.textPrimary,
                    textAlign = TextAlign.Center,
                    style = LocalThemeTypography.current.title
                )
                // The 12 dp spacer sits inside the let, so it appears only together with a
                // non-null subtitle. The action block below follows the same rule with a 32 dp
                // spacer.
                content.subtitle?.let { sub ->
                    VerticalSpace(12)
                    Text(
                        resolve(sub),
                        Modifier.fillMaxWidth(),
                        color = LocalThemeColors.current.textPrimary,
                        textAlign = TextAlign.Center,
                        style = LocalThemeTypography.current.body
                    )
                }
                content.action?.let { action ->
                    VerticalSpace(32)
                    // The click handler is taken from content.rememberActionHandler(), and the
                    // action's title is used only as the label.
                    PrimaryButton(content.rememberActionHandler(), Modifier.fillMaxWidth()) {
                        Text(resolve(action.title))
                    }
                }
            }
        }
    }

    /**
     * Both header callbacks are empty lambdas, including the slot that receives actions.onBack in
     * the other states, so the header's back callback does nothing while loading.
     */
    @Composable
    fun LoadingState(
        state: PaymentUiState,
        modifier: Modifier = Modifier
    ) {
        Column(modifier.fillMaxSize()) {
            val currency = if (state.accounts is AccountsLoaded) state.currency else null
            PaymentHeader(
                state.header,
                currency,
                {},
                {},
                Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                state.title
            )
            VerticalSpace(8)
            AppDivider()
            // The box takes the full width and the remaining height so that the indicator sits in
            // the middle of the space under the divider.
            Box(fillRemaining(Modifier.fillMaxWidth()), contentAlignment = Alignment.Center) {
                AppProgressIndicator()
            }
        }
    }

    /**
     * Unlike the other states, the header here has no horizontal padding of its own. The
     * PaddingValues passed to FormScreen are 16 dp on start, top and end, with no bottom padding.
     * Field formatting is delegated per key to state.formatField, and the last slot is a 24 dp
     * spacer.
     */
    @Composable
    fun PaymentScaffold(
        state: PaymentUiState,
        formState: FormState,
        actions: PaymentActions,
        modifier: Modifier = Modifier
    ) {
        FormScreen(
            state.form,
            formState,
            modifier,
            PaddingValues(start = 16.dp, top = 16.dp, end = 16.dp),
            {
                PaymentHeader(
                    state.header,
                    state.currency,
                    {},
                    actions.onBack,
                    Modifier.fillMaxWidth(),
                    state.title
                )
            },
            { PaymentFormFooter(state, actions, formState) },
            { key: String, value: String -> state.formatField(key, value) },
            { VerticalSpace(24) }
        )
    }

    /**
     * The header currency is always null here. Three `when` expressions over the restriction pick
     * the title, subtitle and button label. Because they are used as values without an else
     * branch, each must cover every subtype, so a new restriction subtype needs a case in all
     * three.
     */
    @Composable
    fun VerificationEmptyState(
        state: PaymentUiState,
        restriction: PaymentRestriction,
        actions: PaymentActions,
        modifier: Modifier = Modifier
    ) {
        Column(modifier.fillMaxSize()) {
            PaymentHeader(
                state.header,
                null,
                {},
                actions.onBack,
                Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                state.title
            )
            VerticalSpace(8)
            AppDivider()
            Column(
                fillRemaining(Modifier).padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.Center
            ) {
                // The card verification cases, NeedAddWallet and NeedTopUp have no title, so only
                // the subtitle and any button show. For example, NeedAddWallet gives no title, the
                // add-wallet subtitle and the add-wallet button.
                val title = when (restriction) {
                    is CardVerificationInProcess, is NeedCardVerification, is CardVerificationRejected -> null
                    is NeedFillQuestionnaire -> uiText(R.string.payment_emptyState_needFillQuestionnaire_title)
                    is NeedAddWallet, is NeedTopUp -> null
                    is NeedVerification -> uiText(R.string.needVerification)
                    is PaymentUnavailable -> uiText(R.string.payment_emptyState_paymentUnavailable_title)
                }
                title?.let {
                    Text(
                        resolve(it),
                        Modifier.fillMaxWidth(),
                        color = LocalThemeColors.current.textPrimary,
                        textAlign = TextAlign.Center,
                        style = LocalThemeTypography.current.title
                    )
                }
                // This spacer is emitted even when the title is null, so the subtitle is always
                // offset by 12 dp from the top of the centered block.
                VerticalSpace(12)
                // Every subtype gets a subtitle. NeedCardVerification and CardVerificationRejected
                // share one subtitle. For NeedTopUp, FormattedText gets a one-element argument
                // list holding the company name resource, chosen by restriction.isEu, and
                // restriction.formatSubtitle builds the text from the resolved arguments.
                val subtitle: UiText = when (restriction) {
                    is CardVerificationInProcess ->
                        uiText(R.string.payment_emptyState_cardVerificationInProcess_subtitle)
                    is NeedCardVerification, is CardVerificationRejected ->
                        uiText(R.string.payment_emptyState_needCardVerification_subtitle)
                    is NeedFillQuestionnaire -> uiText(R.string.payment_emptyState_needFillQuestionnaire_subtitle)
                    is NeedAddWallet -> uiText(R.string.payment_emptyState_needAddWallet_subtitle)
                    is NeedTopUp -> FormattedText(
                        listOf(uiText(if (restriction.isEu) R.string.company_name_eu else R.string.company_name))
                    ) { args -> restriction.formatSubtitle(args) }
                    is NeedVerification -> uiText(R.string.payment_emptyState_needVerification_subtitle)
                    is PaymentUnavailable -> uiText(R.string.payment_emptyState_paymentUnavailable_subtitle)
                }
                Text(
                    resolve(subtitle),
                    Modifier.fillMaxWidth(),
                    color = LocalThemeColors.current.textPrimary,
                    textAlign = TextAlign.Center,
                    style = LocalThemeTypography.current.body
                )
                // CardVerificationInProcess and PaymentUnavailable get no label, so those states
                // show no button. The two card verification cases share one label.
                val actionTitle = when (restriction) {
                    is CardVerificationInProcess -> null
                    is NeedCardVerification, is CardVerificationRejected ->
                        uiText(R.string.payment_emptyState_needCardVerification_actionTitle)
                    is NeedFillQuestionnaire -> uiText(R.string.payment_emptyState_needFillQuestionnaire_actionTitle)
                    is NeedAddWallet -> uiText(R.string.payment_emptyState_needAddWallet_actionTitle)
                    is NeedTopUp -> uiText(R.string.payment_emptyState_needTopUp_actionTitle)
                    is NeedVerification -> uiText(R.string.verifyProfile)
                    is PaymentUnavailable -> null
                }
                actionTitle?.let {
                    VerticalSpace(32)
                    // The whole restriction is handed back, so actions.onRestrictionAction decides
                    // by subtype what the button does.
                    PrimaryButton({ actions.onRestrictionAction(restriction) }, Modifier.fillMaxWidth()) {
                        Text(resolve(it))
                    }
                }
            }
        }
    }

    /**
     * Returns true only when "amount" and "transfer" are InputField and "currency" is either a
     * SelectorField or absent. An `is` check on a missing field is false, so a form without
     * "amount" fails. For example, amount input, transfer input and a currency InputField give
     * false, while the same form with no currency entry gives true.
     */
    fun hasValidTransferFields(fields: Form): Boolean {
        val amountField = fields["amount"]
        val currencyField = fields["currency"]
        val destinationField = fields["transfer"]
        // The currency field is optional, but if present it must be a selector
        return amountField is InputField && destinationField is InputField &&
            (currencyField is SelectorField || currencyField == null)
    }
}
