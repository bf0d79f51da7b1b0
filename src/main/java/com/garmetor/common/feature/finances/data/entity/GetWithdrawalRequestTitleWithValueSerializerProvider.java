/*
 * Returns the generated serializer singleton for TitleWithValue, nested inside
 * RateCommissionResponse of the withdrawal request response, the same object on each call.
 */
package com.garmetor.common.feature.finances.data.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class GetWithdrawalRequestTitleWithValueSerializerProvider {

	@NotNull
	public final KSerializer serializer() {
		return GetWithdrawalRequestResponse.LocalResponse.RateCommissionResponse.TitleWithValue.$serializer.INSTANCE;
	}
}
