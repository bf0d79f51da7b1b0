/*
 * Models the conditions for trading activation, each with its own completed flag; availability is
 * derived from all of them together.
 */
package com.garmetor.jaldalia.feature.account.domain.entity

import androidx.compose.runtime.Immutable

@Immutable
data class TradingActivationAvailability(
	val conditions: List<Condition>,
) {
	/**
	 * Computed once at construction, not on each read; an empty conditions list yields true
	 * because all() returns true for no elements.
	 */
	val isAvailable: Boolean = conditions.all { it.completed }

	@Immutable
	sealed interface Condition {
		val completed: Boolean

		@Immutable
		data class Username(override val completed: Boolean) : Condition

		/**
		 * minValue is a String, so no numeric check happens here; completed comes from the caller.
		 */
		@Immutable
		data class MinBalance(val minValue: String, override val completed: Boolean) : Condition

		@Immutable
		data class Survey(override val completed: Boolean) : Condition

		@Immutable
		data class ProfileVerification(override val completed: Boolean) : Condition
	}
}
