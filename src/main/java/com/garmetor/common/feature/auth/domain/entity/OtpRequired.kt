/*
 * Unchecked exception that hands an OtpScheme to whoever catches it.
 */
package com.garmetor.common.feature.auth.domain.entity

import com.garmetor.common.feature.otp.domain.entity.OtpScheme

data class OtpRequired(val scheme: OtpScheme) : RuntimeException()
