/*
 * Renders the payment screen and the content for each of its states with Compose. PaymentScreen
 * resolves its view model, wraps the body in ScreenScaffold and starts navigation collection. The
 * state bodies for no accounts, a generic empty state, loading and an unavailable reason share one
 * layout: an account header built from the caller's profile, then an 8 dp gap and a divider, then
 * content centred in the remaining height. The form state instead hands its header, fields and
 * footer to PaymentStateLayout. Two plain helpers build the camera-permission alert and check a
 * form for date and time fields.
 */
package app.card.ui

import account.SelectedAccountSection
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.litefinance.cabinet.R
import dialog.AlertState
import emptystate.EmptyState
import environment.LocalIsEmbedded
import forms.DateField
import app.form3.Form
import forms.TimeField
import navigation.LocalDestination
import navigation.LocalNavigator
import navigation.viewModelKey
import paymentform.FormState
import paymentform.PaymentStateLayout
import paymentstate.EmptyStateReason
import paymentstate.MethodUnavailable
import paymentstate.PaymentUnavailable
import paymentstate.QuestionnaireRequired
import paymentstate.VerificationRequired
import resources.localizedString
import scaffold.ScreenScaffold
import theme.LocalAppColors
import theme.LocalAppTypography
import uikit.AppDivider
import uikit.AppProgressIndicator
import uikit.PrimaryButton
import uikit.VerticalSpace
import uilayout.fillRemaining
import uitext.asString
import uitext.textOf
import viewmodel.LocalViewModelProvider

@Composable
fun PaymentScreen(
    // The view model is resolved from the provider, keyed by the current destination.
    viewModel: PaymentViewModel = run {
        val provider = LocalViewModelProvider.current
        val key = viewModelKey(LocalDestination.current)
        // Only provider is a remember key, so the lookup runs again only when the provider
        // changes. If the destination key changes while the provider stays the same, the
        // remembered instance is kept. The cast throws ClassCastException if the provider returns
        // some other type.
        remember(provider) { provider.get(key, PaymentViewModel::class, false) as PaymentViewModel }
    }
) {
    val navigator = LocalNavigator.current
    // The second argument is the negation of LocalIsEmbedded, so it is false when this screen is
    // composed as embedded content.
    ScreenScaffold(viewModel, !LocalIsEmbedded.current) {
        PaymentScreenBody(viewModel)
    }
    // Keyed by the view model, the collection starts on first composition and is cancelled when
    // the screen leaves composition. It restarts only when the view model instance changes. If the
    // navigator changes while the view model stays the same, the running collection keeps the
    // navigator it captured at launch.
    LaunchedEffect(viewModel) {
        viewModel.collectNavigation(navigator)
    }
}

/**
 * Both texts come from fixed resources, and this state never shows an action button.
 */
@Composable
fun NoAccountsContent(
    profile: ProfileData,
    homeState: HomeState,
    modifier: Modifier = Modifier
) {
    Column(modifier = modifier.fillMaxSize()) {
        // The header's click handler is empty here and in every other state, so tapping the
        // account section does nothing on this screen.
        SelectedAccountSection(
            balance = profile.balance,
            currencySymbol = profile.currencySymbol,
            paymentMethod = homeState.paymentMethod,
            onClick = { },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
        )

        VerticalSpace(8, null)
        AppDivider()

        // fillRemaining gives this column the height left under the header and divider.
        // Arrangement.Center then centres the texts vertically within that space, not within the
        // whole screen.
        Column(
            modifier = fillRemaining(Modifier).padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Center
        ) {
            Text(
                text = localizedString(R.string.payment_emptyState_noAccounts_title),
                modifier = Modifier.fillMaxWidth(),
                color = LocalAppColors.current.textPrimary,
                textAlign = TextAlign.Center,
                style = LocalAppTypography.current.heading
            )
            VerticalSpace(12, null)
            Text(
                text = localizedString(R.string.payment_emptyState_noAccounts_subtitle),
                modifier = Modifier.fillMaxWidth(),
                color = LocalAppColors.current.textPrimary,
                textAlign = TextAlign.Center,
                style = LocalAppTypography.current.body
            )
        }
    }
}

