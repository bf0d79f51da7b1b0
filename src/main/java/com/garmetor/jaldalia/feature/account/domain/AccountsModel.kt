package com.garmetor.jaldalia.feature.account.domain

/**
 * Country codes whose users never get the unverified-card banner.
 */
internal val alwaysVerifiedCardCountries: Set<String> = setOf("IR")
