/*
 * Returns the generated serializer singleton for GetInternalTransferInfoResponse, the same object
 * on every call without extra allocation.
 */
package com.garmetor.common.feature.finances.data.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class GetInternalTransferInfoResponseSerializerProvider {

	@NotNull
	public final KSerializer serializer() {
		return GetInternalTransferInfoResponse.$serializer.INSTANCE;
	}
}