/**
 * Every text comes from emptyState.content. The title is always shown, while the subtitle and the
 * action are optional and each brings its own spacing. For example, with no subtitle but an
 * action, the layout is the title, a 32 dp gap, then the button, with no 12 dp gap.
 */
@Composable
fun PaymentEmptyContent(
    profile: ProfileData,
    emptyState: EmptyState,
    homeState: HomeState,
    modifier: Modifier = Modifier
) {
    Column(modifier = modifier.fillMaxSize()) {
        SelectedAccountSection(
            balance = profile.balance,
            currencySymbol = profile.currencySymbol,
            paymentMethod = homeState.paymentMethod,
            onClick = { },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
        )

        VerticalSpace(8, null)
        AppDivider()

        Column(
            modifier = fillRemaining(Modifier).padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Center
        ) {
            val content = emptyState.content
            Text(
                text = asString(content.title),
                modifier = Modifier.fillMaxWidth(),
                color = LocalAppColors.current.textPrimary,
                textAlign = TextAlign.Center,
                style = LocalAppTypography.current.heading
            )
            val subtitle = content.subtitle
            if (subtitle != null) {
                VerticalSpace(12, null)
                Text(
                    text = asString(subtitle),
                    modifier = Modifier.fillMaxWidth(),
                    color = LocalAppColors.current.textPrimary,
                    textAlign = TextAlign.Center,
                    style = LocalAppTypography.current.body
                )
            }
            val action = content.action
            if (action != null) {
                VerticalSpace(32, null)
                PrimaryButton(
                    onClick = content.rememberOnAction(0),
                    modifier = Modifier.fillMaxWidth()
                ) {
                    Text(text = asString(action.title))
                }
            }
        }
    }
}

/**
 * This state takes no HomeState, so the header gets an empty paymentMethod lambda and shows
 * nothing in that slot while loading.
 */
@Composable
fun PaymentLoadingContent(
    profile: ProfileData,
    modifier: Modifier = Modifier
) {
    Column(modifier = modifier.fillMaxSize()) {
        SelectedAccountSection(
            balance = profile.balance,
            currencySymbol = profile.currencySymbol,
            paymentMethod = { },
            onClick = { },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
        )

        VerticalSpace(8, null)
        AppDivider()

        // The indicator is centred both ways in the full-width area below the divider.
        Box(
            modifier = fillRemaining(Modifier.fillMaxWidth()),
            contentAlignment = Alignment.Center
        ) {
            AppProgressIndicator()
        }
    }
}

/**
 * This is the only state without its own gap and divider. The header goes into
 * PaymentStateLayout's header slot without horizontal padding. Instead, contentPadding of 16 dp on
 * the start, top and end, and none at the bottom, is passed to the layout.
 */
@Composable
fun PaymentFormContent(
    profile: ProfileData,
    form: FormState,
    homeState: HomeState,
    modifier: Modifier = Modifier
) {
    Column(modifier = modifier.fillMaxSize()) {
        PaymentStateLayout(
            profile.formData,
            form,
            contentPadding = PaddingValues(start = 16.dp, top = 16.dp, end = 16.dp),
            header = {
                SelectedAccountSection(
                    balance = profile.balance,
                    currencySymbol = profile.currencySymbol,
                    paymentMethod = homeState.paymentMethod,
                    onClick = { },
                    modifier = Modifier.fillMaxWidth()
                )
            },
            content = { PaymentFormFields(profile, form, homeState) },
            onFieldChange = { field, value -> profile.onFieldChanged(field, value) },
            footer = { PaymentFormFooter(profile, form, homeState) }
        )
    }
}

/**
 * The three when expressions below have no else branch, so the compiler accepts them only because
 * they cover every EmptyStateReason subtype. Adding a new reason breaks compilation at each of
 * them until a title, a subtitle and an action choice are given for it. Unlike
 * PaymentEmptyContent, the subtitle here is always shown.
 */
