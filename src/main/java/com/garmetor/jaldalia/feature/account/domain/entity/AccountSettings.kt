/*
 * Pairs an account with one of five setting kinds; @Immutable lets Compose treat it as stable.
 */
package com.garmetor.jaldalia.feature.account.domain.entity

import androidx.compose.runtime.Immutable

@Immutable
data class AccountSettings(
	val account: Account,
	val type: Type,
) {

	enum class Type {
		Leverage,
		TraderPassword,
		Name,
		InvestorPassword,
		PhonePassword,
	}
}
