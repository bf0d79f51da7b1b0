@file:JvmName("OtpViewModelKt")

package com.garmetor.common.feature.otp.ui

private const val OTP_FETCHING_ERROR_CODE: String = "NOT_WORK_OTP"

/**
 * Removes every span from '<' to the next '>', e.g. "<b>Code</b> sent" becomes "Code sent";
 * entities such as &amp; stay.
 */
internal fun String.stripHtmlTags(): String {
    return this.replace("<[^>]*>".toRegex(), "")
}

private const val ACCESS_RESTRICTED_ERROR_CODE: String = "ACCESS_RESTRICTED"

public const val LIMIT_ATTEMPT_CODE_EXCEEDED_ERROR: String = "LIMIT_ATTEMPT_CODE_EXCEEDED"

public const val LIMIT_RESEND_CODE_EXCEEDED_ERROR: String = "LIMIT_RESEND_CODE_EXCEEDED"
