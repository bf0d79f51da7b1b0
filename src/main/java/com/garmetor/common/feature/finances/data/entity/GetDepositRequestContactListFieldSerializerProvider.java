/*
 * Returns the generated serializer singleton for the Field type nested four levels inside
 * GetDepositRequestResponse, shared by every caller.
 */
package com.garmetor.common.feature.finances.data.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class GetDepositRequestContactListFieldSerializerProvider {

	@NotNull
	public final KSerializer serializer() {
		return GetDepositRequestResponse.LocalResponse.ContactListResponse.Field.$serializer.INSTANCE;
	}
}
