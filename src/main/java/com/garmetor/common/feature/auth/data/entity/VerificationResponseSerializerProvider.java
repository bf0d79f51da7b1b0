/*
 * Returns the generated serializer singleton for VerificationResponse, so every caller receives
 * the same shared instance.
 */
package com.garmetor.common.feature.auth.data.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class VerificationResponseSerializerProvider {

	@NotNull
	public final KSerializer serializer() {
		return VerificationResponse.$serializer.INSTANCE;
	}
}
