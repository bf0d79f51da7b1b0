/*
 * Returns the generated serializer singleton for the outer GetAccountsGetListResponse type, the
 * same instance on every call.
 */
package com.garmetor.common.feature.finances.data.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class GetAccountsGetListResponseSerializerProvider {

	@NotNull
	public final KSerializer serializer() {
		return GetAccountsGetListResponse.$serializer.INSTANCE;
	}
}
