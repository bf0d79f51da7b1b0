/*
 * Reads isFinancialAltAuthEnabled from a verification, and the result is null when the
 * verification itself is null.
 */
package com.garmetor.common.feature.profile.domain.entity

import com.garmetor.common.feature.profile.domain.entity.Verification

internal fun financialAltAuthEnabled(verification: Verification?): Boolean? {
    return verification?.isFinancialAltAuthEnabled
}
