/*
 * Shows the one-time-code entry screen for every OtpScheme, built from the state of an
 * OtpViewModel that is looked up in the view model store under the current flow's key. MviScreen
 * turns viewState into one of three bodies: a centred spinner, a fullscreen error, or the code
 * form above a numeric keyboard whose keys feed addDigit and deleteDigit. Crypto withdrawal
 * confirmations (Universal with isCrypto) also get a numbered title, step lines and a support
 * action. A LaunchedEffect keyed on the model forwards its screen events to the flow engine: back
 * events become engine navigation and results go to engine.accept. The function itself returns
 * null.
 */
package com.garmetor.common.feature.otp.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.garmetor.common.feature.bottombar.BottomBarStateRestoreEffect
import com.garmetor.common.feature.otp.domain.entity.OtpCredentials
import com.garmetor.common.feature.otp.domain.entity.OtpScheme
import com.garmetor.common.feature.otp.ui.component.FullscreenOtpError
import com.garmetor.common.feature.otp.ui.component.OtpInput
import com.garmetor.common.feature.otp.ui.mapper.iconRes
import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.OnBackPressedHandler
import com.garmetor.core.ui.compose.resolveRef
import com.garmetor.core.ui.compose.modifier.navigationBarPaddings
import com.garmetor.core.ui.flow.LocalFlowEngine
import com.garmetor.core.ui.flow.LocalFlowProvider
import com.garmetor.core.ui.flow.flowKey
import com.garmetor.core.ui.viewmodel.LocalViewModelStore
import com.garmetor.uikit.component.HtmlText
import com.garmetor.uikit.component.NumericKeyboard
import com.garmetor.uikit.component.SecondaryButton
import com.garmetor.uikit.component.StepLine
import com.garmetor.uikit.component.SupportAction
import com.garmetor.uikit.component.TextButton
import com.garmetor.uikit.component.TopAppBar
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.component.WSpacer
import com.garmetor.uikit.theme.AppTheme
import kotlinx.coroutines.flow.collectLatest
import ru.evlarex.mvi.MviScreen
import ru.evlarex.mvi.NavigateBack
import ru.evlarex.mvi.ScreenResult
import com.garmetor.core.ui.flow.navigateBack

/**
 * Value of scheme.type that marks the first step of a crypto withdrawal confirmation; any other
 * type is treated as the second step by both crypto helpers below.
 */
internal const val FIRST_STEP_CRYPTO_WITHDRAWAL = "email"

@Composable
private fun CryptoStepLines(
    scheme: OtpScheme,
    step: Int,
    modifier: Modifier = Modifier
) {
    // Renders nothing unless the scheme is a crypto Universal withdrawal confirmation. For
    // example, type "email" with a max step of 2 gives StepLine(count = 2, activeCount = 1), and
    // any other type gives activeCount = 2.
    if (scheme is OtpScheme.AccountWithdrawalConfirmation.Universal && scheme.isCrypto) {
        StepLine(
            count = step,
            activeCount = 1.takeIf { scheme.type == FIRST_STEP_CRYPTO_WITHDRAWAL } ?: 2,
            modifier = modifier
        )
    }
}

@Composable
private fun CryptoTopAppBarCenterContent(
    step: Int,
    scheme: OtpScheme
) {
    if (scheme is OtpScheme.AccountWithdrawalConfirmation.Universal && scheme.isCrypto) {
        // Formats numberedTitle with the current step first and the max step second. For example,
        // a non-"email" type with step 2 passes the arguments (2, 2). Other schemes get an empty
        // title slot.
        TopAppBar.Title(
            text = stringResource(
                R.string.numberedTitle,
                1.takeIf { scheme.type == FIRST_STEP_CRYPTO_WITHDRAWAL } ?: 2,
                step
            )
        )
    }
}

/**
 * The only return statement yields null. Navigation and results leave through the flow engine in
 * the LaunchedEffect below, not through the return value.
 */
