package com.garmetor.common.feature.otp.data

import com.garmetor.common.feature.otp.domain.entity.OtpCredentials
import com.garmetor.common.feature.otp.domain.entity.OtpScheme
import com.garmetor.core.data.secureHashOf
import kotlin.time.Duration.Companion.seconds

/**
 * Suspends while the chosen API call runs. It throws for
 * OtpScheme.Authentication.Toggle.GoogleAuthenticator. Failures from the API call or the mapping
 * pass to the caller unchanged, because nothing here catches them.
 */
internal suspend fun requestOtpCredentials(
    scheme: OtpScheme,
    repository: OtpDataRepository,
    isResending: Boolean,
): OtpCredentials {
    // This when expression has no else branch, so it compiles only while it covers every OtpScheme
    // subtype; a new subtype needs a branch here. isResending matters only in the branches that
    // test it.
    return when (scheme) {
        is OtpScheme.Login.Email -> {
            // The Login branches map with scheme.key, while every other request branch passes the
            // whole scheme. The hash input is the key's toString form.
            repository
                .unauthorizedApi
                .getLoginEmailOtp(
                    scheme.key.value,
                    scheme.key.value.toString().secureHashOf()
                )
                .toDomainModel(scheme.key)
        }

        is OtpScheme.Login.Sms -> {
            repository
                .unauthorizedApi
                .getLoginSmsOtp(
                    scheme.key.value,
                    scheme.key.value.toString().secureHashOf()
                )
                .toDomainModel(scheme.key)
        }

        is OtpScheme.Login.Google -> {
            // Google login makes no request. It builds credentials locally with a fixed receiver
            // label and a 60-second timer, whatever isResending is.
            OtpCredentials(
                info = OtpCredentials.Info.MaskedReceiver("Google Authenticator"),
                timer = 60.seconds,
                scheme = scheme,
            )
        }

        is OtpScheme.EmailVerification -> {
            repository
                .authorizedApi
                .getVerificationEmailOtp(
                    scheme.key.value,
                    scheme.key.value.toString().secureHashOf()
                )
                .toDomainModel(scheme)
        }

        is OtpScheme.PasswordRecovery.Email -> {
            // Password recovery sends scheme.token.value as the first argument but hashes
            // scheme.key, so the two arguments come from different fields. isResending selects the
            // resend endpoint.
            if (isResending) {
                repository
                    .unauthorizedApi
                    .resendPasswordRecoveryEmailOtp(
                        scheme.token.value,
                        scheme.key.value.toString().secureHashOf()
                    )
                    .toDomainModel(scheme)
            } else {
                repository
                    .unauthorizedApi
                    .getPasswordRecoveryEmailOtp(
                        scheme.token.value,
                        scheme.key.value.toString().secureHashOf()
                    )
                    .toDomainModel(scheme)
            }
        }

        is OtpScheme.PasswordRecovery.Sms -> {
            if (isResending) {
                repository
                    .unauthorizedApi
                    .resendPasswordRecoveryPhoneOtp(
                        scheme.token.value,
                        scheme.key.value.toString().secureHashOf()
                    )
                    .toDomainModel(scheme)
            } else {
                repository
                    .unauthorizedApi
                    .getPasswordRecoveryPhoneOtp(
                        scheme.token.value,
                        scheme.key.value.toString().secureHashOf()
                    )
                    .toDomainModel(scheme)
            }
        }

        is OtpScheme.Registration.Email -> {
            // Here secureHashOf is applied to scheme.key.value directly, without the toString used
            // in the other key-based branches. Both the initial call and the resend call go
            // through unauthorizedApi.
            if (isResending) {
                repository
                    .unauthorizedApi
                    .resendRegistrationEmailOtp(
                        scheme.key.value,
                        scheme.key.value.secureHashOf()
                    )
                    .toDomainModel(scheme)
            } else {
                repository
                    .unauthorizedApi
                    .getRegistrationEmailOtp(
                        scheme.key.value,
                        scheme.key.value.secureHashOf()
                    )
                    .toDomainModel(scheme)
            }
        }

        is OtpScheme.Registration.Sms -> {
            // SMS registration calls authorizedApi with no arguments, so nothing from the scheme
            // reaches the request. The scheme is used only for mapping.
            if (isResending) {
                repository
                    .authorizedApi
                    .resendRegistrationSmsOtp()
                    .toDomainModel(scheme)
            } else {
                repository
                    .authorizedApi
                    .getRegistrationSmsOtp()
                    .toDomainModel(scheme)
            }
        }

        is OtpScheme.ProfileVerification.Email -> {
            repository
                .authorizedApi
                .getVerificationEmailOtp(
                    scheme.key.value,
                    scheme.key.value.toString().secureHashOf()
                )
                .toDomainModel(scheme)
        }

        is OtpScheme.PasswordChanging.Email -> {
            if (isResending) {
                repository
                    .authorizedApi
                    .getResendOtpValidation()
                    .toDomainModel(scheme)
            } else {
                repository
                    .authorizedApi
                    .getOtpValidation()
                    .toDomainModel(scheme)
            }
        }

        is OtpScheme.Authentication.Toggle.GoogleAuthenticator -> {
            // This branch always throws IllegalStateException through error, so callers must not
            // request credentials for the Google Authenticator toggle.
            error("no need to request otp for Google Authenticator")
        }

        is OtpScheme.Authentication.Toggle.Sms -> {
            // The toggle SMS and email requests take no arguments and ignore isResending.
            repository
                .authorizedApi
                .getAuthSms()
                .toDomainModel(scheme)
        }

        is OtpScheme.Authentication.Toggle.Email -> {
            repository
                .authorizedApi
                .getAuthEmail()
                .toDomainModel(scheme)
        }

        is OtpScheme.Authentication.Confirmation.Email -> {
            if (isResending) {
                repository
                    .authorizedApi
                    .getResendOtpValidation()
                    .toDomainModel(scheme)
            } else {
                repository
                    .authorizedApi
                    .getOtpValidation()
                    .toDomainModel(scheme)
            }
        }

        is OtpScheme.Authentication.Verification.GoogleAuthenticator -> {
            repository
                .authorizedApi
                .getVerificationEmailOtp(
                    scheme.key.value,
                    scheme.key.value.toString().secureHashOf()
                )
                .toDomainModel(scheme)
        }

        is OtpScheme.Authentication.Verification.Email -> {
            repository
                .authorizedApi
                .getVerificationEmailOtp(
                    scheme.key.value,
                    scheme.key.value.toString().secureHashOf()
                )
                .toDomainModel(scheme)
        }

        is OtpScheme.Authentication.Verification.Sms -> {
            // This branch and the user-data and profile phone branches all call
            // getVerificationPhoneOtp without arguments.
            repository
                .authorizedApi
                .getVerificationPhoneOtp()
                .toDomainModel(scheme)
        }

        is OtpScheme.UserDataChanging.Verification.Email -> {
            repository
                .authorizedApi
                .getVerificationEmailOtp(
                    scheme.key.value,
                    scheme.key.value.toString().secureHashOf()
                )
                .toDomainModel(scheme)
        }

        is OtpScheme.UserDataChanging.Verification.Phone -> {
            repository
                .authorizedApi
                .getVerificationPhoneOtp()
                .toDomainModel(scheme)
        }

        is OtpScheme.UserDataChanging.Confirmation -> {
            if (isResending) {
                repository
                    .authorizedApi
                    .getResendOtpValidation()
                    .toDomainModel(scheme)
            } else {
                repository
                    .authorizedApi
                    .getOtpValidation()
                    .toDomainModel(scheme)
            }
        }

        is OtpScheme.ProfileVerification.Phone -> {
            repository
                .authorizedApi
                .getVerificationPhoneOtp()
                .toDomainModel(scheme)
        }

        is OtpScheme.AccountWithdrawalConfirmation.Universal -> {
            // Withdrawal confirmation forwards method and type from the scheme as named arguments
            // and ignores isResending.
            repository
                .authorizedApi
                .getWithdrawalConfirmation(
                    method = scheme.method,
                    type = scheme.type,
                )
                .toDomainModel(scheme)
        }

        is OtpScheme.Authentication.FinancialAltAuth -> {
            // A when on a Boolean is exhaustive with true and false, so no else is needed. true
            // calls the resend endpoint and false calls the initial one.
            when (isResending) {
                true -> {
                    repository
                        .authorizedApi
                        .resendFinancialAltAuthOpt()
                        .toDomainModel(scheme)
                }
                false -> {
                    repository
                        .authorizedApi
                        .getFinancialAltAuthOpt()
                        .toDomainModel(scheme)
                }
            }
        }
    }
}
