/*
 * Tells whether a submitted verification may be sent again.
 */
@file:JvmName("VerificationKt")

package com.garmetor.jaldalia.feature.profile.domain.entity

import java.time.LocalDate
import java.time.Period

const val RESEND_INTERVAL_DAYS = 30
/**
 * False for NotSent or a null date. Day 30 after applying gives false; day 31 gives true.
 */
fun Verification.Status.isResendAvailable() =
    this is Verification.Status.Applied &&
        applicationDate?.let { LocalDate.now() > it.plus(Period.ofDays(RESEND_INTERVAL_DAYS)) } == true
