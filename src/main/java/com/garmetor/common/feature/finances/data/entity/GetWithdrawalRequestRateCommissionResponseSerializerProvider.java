/*
 * Returns the generated serializer singleton for RateCommissionResponse nested in
 * GetWithdrawalRequestResponse.LocalResponse, so no new serializer is built per call.
 */
package com.garmetor.common.feature.finances.data.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class GetWithdrawalRequestRateCommissionResponseSerializerProvider {

	@NotNull
	public final KSerializer serializer() {
		return GetWithdrawalRequestResponse.LocalResponse.RateCommissionResponse.$serializer.INSTANCE;
	}
}
