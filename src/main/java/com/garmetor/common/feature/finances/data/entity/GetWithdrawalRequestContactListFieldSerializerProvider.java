/*
 * Returns the generated serializer singleton for the Field type nested four levels inside
 * GetWithdrawalRequestResponse, shared by every caller.
 */
package com.garmetor.common.feature.finances.data.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class GetWithdrawalRequestContactListFieldSerializerProvider {

	@NotNull
	public final KSerializer serializer() {
		return GetWithdrawalRequestResponse.LocalResponse.ContactListResponse.Field.$serializer.INSTANCE;
	}
}
