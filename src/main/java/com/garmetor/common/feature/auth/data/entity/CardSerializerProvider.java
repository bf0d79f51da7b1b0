/*
 * Returns the generated serializer singleton for Card, handing out one shared instance to every
 * caller.
 */
package com.garmetor.common.feature.auth.data.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class CardSerializerProvider {

	@NotNull
	public final KSerializer serializer() {
		return Card.$serializer.INSTANCE;
	}
}
