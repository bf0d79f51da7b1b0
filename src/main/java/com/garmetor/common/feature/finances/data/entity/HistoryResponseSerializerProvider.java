/*
 * Returns the generated serializer singleton for HistoryResponse, so every caller shares one
 * instance instead of a new one.
 */
package com.garmetor.common.feature.finances.data.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class HistoryResponseSerializerProvider {

	@NotNull
	public final KSerializer serializer() {
		return HistoryResponse.$serializer.INSTANCE;
	}
}
