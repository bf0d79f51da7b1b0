package com.garmetor.common.feature.finances.domain.transfer.affiliate

/**
 * Code that matches an error against this constant breaks if its exact text changes.
 */
const val NOT_ACTIVE_REFERRAL_ERROR_CODE = "REFERRAL_MAIN_ACCOUNT_NOT_ACTIVE"
