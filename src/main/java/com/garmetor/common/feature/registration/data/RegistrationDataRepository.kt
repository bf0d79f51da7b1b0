/*
 * Implements the registration repository by forwarding each read or submit to either authorizedApi
 * or unauthorizedApi and converting responses to domain models through mapper extensions. Every
 * call except submitRegistration runs inside withContext(Dispatchers.IO). Submits of the basic
 * registration, change-email and signup forms also send attribution values read from preferences
 * at call time, plus the fixed AF_DEVICE_ANDROID source tag. Two submit paths pass an ApiError
 * through a mapper and rethrow the original error when the mapper returns null. The class keeps no
 * mutable state, and one instance lives per RegistrationScope.
 */
package com.garmetor.common.feature.registration.data

import com.garmetor.common.data.mappers.mapEuCountriesNotAvailableError
import com.garmetor.common.domain.entity.target.TargetApp
import com.garmetor.common.feature.form.data.mapper.toDomainFormModel
import com.garmetor.common.feature.form.data.mapper.toNetworkModel
import com.garmetor.common.feature.form.domain.entity.Form
import com.garmetor.common.feature.form.domain.entity.FormSubmitResult
import com.garmetor.common.feature.registration.data.mapper.mapRegistrationError
import com.garmetor.common.feature.registration.data.mapper.toDomainModel
import com.garmetor.common.feature.registration.data.mapper.toSourceRequestNetworkModel
import com.garmetor.common.feature.registration.domain.RegistrationRepository
import com.garmetor.common.feature.registration.domain.RegistrationScope
import com.garmetor.common.feature.registration.domain.entity.BasicRegistrationResult
import com.garmetor.common.feature.registration.domain.entity.ChangeEmailResult
import com.garmetor.common.feature.registration.domain.entity.ChangePhoneResult
import com.garmetor.common.feature.registration.domain.entity.RegistrationForm
import com.garmetor.common.feature.registration.domain.entity.RegistrationFormStepResult
import com.garmetor.common.feature.registration.domain.entity.RegistrationSession
import com.garmetor.common.feature.registration.domain.entity.RegistrationStep
import com.garmetor.common.feature.registration.domain.entity.SumSubToken
import com.garmetor.common.feature.toggle.FeatureManager
import com.garmetor.common.feature.toggle.entity.Feature
import com.garmetor.core.data.secureHashOf
import com.garmetor.core.data.storage.AppPreferences
import com.garmetor.core.data.storage.appsflyerActionKey
import com.garmetor.core.data.storage.appsflyerCidKey
import com.garmetor.core.data.storage.appsflyerPromoCodeKey
import com.garmetor.core.data.storage.appsflyerUidKey
import com.garmetor.core.domain.entity.ApiError
import com.garmetor.lib.annotation.SingleIn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.tatarka.inject.annotations.Inject
import software.amazon.lastmile.kotlin.inject.anvil.ContributesBinding
import com.garmetor.common.feature.registration.data.mapper.toDomainFormModel as toRegistrationDomainFormModel

/**
 * Provides one instance per RegistrationScope and binds it there as the RegistrationRepository
 * implementation.
 */
