/*
 * Returns the generated serializer singleton for UploadDocumentInfoResponse, the same instance on
 * each call, without allocating anything.
 */
package com.garmetor.common.feature.auth.data.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class UploadDocumentInfoResponseSerializerProvider {

	@NotNull
	public final KSerializer serializer() {
		return UploadDocumentInfoResponse.$serializer.INSTANCE;
	}
}
