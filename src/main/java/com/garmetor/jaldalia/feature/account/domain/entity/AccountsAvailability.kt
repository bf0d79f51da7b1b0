package com.garmetor.jaldalia.feature.account.domain.entity

import androidx.compose.runtime.Immutable

@Immutable
data class AccountsAvailability(
	val demo: Availability = Availability(),
	val real: Availability = Availability(),
) {
	/**
	 * Defaults mean zero count, zero limit and no platforms offered.
	 */
	@Immutable
	data class Availability(
		val count: Int = 0,
		val limit: Int = 0,
		val available: Map<Category.Platform, List<Category>> = emptyMap(),
	)

	/**
	 * The private constructor means no code outside this class can create a Category.
	 */
	@Immutable
	data class Category private constructor(
		val code: TypeCode,
		val platform: Platform,
		val type: Type,
		val mode: Account.Mode,
	) {

		enum class Platform {
			MetaTrader4,
			MetaTrader5,
			CTrader,
		}

		enum class Type {
			Ecn,
			Classic,
			Cent,
			Best,
			Unknown,
		}
	}
	
	@JvmInline
	value class TypeCode(val value: String)
}