@SingleIn(RegistrationScope::class)
@ContributesBinding(RegistrationScope::class)
class RegistrationDataRepository @Inject internal constructor(
    private val authorizedApi: AuthorizedRegistrationApi,
    private val unauthorizedApi: UnauthorizedRegistrationApi,
    private val targetApp: TargetApp,
    private val featureManager: FeatureManager,
    private val preferences: AppPreferences,
) : RegistrationRepository {

    override suspend fun readBasicRegistrationForm(session: RegistrationSession): Form {
        return withContext(Dispatchers.IO) {
            unauthorizedApi.getBasicRegistrationForm(identifier = session.value).toDomainFormModel()
        }
    }

    override suspend fun readChangeEmailForm(session: RegistrationSession): Form {
        return withContext(Dispatchers.IO) {
            // Sends both the raw session value and secureHashOf of it, the same identifier and
            // secureKey pair that the session-based submit methods send.
            unauthorizedApi.getChangeEmailForm(session.value, secureHashOf(session.value)).toDomainFormModel()
        }
    }

    override suspend fun readChangePhoneForm(): Form {
        return withContext(Dispatchers.IO) {
            authorizedApi.getChangePhoneForm().toDomainFormModel()
        }
    }

    override suspend fun readRegistrationForm(step: RegistrationStep): RegistrationForm {
        return withContext(Dispatchers.IO) {
            // Steps are addressed by step.id.value, and the aliased mapper produces a
            // RegistrationForm instead of the generic Form.
            authorizedApi.getRegistrationForm(step.id.value).toRegistrationDomainFormModel()
        }
    }

    override suspend fun readSignupForm(countryCode: String?): Form {
        return withContext(Dispatchers.IO) {
            // A null countryCode is passed through unchanged.
            unauthorizedApi.getSignupForm(countryCode).toDomainFormModel()
        }
    }

    override suspend fun readSumSubToken(): SumSubToken {
        return withContext(Dispatchers.IO) {
            val response = authorizedApi.getSumSubToken()
            // Only the sumSubToken field of the response is kept.
            SumSubToken(response.sumSubToken)
        }
    }

    override suspend fun resumeRegistration(): RegistrationFormStepResult {
        return withContext(Dispatchers.IO) {
            authorizedApi.resumeRegistration().toDomainModel()
        }
    }

    override suspend fun submitBasicRegistrationForm(
        session: RegistrationSession,
        form: Form,
    ): FormSubmitResult {
        return withContext(Dispatchers.IO) {
            try {
                // The hash is computed from the same session value that is sent as identifier, so
                // the two always describe one session.
                val sessionHash = secureHashOf(session.value)
                val request = form.toNetworkModel()
                // Sent only when long registration is forced, otherwise left out
                val forceLongRegistration = featureManager
                    .readIsEnabled(Feature.Common.ForceLongRegistration)
                    .takeIf { it }
                // Version is fixed at 2, and the four attribution values are read from preferences
                // on every call, so whatever is stored at submit time is what gets sent. For
                // example, if the feature flag is disabled, takeIf turns false into null, so the
                // flag field is never sent as false.
                unauthorizedApi.submitBasicRegistrationForm(
                    identifier = session.value,
                    secureKey = sessionHash,
                    version = 2,
                    forceLongRegistration = forceLongRegistration,
                    action = preferences.get(appsflyerActionKey),
                    promoCode = preferences.get(appsflyerPromoCodeKey),
                    uid = preferences.get(appsflyerUidKey),
                    cid = preferences.get(appsflyerCidKey),
                    source = AF_DEVICE_ANDROID,
                    fields = request,
                )
                // The result wraps the session that was passed in, not any value from the
                // response, so callers keep working with that same session.
                BasicRegistrationResult(session)
            } catch (e: ApiError) {
                // If mapEuCountriesNotAvailableError returns a replacement error, that error is
                // thrown. Otherwise the original ApiError is rethrown. Exceptions that are not
                // ApiError pass through untouched.
                throw e.mapEuCountriesNotAvailableError() ?: e
            }
        }
    }

    override suspend fun submitChangeEmailForm(session: RegistrationSession, form: Form): ChangeEmailResult {
        return withContext(Dispatchers.IO) {
            val sessionHash = secureHashOf(session.value)
            // There is no catch here, so any ApiError reaches the caller unmapped, unlike the
            // basic registration and signup submits.
            unauthorizedApi.submitChangeEmailForm(
                fields = form.toNetworkModel(),
                identifier = session.value,
                secureKey = sessionHash,
                action = preferences.get(appsflyerActionKey),
                promoCode = preferences.get(appsflyerPromoCodeKey),
                uid = preferences.get(appsflyerUidKey),
                cid = preferences.get(appsflyerCidKey),
                source = AF_DEVICE_ANDROID,
            )
            // As with the basic form, the result only wraps the caller's session.
            ChangeEmailResult(session)
        }
    }

    override suspend fun submitChangePhoneForm(form: Form): ChangePhoneResult {
        return withContext(Dispatchers.IO) {
            authorizedApi.submitChangePhoneForm(fields = form.toNetworkModel())
            // ChangePhoneResult is returned as a bare value, so a normal return only signals that
            // the call completed.
            ChangePhoneResult
        }
    }

    override suspend fun submitRegistration() {
        // This call is not wrapped in withContext, so it runs on the caller's dispatcher.
        authorizedApi.submitRegistration()
    }

    override suspend fun submitRegistrationForm(
        step: RegistrationStep,
        form: Form,
    ): FormSubmitResult {
        return withContext(Dispatchers.IO) {
            // The step id chosen here must match the step whose form was read, because both calls
            // address the API by step.id.value.
            authorizedApi.submitRegistrationForm(step.id.value, form.toNetworkModel()).toDomainModel()
        }
    }

    override suspend fun submitSignupForm(form: Form): FormSubmitResult {
        return withContext(Dispatchers.IO) {
            try {
                // The source request is derived from the injected TargetApp, which ties signups to
                // the app flavor without any argument from the caller.
                val sourceRequest = targetApp.toSourceRequestNetworkModel()
                val request = form.toNetworkModel()
                unauthorizedApi.submitSignupForm(
                    sourceRequest = sourceRequest,
                    action = preferences.get(appsflyerActionKey),
                    promoCode = preferences.get(appsflyerPromoCodeKey),
                    uid = preferences.get(appsflyerUidKey),
                    cid = preferences.get(appsflyerCidKey),
                    source = AF_DEVICE_ANDROID,
                    fields = request,
                ).toDomainModel()
            } catch (e: ApiError) {
                // Same pattern as the basic registration submit, but mapRegistrationError is used:
                // a mapped error replaces the original ApiError, and null keeps the original.
                throw e.mapRegistrationError() ?: e
            }
        }
    }

    override suspend fun submitSumSubForm(): RegistrationFormStepResult {
        return withContext(Dispatchers.IO) {
            // This submits no form fields, only the session's SumSub step, and maps the response
            // to the next step result.
            authorizedApi.submitSumSubForm().toDomainModel()
        }
    }

    private companion object {
        /**
         * Every submit that carries attribution sends this value as source.
         */
        const val AF_DEVICE_ANDROID = "app_android"
    }
}
