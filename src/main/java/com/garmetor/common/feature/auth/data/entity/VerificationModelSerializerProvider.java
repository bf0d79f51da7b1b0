/*
 * Returns the generated serializer singleton for VerificationModel instead of creating a new
 * serializer per call.
 */
package com.garmetor.common.feature.auth.data.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class VerificationModelSerializerProvider {

	@NotNull
	public final KSerializer serializer() {
		return VerificationModel.$serializer.INSTANCE;
	}
}
