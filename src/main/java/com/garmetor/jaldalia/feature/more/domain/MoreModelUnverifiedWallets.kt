/*
 * Reports whether any card is unverified; an empty card list gives false.
 */
package com.garmetor.jaldalia.feature.more.domain

import com.garmetor.common.domain.entity.VerificationInfo

internal fun VerificationInfo.hasUnverifiedWallets() = cards.any { !it.isVerified }
