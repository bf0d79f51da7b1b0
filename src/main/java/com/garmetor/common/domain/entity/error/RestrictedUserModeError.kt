/*
 * Shared ApiError constants: one onboarding access restriction and one access denial, each
 * identified by a code string.
 */
package com.garmetor.common.domain.entity.error

import com.garmetor.core.domain.entity.ApiError

val restrictedUserModeError =
    ApiError.OnboardingAccessRestriction("USER_MODE_RESTRICTION", null, null, null)

val noAccountsError =
    ApiError.AccessDenied("NO_ACCOUNTS_RESTRICTION", null, null, null)