@Composable
fun OtpScreen(
    scheme: OtpScheme,
    // The view model is kept in the store under the current flow's key
    model: OtpViewModel = run {
        // The store and flow key are read here because CompositionLocals can only be read during
        // composition, not inside the remember lambda.
        val store = LocalViewModelStore.current
        val flowKey = LocalFlowProvider.current.flowKey
        // Keyed only on the store, so a later change of flowKey or scheme keeps the view model
        // created first. The cast throws if the store hands back an object of another type.
        remember(store) {
            store.get(flowKey, OtpViewModel::class, true, scheme) as OtpViewModel
        }
    }
): OtpScreenResult? {
    // Captured during composition because the LaunchedEffect coroutine below cannot read
    // CompositionLocals itself.
    val engine = LocalFlowEngine.current
    MviScreen(model) { viewState, intents ->
        OnBackPressedHandler(onBack = intents.navigateBack)
        BottomBarStateRestoreEffect(false)
        Column(
            modifier = Modifier.navigationBarPaddings(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The title slot stays empty except for crypto withdrawals.
            TopAppBar(
                title = {
                    CryptoTopAppBarCenterContent(viewState.withdrawalCryptoConfirmMaxStep, scheme)
                },
                navigationIcon = { TopAppBar.BackAction(intents.navigateBack) },
                actions = {
                    if (
                        scheme == OtpScheme.Registration.Sms &&
                        viewState.resendEnabled &&
                        !viewState.showLoading
                    ) {
                        // Offered only for Registration.Sms, and only while resend is enabled and
                        // nothing is loading.
                        TextButton(
                            onClick = intents.skipOtp,
                            content = { Text(text = "Skip") }
                        )
                    }
                    if (scheme is OtpScheme.AccountWithdrawalConfirmation.Universal && scheme.isCrypto) {
                        SupportAction(intents.openSupport)
                    }
                }
            )
            CryptoStepLines(
                scheme,
                viewState.withdrawalCryptoConfirmMaxStep,
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 7.dp)
            )
            Column(
                modifier = Modifier.padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Precedence is loading first, then the fullscreen error, then the code form. A
                // state with both flags set shows only the spinner.
                if (viewState.showLoading) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f),
                        contentAlignment = Alignment.Center
                    ) {
                        CircularProgressIndicator()
                    }
                } else if (viewState.showOtpFullscreenError) {
                    // Retry and back both dispatch navigateBack, so each of them leaves the
                    // screen.
                    FullscreenOtpError(
                        onBack = intents.navigateBack,
                        onRetry = intents.navigateBack,
                        onSupport = intents.openSupport,
                        errorCode = viewState.errorCode,
                        description = viewState.errorMessage,
                    )
                } else {
                    VSpacer(16.dp)
                    Text(
                        text = stringResource(R.string.otp_title),
                        modifier = Modifier.fillMaxWidth(),
                        style = AppTheme.typography.headline5
                    )
                    VSpacer(8.dp)
                    // Chooses the description from the scheme. Email schemes share one text and
                    // SMS or phone schemes share another. Any scheme not listed here falls to the
                    // authenticator text in the else branch.
                    val text = when (scheme) {
                        is OtpScheme.Login.Email,
                        is OtpScheme.PasswordRecovery.Email,
                        is OtpScheme.Registration.Email,
                        is OtpScheme.ProfileVerification.Email,
                        is OtpScheme.EmailVerification,
                        is OtpScheme.PasswordChanging.Email,
                        is OtpScheme.Authentication.Toggle.Email,
                        is OtpScheme.Authentication.Confirmation.Email,
                        is OtpScheme.UserDataChanging.Confirmation.Email,
                        is OtpScheme.UserDataChanging.Verification.Email -> stringResource(
                            R.string.otp_send_email_description
                        )

                        is OtpScheme.PasswordRecovery.Sms,
                        is OtpScheme.Registration.Sms,
                        is OtpScheme.Login.Sms,
                        is OtpScheme.Authentication.Toggle.Sms,
                        is OtpScheme.ProfileVerification.Phone,
                        is OtpScheme.UserDataChanging.Verification.Phone -> stringResource(R.string.otp_send_sms_description)

                        is OtpScheme.AccountWithdrawalConfirmation.Universal,
                        is OtpScheme.Authentication.FinancialAltAuth -> {
                            // For these two schemes the text depends on the loaded credentials. A
                            // masked receiver reuses the email description, a Message shows its
                            // own value, and null credentials or null info give an empty string
                            // until data arrives.
                            when (val info = viewState.otpCredentials?.info) {
                                is OtpCredentials.Info.MaskedReceiver -> stringResource(
                                    R.string.otp_send_email_description
                                )
                                is OtpCredentials.Info.Message -> info.value
                                null -> ""
                            }
                        }
                        else -> stringResource(R.string.otp_generate_googleAuthenticator_description)
                    }
                    HtmlText(
                        text = text,
                        modifier = Modifier.fillMaxWidth(),
                        style = AppTheme.typography.body2,
                        color = AppTheme.colors.contentTertiary
                    )
                    VSpacer(4.dp)
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Copied into a local val so the null and type checks below apply to a
                        // single snapshot of the state.
                        val credentials = viewState.otpCredentials
                        // A successful check here also proves credentials is non-null, which makes
                        // credentials.scheme reachable without a null check.
                        if (credentials?.info is OtpCredentials.Info.MaskedReceiver) {
                            Icon(
                                painter = painterResource(id = credentials.scheme.iconRes()),
                                contentDescription = null,
                                tint = AppTheme.colors.contentTertiary
                            )
                            // The cast repeats the check above, so it cannot fail within this
                            // branch. Weight 1 lets the receiver text take the remaining row width
                            // and end with an ellipsis on a single line.
                            Text(
                                text = (credentials.info as OtpCredentials.Info.MaskedReceiver).value,
                                modifier = Modifier.weight(1f),
                                color = AppTheme.colors.contentPrimary,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = AppTheme.typography.subhead1
                            )
                        }
                        // Controlled by its own flag, so the edit button can appear even when no
                        // masked receiver is shown.
                        if (viewState.showEditCredentialsButton) {
                            IconButton(
                                onClick = intents.changeCredentials,
                                content = {
                                    Icon(
                                        imageVector = Icons.Filled.Edit,
                                        contentDescription = null,
                                        tint = AppTheme.colors.contentPrimary
                                    )
                                }
                            )
                        }
                    }
                    VSpacer(16.dp)
                    // While a validation or a resend is running, the input is replaced by a small
                    // spinner, so the code cannot be shown or dismissed as an error until both
                    // finish.
                    if (!viewState.isValidationInProgress && !viewState.isResendInProgress) {
                        OtpInput(
                            modifier = Modifier.fillMaxWidth(),
                            value = viewState.code,
                            length = viewState.maxCodeDigits,
                            isError = viewState.showCodeError,
                            isSuccess = viewState.successCode,
                            onDismissError = intents.dismissCodeError
                        )
                    } else {
                        CircularProgressIndicator(
                            modifier = Modifier.size(24.dp),
                            color = AppTheme.colors.contentTertiary,
                            strokeWidth = 2.dp
                        )
                    }
                    VSpacer(24.dp)
                    // The resend area appears only when showTimer is set. In it, resendEnabled
                    // switches between the "Send again" button and the disabled-state message.
                    if (viewState.showTimer) {
                        if (viewState.resendEnabled) {
                            SecondaryButton(
                                modifier = Modifier
                                    .padding(horizontal = 24.dp)
                                    .fillMaxWidth(),
                                onClick = intents.resendCode,
                                content = { Text(text = "Send again") }
                            )
                        } else {
                            // An alpha of 0 hides the message while credentials are null, but the
                            // text still takes its space, so the layout does not shift when
                            // credentials load.
                            Text(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .alpha(if (viewState.otpCredentials != null) 1f else 0f),
                                text = resolveRef(viewState.resendDisabledMessage),
                                color = AppTheme.colors.contentTertiary,
                                style = AppTheme.typography.body2
                            )
                        }
                    }
                    WSpacer()
                    // Digits and deletions typed on this keyboard are the only input path here;
                    // they go to the view model through addDigit and deleteDigit.
                    NumericKeyboard(false, intents.addDigit, intents.deleteDigit)
                }
            }
        }
    }

    // Forward the view model's screen events to the flow engine
    LaunchedEffect(model) {
        // collectLatest cancels the handling of one event when the next one arrives. The collection
        // restarts only if the model instance changes.
        model.screenEvents
            .collectLatest { event ->
                when (event) {
                    is NavigateBack -> engine.navigateBack()
                    is ScreenResult -> engine.accept(event)
                }
            }
    }

    // Always null; see the note at the function declaration.
    return null
}
