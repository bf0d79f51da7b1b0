/*
 * Returns the generated serializer singleton for RatesResponse, nested inside
 * RateCommissionResponse of the withdrawal request response, shared by all callers.
 */
package com.garmetor.common.feature.finances.data.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class GetWithdrawalRequestRatesResponseSerializerProvider {

	@NotNull
	public final KSerializer serializer() {
		return GetWithdrawalRequestResponse.LocalResponse.RateCommissionResponse.RatesResponse.$serializer.INSTANCE;
	}
}
