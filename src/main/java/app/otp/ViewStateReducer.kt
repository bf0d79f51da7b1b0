/*
 * A function object with two behaviours chosen by mode. The error modes act through the view
 * model's dispatch and showDialog and return Unit. The loading mode returns an updated ViewState.
 * The caller must pass a Throwable for modes 0 and 1 and a Boolean otherwise, or the casts throw.
 */
package app.otp

import app.dashboard.state.AccessScreenContent
import app.error.presentation.ErrorStateMapper
import app.feedback2.SnackbarContent
import app.text.resourceText
import com.garmetor.common.domain.entity.error.EuCountriesNotAvailableError
import com.garmetor.common.feature.otp.domain.entity.MultipleOtpRequiredError
import com.garmetor.core.domain.entity.ApiError
import com.litefinance.cabinet.R
import resource2.RawText
import resource2.UiText

/**
 * Mode 0 handles code submission errors, mode 1 handles code request errors,
 * any other mode applies a loading flag to the view state.
 */
class ViewStateReducer(
    private val viewModel: OtpViewModel,
    private val mode: Int
) : (ViewState, Any?) -> Any {
    override fun invoke(p1: ViewState, p2: Any?): Any {
        return when (mode) {
            0 -> {
                val error = p2 as Throwable
                if (error is MultipleOtpRequiredError) {
                    // This advances the flow to the follow-up OTP's scheme and shows no error to
                    // the user.
                    viewModel.dispatch(NextStep(error.nextOtp.scheme))
                } else if (error is EuCountriesNotAvailableError) {
                    viewModel.showDialog(OtpDialogs.euCountriesNotAvailable)
                } else if (error is ApiError) {
                    // ACCESS_RESTRICTED opens an access dialog with two AccessRestrictedAction
                    // handlers, indexed 0 and 1. Every other ApiError becomes a snackbar worded by
                    // ErrorStateMapper.
                    if (error.code == "ACCESS_RESTRICTED") {
                        val firstAction = AccessRestrictedAction(viewModel, 0)
                        val secondAction = AccessRestrictedAction(viewModel, 1)
                        viewModel.showDialog(AccessScreenContent(4, firstAction, secondAction))
                    } else {
                        viewModel.showDialog(SnackbarContent(ErrorStateMapper.toUiText(error)))
                    }
                } else {
                    // Any error that matches none of the known types falls back to the generic
                    // invalid-code snackbar.
                    viewModel.showDialog(
                        SnackbarContent(resourceText(R.string.otp_submit_invalidConfirmationCode_error))
                    )
                }
                // Mode 0 leaves the screen open. Unlike mode 1, it never dispatches Dismissed.
                Unit
            }
            1 -> {
                val error = p2 as Throwable
                if (error is ApiError && (error.code == "NOT_WORK_OTP" || error.code == "LIMIT_RESEND_CODE_EXCEEDED"
                            || error.code == "LIMIT_ATTEMPT_CODE_EXCEEDED")) {
                    // These codes are dropped silently, with no snackbar and no dismissal.
                    return Unit
                }
                // For example, a description of "<p> </p>" strips to a blank string, so errorText
                // is tried next. If both are null or blank, the generic otp_request_error string
                // is used.
                val message: UiText = if (error is ApiError) {
                    // Prefer the description, fall back to the error text; both without HTML markup
                    val text = error.description?.let { OtpScreens.stripHtmlTags(it) }?.takeUnless { it.isBlank() }
                        ?: error.errorText?.let { OtpScreens.stripHtmlTags(it) }?.takeUnless { it.isBlank() }
                    if (text != null) RawText(text) else resourceText(R.string.otp_request_error)
                } else {
                    ErrorStateMapper.toUiText(error)
                }
                viewModel.showDialog(SnackbarContent(message))
                // Every request error that reaches this point closes the OTP step after showing
                // its snackbar.
                viewModel.dispatch(Dismissed(viewModel.scheme))
                Unit
            }
            else -> {
                val isLoading = p2 as Boolean
                // The loading flag is routed by isResending. If isResending is true and isLoading
                // is true, the result is showLoading=false and isResendInProgress=true. If
                // isResending is false, the result is showLoading=true and
                // isResendInProgress=false. errorMessage is cleared in both cases.
                p1.copy(
                    showLoading = if (viewModel.isResending) false else isLoading,
                    errorMessage = "",
                    isResendInProgress = if (viewModel.isResending) isLoading else false
                )
            }
        }
    }
}
