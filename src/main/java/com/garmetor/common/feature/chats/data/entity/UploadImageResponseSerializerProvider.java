/*
 * Returns the generated serializer singleton for UploadImageResponse, the same object on each call
 * to serializer.
 */
package com.garmetor.common.feature.chats.data.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class UploadImageResponseSerializerProvider {

	@NotNull
	public final KSerializer serializer() {
		return UploadImageResponse.$serializer.INSTANCE;
	}
}
