/*
 * Returns the generated serializer singleton for VerificationAltAuthModel, so every caller shares
 * the same instance.
 */
package com.garmetor.common.feature.auth.data.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class VerificationAltAuthModelSerializerProvider {

	@NotNull
	public final KSerializer serializer() {
		return VerificationAltAuthModel.$serializer.INSTANCE;
	}
}