@Composable
fun PaymentUnavailableContent(
    profile: ProfileData,
    reason: EmptyStateReason,
    homeState: HomeState,
    modifier: Modifier = Modifier
) {
    Column(modifier = modifier.fillMaxSize()) {
        // Like every other state, this state passes profile.currencySymbol.
        SelectedAccountSection(
            balance = profile.balance,
            currencySymbol = profile.currencySymbol,
            paymentMethod = homeState.paymentMethod,
            onClick = { },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
        )

        VerticalSpace(8, null)
        AppDivider()

        Column(
            modifier = fillRemaining(Modifier).padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Center
        ) {
            val title = when (reason) {
                is QuestionnaireRequired -> textOf(R.string.payment_emptyState_needFillQuestionnaire_title)
                is VerificationRequired -> textOf(R.string.needVerification)
                is MethodUnavailable -> textOf(R.string.payment_emptyState_methodUnavailable_title)
                is PaymentUnavailable -> textOf(R.string.payment_emptyState_paymentUnavailable_title)
            }
            Text(
                text = asString(title),
                modifier = Modifier.fillMaxWidth(),
                color = LocalAppColors.current.textPrimary,
                textAlign = TextAlign.Center,
                style = LocalAppTypography.current.heading
            )
            VerticalSpace(12, null)
            val subtitle = when (reason) {
                is QuestionnaireRequired -> textOf(R.string.payment_emptyState_needFillQuestionnaire_subtitle)
                is VerificationRequired -> textOf(R.string.payment_emptyState_needVerification_subtitle)
                is MethodUnavailable -> textOf(R.string.payment_emptyState_methodUnavailable_subtitle)
                is PaymentUnavailable -> textOf(R.string.payment_emptyState_paymentUnavailable_subtitle)
            }
            Text(
                text = asString(subtitle),
                modifier = Modifier.fillMaxWidth(),
                color = LocalAppColors.current.textPrimary,
                textAlign = TextAlign.Center,
                style = LocalAppTypography.current.body
            )
            // Only reasons the user can resolve get an action button.
            val actionTitle = when (reason) {
                is QuestionnaireRequired -> textOf(R.string.payment_emptyState_needFillQuestionnaire_actionTitle)
                is VerificationRequired -> textOf(R.string.verifyProfile)
                is MethodUnavailable, is PaymentUnavailable -> null
            }
            // For example, MethodUnavailable yields a null title, so neither the 32 dp gap nor the
            // button is shown. The click passes the reason itself to homeState.onEmptyStateAction,
            // which decides what to do with it.
            if (actionTitle != null) {
                VerticalSpace(32, null)
                PrimaryButton(
                    onClick = { homeState.onEmptyStateAction(reason) },
                    modifier = Modifier.fillMaxWidth()
                ) {
                    Text(text = asString(actionTitle))
                }
            }
        }
    }
}

/**
 * Builds an alert with a title and no second value. The arguments are positional: the cancel text
 * comes before the settings text, then the callback. Swapping the two texts would still compile,
 * so the order must match AlertState's parameters. Only the confirm path gets a callback.
 */
fun cameraPermissionDeniedAlert(onOpenSettings: () -> Unit): AlertState {
    val title = textOf(R.string.cameraPermissionDeniedAlert_title)
    val confirmText = textOf(R.string.settings)
    val dismissText = textOf(R.string.cancel_verb)
    return AlertState(title, null, dismissText, confirmText, onOpenSettings)
}

// True when the form's "user_date" field is a date field and its "user_time" field is a time field.
fun hasDateAndTimeFields(form: Form): Boolean {
    // firstOrNull takes the first field with the key, so a later field with the same key is
    // ignored. A missing key gives null, and null fails the is check, so a form with a DateField
    // for user_date but no user_time field returns false.
    val dateField = form.fields.firstOrNull { it.key == "user_date" }
    val timeField = form.fields.firstOrNull { it.key == "user_time" }
    return dateField is DateField && timeField is TimeField
}
