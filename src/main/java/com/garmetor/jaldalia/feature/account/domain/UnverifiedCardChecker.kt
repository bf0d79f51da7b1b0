/*
 * Returns true when at least one card in the verification info is unverified; an empty card list
 * gives false.
 */
package com.garmetor.jaldalia.feature.account.domain

import com.garmetor.common.domain.entity.VerificationInfo

internal class UnverifiedCardChecker : suspend (VerificationInfo) -> Boolean {

    override suspend operator fun invoke(verificationInfo: VerificationInfo): Boolean =
        verificationInfo.cards.any { it.isVerified.not() }
}
