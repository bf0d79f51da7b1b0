/*
 * Returns the generated serializer singleton for the nested VerificationAltAuthModel.Availability
 * type, the same object on every call.
 */
package com.garmetor.common.feature.auth.data.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class VerificationAltAuthAvailabilitySerializerProvider {

	@NotNull
	public final KSerializer serializer() {
		return VerificationAltAuthModel.Availability.$serializer.INSTANCE;
	}
}
