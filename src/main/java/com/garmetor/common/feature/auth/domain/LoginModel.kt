package com.garmetor.common.feature.auth.domain

private const val PUSH_NOTIFICATIONS_PERMISSION_COOLDOWN_DAYS = 5

/**
 * Number of characters a PIN code holds.
 */
const val PIN_CODE_SIZE = 4
/**
 * Number of PIN login attempts allowed.
 */
const val PIN_CODE_LOGIN_ATTEMPTS = 5
