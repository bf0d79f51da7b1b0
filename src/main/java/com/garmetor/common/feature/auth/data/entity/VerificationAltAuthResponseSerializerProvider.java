/*
 * Returns the generated serializer singleton for VerificationAltAuthResponse, handing out one
 * shared object without allocating a new serializer.
 */
package com.garmetor.common.feature.auth.data.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class VerificationAltAuthResponseSerializerProvider {

	@NotNull
	public final KSerializer serializer() {
		return VerificationAltAuthResponse.$serializer.INSTANCE;
	}
}
