/*
 * Returns the generated serializer singleton for GetDepositResultResponse, so every caller shares
 * one instance instead of a new serializer.
 */
package com.garmetor.common.feature.finances.data.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class GetDepositResultResponseSerializerProvider {

	@NotNull
	public final KSerializer serializer() {
		return GetDepositResultResponse.$serializer.INSTANCE;
	}
}
