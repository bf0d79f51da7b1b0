/*
 * Decides whether a verification may be resubmitted: only an Applied status with a known date
 * qualifies, and only once RESEND_INTERVAL_DAYS days have fully passed since it.
 */
@file:JvmName("VerificationKt")

package com.garmetor.common.feature.profile.domain.entity

import java.time.LocalDate
import java.time.Period

const val RESEND_INTERVAL_DAYS = 30

fun Verification.Status.isResendAvailable(): Boolean {
    val applicationDate = (this as? Verification.Status.Applied)?.applicationDate
    return applicationDate != null
        && LocalDate.now() > applicationDate.plus(Period.ofDays(RESEND_INTERVAL_DAYS))
}
