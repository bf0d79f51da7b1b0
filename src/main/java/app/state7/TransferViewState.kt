/*
 * Holds the immutable state of the transfer form: the source and destination selectors, the amount
 * field, the computed totals and a loading flag. It also derives two specific errors from the form
 * state.
 */
package app.state7

import app.menu.ErrorResult
import app.menu.FormState
import app.menu.UiError
import transfer.TransferAmountField
import app.form3.SelectorField
import com.garmetor.core.domain.entity.ApiError

data class ViewState(
    val formState: FormState,
    val source: SelectorField?,
    val destination: SelectorField?,
    val amount: TransferAmountField?,
    val totalAmount: String?,
    val commission: String?,
    val transferInfoIsLoading: Boolean
) {
    /**
     * This is non-null only when formState is an ErrorResult whose error cause is
     * AffiliateTransferUnavailable. It is a body property, so it stays out of equals, hashCode and
     * copy.
     */
    val affiliateUnavailableError: UiError? =
        (formState as? ErrorResult)
            ?.error
            ?.let { error ->
                error.takeIf { it.cause is ApiError.AffiliateTransferUnavailable }
            }

    /**
     * This follows the same rule for the OnboardingAccessRestriction cause.
     */
    val onboardingError: UiError? =
        (formState as? ErrorResult)
            ?.error
            ?.let { error ->
                error.takeIf { it.cause is ApiError.OnboardingAccessRestriction }
            }
}
