/*
 * Returns the generated serializer singleton for InformationResponse nested in
 * GetDepositRequestResponse.LocalResponse, handing every caller one shared instance.
 */
package com.garmetor.common.feature.finances.data.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class GetDepositRequestInformationResponseSerializerProvider {

	@NotNull
	public final KSerializer serializer() {
		return GetDepositRequestResponse.LocalResponse.InformationResponse.$serializer.INSTANCE;
	}
}
