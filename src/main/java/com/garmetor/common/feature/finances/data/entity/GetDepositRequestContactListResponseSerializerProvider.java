/*
 * Returns the generated serializer singleton for ContactListResponse nested in
 * GetDepositRequestResponse.LocalResponse, the same object on every call to serializer.
 */
package com.garmetor.common.feature.finances.data.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class GetDepositRequestContactListResponseSerializerProvider {

	@NotNull
	public final KSerializer serializer() {
		return GetDepositRequestResponse.LocalResponse.ContactListResponse.$serializer.INSTANCE;
	}
}
