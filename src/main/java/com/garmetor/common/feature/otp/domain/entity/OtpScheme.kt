/*
 * Models every one-time-password flow as a closed hierarchy: sign-in, registration, password
 * recovery, authentication settings, withdrawals, profile and data changes, and password changes.
 * Each variant carries a SessionKey, and the declared type of that key limits which identifier the
 * flow can be built with. Because the hierarchy is sealed, a `when` over it can be exhaustive.
 * @Immutable tells Compose that instances do not change after construction, so they can be passed
 * to composables as stable values.
 */
package com.garmetor.common.feature.otp.domain.entity

import androidx.compose.runtime.Immutable

@Immutable
sealed interface OtpScheme {
    /**
     * Subtypes narrow this type where a flow needs a specific identifier, so a wrong kind of key
     * is rejected at compile time.
     */
    val key: SessionKey

    sealed interface SessionKey {
        /**
         * Inline value classes are represented by the bare value where their own type is used, but
         * boxed when held as SessionKey.
         */
        @JvmInline
        value class UserId(val value: Long) : SessionKey

        @JvmInline
        value class RegistrationSession(val value: String) : SessionKey

        @JvmInline
        value class RecoveryToken(val value: String) : SessionKey

        /**
         * Singleton marking a flow that needs no identifier; most variants below default to it.
         */
        data object Empty : SessionKey
    }

    sealed interface Login : OtpScheme {
        data class Email(override val key: SessionKey.UserId) : Login

        data class Sms(override val key: SessionKey.UserId) : Login

        data class Google(override val key: SessionKey.UserId) : Login
    }

    sealed interface Registration : OtpScheme {
        data class Email(override val key: SessionKey.RegistrationSession) : Registration

        /**
         * A singleton whose key is fixed to Empty, so no identifier can be supplied for this flow.
         */
        data object Sms : Registration {
            override val key: SessionKey.Empty = SessionKey.Empty
        }
    }

    sealed interface PasswordRecovery : OtpScheme {
        /**
         * The narrowing lets code holding any PasswordRecovery read the user id without a cast.
         */
        override val key: SessionKey.UserId
        val token: SessionKey.RecoveryToken

        data class Email(override val key: SessionKey.UserId, override val token: SessionKey.RecoveryToken) : PasswordRecovery

        data class Sms(override val key: SessionKey.UserId, override val token: SessionKey.RecoveryToken) : PasswordRecovery
    }

    sealed interface Authentication : OtpScheme {
        sealed interface Verification: Authentication {
            /**
             * Unlike the Email and GoogleAuthenticator variants, this accepts any SessionKey kind.
             */
            data class Sms(override val key: SessionKey = SessionKey.Empty) : Verification
            data class Email(override val key: SessionKey.UserId) : Verification
            data class GoogleAuthenticator(override val key: SessionKey.UserId) : Verification
        }

        sealed interface Confirmation : Authentication {
            data class Email(override val key: SessionKey = SessionKey.Empty) : Confirmation
        }

        sealed interface Toggle: Authentication {
            val operation: Operation

            /**
             * Carries the direction of the switch, so one variant per channel covers both enabling
             * and disabling it.
             */
            enum class Operation { On, Off }

            data class Sms(override val key: SessionKey = SessionKey.Empty, override val operation: Operation) : Toggle
            data class Email(override val key: SessionKey = SessionKey.Empty, override val operation: Operation) : Toggle
            data class GoogleAuthenticator(override val key: SessionKey = SessionKey.Empty, override val operation: Operation) : Toggle
        }

        data class FinancialAltAuth(
            override val key: SessionKey = SessionKey.Empty,
            val type: String,
        ) : Authentication
    }

    sealed interface AccountWithdrawalConfirmation : OtpScheme {
        data class Universal(
            override val key: SessionKey = SessionKey.Empty,
            val method: String,
            val type: String?,
            val isCrypto: Boolean = false,
        ) : AccountWithdrawalConfirmation
    }

    data class EmailVerification(override val key: SessionKey.UserId) : OtpScheme

    sealed interface ProfileVerification : OtpScheme {
        data class Email(override val key: SessionKey.UserId) : ProfileVerification
        data class Phone(override val key: SessionKey = SessionKey.Empty) : ProfileVerification
    }

    sealed interface UserDataChanging : OtpScheme {
        sealed interface Verification : UserDataChanging {
            data class Phone(override val key: SessionKey = SessionKey.Empty) : Verification
            data class Email(override val key: SessionKey.UserId) : Verification
        }

        sealed interface Confirmation : UserDataChanging {
            data class Email(override val key: SessionKey = SessionKey.Empty) : Confirmation
        }
    }

    sealed interface PasswordChanging : OtpScheme {
        /**
         * Keeps the general SessionKey type, so Email may carry any key kind.
         */
        override val key: SessionKey

        data class Email(override val key: SessionKey = SessionKey.Empty) : PasswordChanging
    }
}
