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

		companion object {
			/**
			 * The category of a server type code ("mt4_ecn", "ct_classic"): the platform by its prefix,
			 * the first known type word in it, else Unknown; null for a platform the app doesn't offer.
			 */
			fun of(code: String, mode: Account.Mode): Category? {
				val platform = when {
					code.contains("mt4") -> Platform.MetaTrader4
					code.contains("mt5") -> Platform.MetaTrader5
					code.contains("ct") -> Platform.CTrader
					else -> return null
				}
				val type = when {
					code.contains("ecn") -> Type.Ecn
					code.contains("cent") -> Type.Cent
					code.contains("classic") || code.contains("live") || code.contains("cls") -> Type.Classic
					code.contains("best") -> Type.Best
					else -> Type.Unknown
				}
				return Category(TypeCode(code), platform, type, mode)
			}
		}
	}
	
	@JvmInline
	value class TypeCode(val value: String)
}
