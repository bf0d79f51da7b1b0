/*
 * Returns the generated serializer singleton for InformationResponse nested in
 * GetWithdrawalRequestResponse.LocalResponse, handing every caller one shared instance.
 */
package com.garmetor.common.feature.finances.data.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class GetWithdrawalRequestInformationResponseSerializerProvider {

	@NotNull
	public final KSerializer serializer() {
		return GetWithdrawalRequestResponse.LocalResponse.InformationResponse.$serializer.INSTANCE;
	}
}
