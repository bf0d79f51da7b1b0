/*
 * Returns the generated serializer singleton for SecurityUserModel instead of creating a new
 * serializer per call.
 */
package com.garmetor.common.feature.auth.data.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class SecurityUserModelSerializerProvider {

	@NotNull
	public final KSerializer serializer() {
		return SecurityUserModel.$serializer.INSTANCE;
	}
}
