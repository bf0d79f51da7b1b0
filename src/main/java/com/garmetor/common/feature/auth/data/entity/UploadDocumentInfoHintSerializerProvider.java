/*
 * Returns the generated serializer singleton for the nested UploadDocumentInfoResponse.Hint type,
 * shared by every caller of serializer.
 */
package com.garmetor.common.feature.auth.data.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class UploadDocumentInfoHintSerializerProvider {

	@NotNull
	public final KSerializer serializer() {
		return UploadDocumentInfoResponse.Hint.$serializer.INSTANCE;
	}
}
