/*
 * Returns the generated serializer singleton for AuthModel instead of building a new serializer
 * per call.
 */
package com.garmetor.common.feature.auth.data.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class AuthModelSerializerProvider {

	@NotNull
	public final KSerializer serializer() {
		return AuthModel.$serializer.INSTANCE;
	}
}
