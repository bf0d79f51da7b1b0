/*
 * Returns the generated serializer singleton for UserResponse instead of building a new serializer
 * per call.
 */
package com.garmetor.common.feature.auth.data.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class UserResponseSerializerProvider {

	@NotNull
	public final KSerializer serializer() {
		return UserResponse.$serializer.INSTANCE;
	}
}
