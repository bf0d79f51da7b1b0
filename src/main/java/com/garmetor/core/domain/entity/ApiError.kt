/*
 * Models failures reported by a remote API as throwable error types, one nested data class per
 * case. Every subclass narrows code to a non-null String but keeps title, description and result
 * nullable. Only Generic carries a payload, and only LoginCooldown carries an extra field. Callers
 * tell the cases apart by type, using is checks or when branches, and BlockingError picks out a
 * subset of them.
 */
package com.garmetor.core.domain.entity

import java.io.IOException

/**
 * Because the class extends IOException, these errors can travel through code that only declares
 * or catches IOException. No message goes to the superclass constructor, so message stays null and
 * the details live only in the four properties.
 */
public abstract class ApiError(
    public open val code: String?,
    public open val title: String?,
    public open val description: String?,
    public open val result: String?,
) : IOException() {
    /**
     * Only Generic overrides payload. Every other subclass reports this empty map. The map is
     * star-projected, so readers must cast its keys and values themselves.
     */
    public open val payload: Map<*, *> = emptyMap<Any, Any>()

    /**
     * Since payload is a constructor property here, it takes part in equals, hashCode, copy and
     * toString. Two Generic errors with equal fields compare equal even if they were thrown from
     * different places, because the stack trace is not part of data class equality.
     */
    public data class Generic(
        override val code: String,
        override val title: String?,
        override val description: String?,
        override val result: String?,
        override val payload: Map<*, *> = emptyMap<Any, Any>(),
    ) : ApiError(code, title, description, result)

    public data class UnexpectedResponseCode(
        override val code: String,
        override val title: String?,
        override val description: String?,
        override val result: String?,
    ) : ApiError(code = code, title = title, description = description, result = result)

    /**
     * SessionTimeOut, SessionExpired, AccessDenied and OnboardingAccessRestriction are the only
     * subclasses that also implement BlockingError. An `is BlockingError` check matches exactly
     * these four.
     */
    public data class SessionTimeOut(
        override val code: String,
        override val title: String?,
        override val description: String?,
        override val result: String?,
    ) : ApiError(code = code, title = title, description = description, result = result), BlockingError

    public data class SessionExpired(
        override val code: String,
        override val title: String?,
        override val description: String?,
        override val result: String?,
    ) : ApiError(code = code, title = title, description = description, result = result), BlockingError

    public data class AccessDenied(
        override val code: String,
        override val title: String?,
        override val description: String?,
        override val result: String?,
    ) : ApiError(code = code, title = title, description = description, result = result), BlockingError

    /**
     * This is the only subclass with a field beyond the base ones. cooldownSeconds is nullable, so
     * callers must handle a cooldown with no duration.
     */
    public data class LoginCooldown(
        override val code: String,
        override val title: String?,
        override val description: String?,
        override val result: String?,
        public val cooldownSeconds: Long?,
    ) : ApiError(code = code, title = title, description = description, result = result)

    public data class OnboardingAccessRestriction(
        override val code: String,
        override val title: String?,
        override val description: String?,
        override val result: String?,
    ) : ApiError(code = code, title = title, description = description, result = result), BlockingError

    /**
     * This and the following subclasses carry only the base fields and differ solely by type.
     */
    public data class UsernameAlreadyFilled(
        override val code: String,
        override val title: String?,
        override val description: String?,
        override val result: String?,
    ) : ApiError(code = code, title = title, description = description, result = result)

    public data class InternalTransferBlock(
        override val code: String,
        override val title: String?,
        override val description: String?,
        override val result: String?,
    ) : ApiError(code = code, title = title, description = description, result = result)

    public data class SumsubUnavailable(
        override val code: String,
        override val title: String?,
        override val description: String?,
        override val result: String?,
    ) : ApiError(code = code, title = title, description = description, result = result)

    public data class AffiliateTransferUnavailable(
        override val code: String,
        override val title: String?,
        override val description: String?,
        override val result: String?,
    ) : ApiError(code = code, title = title, description = description, result = result)

    public data class WithdrawalBlock(
        override val code: String,
        override val title: String?,
        override val description: String?,
        override val result: String?,
    ) : ApiError(code = code, title = title, description = description, result = result)

    public data class BadPaymentMethod(
        override val code: String,
        override val title: String?,
        override val description: String?,
        override val result: String?,
    ) : ApiError(code = code, title = title, description = description, result = result)

    /**
     * Like its siblings, this class makes code non-null. Code that reads it through an ApiError
     * reference still sees String?, so a null check or cast is needed there.
     */
    public data class RequestLimitExceeded(
        override val code: String,
        override val title: String?,
        override val description: String?,
        override val result: String?,
    ) : ApiError(code = code, title = title, description = description, result = result)
}
