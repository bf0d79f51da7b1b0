/*
 * Returns the generated serializer singleton for GetAffiliateHoldInformationResponse, so every
 * caller shares one instance instead of building another serializer.
 */
package com.garmetor.common.feature.finances.data.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class GetAffiliateHoldInformationResponseSerializerProvider {

	@NotNull
	public final KSerializer serializer() {
		return GetAffiliateHoldInformationResponse.$serializer.INSTANCE;
	}
}
