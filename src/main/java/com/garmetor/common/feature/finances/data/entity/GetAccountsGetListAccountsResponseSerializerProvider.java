/*
 * Returns the generated serializer singleton for the nested
 * GetAccountsGetListResponse.AccountsResponse type, shared by every caller without new allocation.
 */
package com.garmetor.common.feature.finances.data.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class GetAccountsGetListAccountsResponseSerializerProvider {

	@NotNull
	public final KSerializer serializer() {
		return GetAccountsGetListResponse.AccountsResponse.$serializer.INSTANCE;
	}
}
