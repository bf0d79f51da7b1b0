/*
 * Enumerates how a finances flow can end: dismissed, or requesting the profile or its
 * verification.
 */
package com.garmetor.common.feature.finances.routing

enum class FinancesFlowResult {
    Dismissed,
    ProfileRequested,
    VerifyProfileRequested,
}
