package com.garmetor.common.feature.auth.domain.entity

import app.auth.keys.AuthKey

/**
 * Equality compares only the scheme, so two throws with equal schemes are equal.
 */
data class OtpRequired(val scheme: AuthKey) : RuntimeException()
