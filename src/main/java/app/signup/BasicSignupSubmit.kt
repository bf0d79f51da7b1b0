/*
 * Posts the basic signup form for one identifier through the repository's SignupApi and, if the
 * call completes, returns a BasicRegistrationResult holding that same identifier. Query values
 * come from the identifier, a key derived from it, a feature flag and attribution strings read
 * from repository.network, while the form values travel in the request body. An ApiError is
 * rethrown, possibly converted first.
 */
package app.signup

import app.config4.AttributionKeys
import app.enummap.toValueMap
import app.form3.Form
import progress.BasicRegistrationResult
import app.util3.ErrorUtils
import app.util3.StringUtils
import com.garmetor.core.domain.entity.ApiError
import featureflags.WalletsAdding

class BasicSignupSubmit(
    private val repository: SignupRepository,
    private val input: String,
    private val params: Form,
) {
    suspend operator fun invoke(): BasicRegistrationResult {
        // Only ApiError is caught here. If toEuCountriesNotAvailable gives null, the original
        // error is rethrown unchanged, and any other exception passes through untouched.
        try {
            repository.api.submitBasicSignup(
                identifier = input,
                secureKey = StringUtils.fetchWithContinuation(input),
                version = 2,
                // Sent only when the flag is on; otherwise the query parameter is left out
                forceLongRegistration =
                    if (repository.registrationService.resolveBooleanFlag(WalletsAdding.ForceLongRegistration)) {
                        true
                    } else {
                        null
                    },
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
                fields =
                    params.toValueMap(),
            )
        } catch (e: ApiError) {
            // Rethrows the EU-countries error when the API error maps to one
            throw ErrorUtils.toEuCountriesNotAvailable(e) ?: e
        }

        // Reached only after the POST returns without throwing; the call yields no response data,
        // so the result just echoes input.
        return BasicRegistrationResult(input)
    }
}
