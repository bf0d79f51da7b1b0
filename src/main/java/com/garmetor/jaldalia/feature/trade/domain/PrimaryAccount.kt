/*
 * Picks the first account flagged primary, or null when none is.
 */
package com.garmetor.jaldalia.feature.trade.domain

import com.garmetor.jaldalia.feature.account.domain.entity.Account

internal fun List<Account>.findPrimaryAccount() = find { it.isPrimary }
