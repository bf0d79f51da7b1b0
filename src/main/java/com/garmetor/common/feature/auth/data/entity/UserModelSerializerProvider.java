/*
 * Returns the generated serializer singleton for UserModel, so every caller gets one shared
 * instance.
 */
package com.garmetor.common.feature.auth.data.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class UserModelSerializerProvider {

	@NotNull
	public final KSerializer serializer() {
		return UserModel.$serializer.INSTANCE;
	}
}
