/*
 * Posts an email change form for one identifier through SignupApi.submitEmailChange, sending the
 * same derived key and attribution query values as the basic signup, and returns a
 * ChangeEmailResult holding the identifier.
 */
package app.signup

import app.config4.AttributionKeys
import app.enummap.toValueMap
import app.form3.Form
import progress.ChangeEmailResult
import app.util3.StringUtils

class EmailChangeSubmit(
    private val repository: SignupRepository,
    private val input: String,
    private val params: Form,
) {
    /**
     * Nothing is caught here, so an ApiError from the POST reaches the caller unconverted, unlike
     * in BasicSignupSubmit; the result is built only after the call returns.
     */
    suspend operator fun invoke(): ChangeEmailResult {
        repository.api.submitEmailChange(
            fields =
                params.toValueMap(),
            identifier =
                input,
            secureKey =
                StringUtils.fetchWithContinuation(input),
            action =
                repository.network.readString(AttributionKeys.regAction),
            promoCode =
                repository.network.readString(AttributionKeys.promoCode),
            uid =
                repository.network.readString(AttributionKeys.regUid),
            cid =
                repository.network.readString(AttributionKeys.regCid),
            rtkClickIdApp =
                repository.network.readString(AttributionKeys.regRtkClickIdApp),
            source =
                "app_android",
        )

        return ChangeEmailResult(input)
    }
}
