/*
 * Returns the VerificationStatus serializer by reading the Lazy in serializerLazy, which creates
 * the value on first access.
 */
package com.garmetor.common.feature.finances.data.entity;

import kotlin.Lazy;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class VerificationStatusSerializerProvider {

	@NotNull
	public final KSerializer serializer() {
		return (KSerializer) ((Lazy) VerificationStatus.serializerLazy).getValue();
	}
}
