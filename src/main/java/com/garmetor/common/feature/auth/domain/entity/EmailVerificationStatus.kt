/*
 * Pairs a verification flag with an email address that may be null.
 */
package com.garmetor.common.feature.auth.domain.entity

data class EmailVerificationStatus(val isVerified: Boolean, val email: String?)
