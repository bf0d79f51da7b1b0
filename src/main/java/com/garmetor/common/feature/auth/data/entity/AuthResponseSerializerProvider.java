/*
 * Returns the generated serializer singleton for AuthResponse, the same object on every call.
 */
package com.garmetor.common.feature.auth.data.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class AuthResponseSerializerProvider {

	@NotNull
	public final KSerializer serializer() {
		return AuthResponse.$serializer.INSTANCE;
	}
}
