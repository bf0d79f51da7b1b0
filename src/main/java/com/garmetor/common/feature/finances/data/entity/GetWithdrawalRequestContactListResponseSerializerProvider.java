/*
 * Returns the generated serializer singleton for ContactListResponse nested in
 * GetWithdrawalRequestResponse.LocalResponse, the same object on every call to serializer.
 */
package com.garmetor.common.feature.finances.data.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class GetWithdrawalRequestContactListResponseSerializerProvider {

	@NotNull
	public final KSerializer serializer() {
		return GetWithdrawalRequestResponse.LocalResponse.ContactListResponse.$serializer.INSTANCE;
	}
}
