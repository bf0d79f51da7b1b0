/*
 * Returns the generated serializer singleton for PasswordRecoveryResponse, so every caller shares
 * the same instance.
 */
package com.garmetor.common.feature.auth.data.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class PasswordRecoveryResponseSerializerProvider {

	@NotNull
	public final KSerializer serializer() {
		return PasswordRecoveryResponse.$serializer.INSTANCE;
	}
}
