/*
 * Returns the generated serializer singleton for TitleWithValue, nested inside
 * RateCommissionResponse of the deposit request response, the same object each call.
 */
package com.garmetor.common.feature.finances.data.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class GetDepositRequestTitleWithValueSerializerProvider {

	@NotNull
	public final KSerializer serializer() {
		return GetDepositRequestResponse.LocalResponse.RateCommissionResponse.TitleWithValue.$serializer.INSTANCE;
	}
}
