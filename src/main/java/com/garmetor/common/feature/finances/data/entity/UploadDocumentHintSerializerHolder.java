/*
 * Returns the $serializer singleton of Hint, nested in UploadDocumentInfoResponse, unchanged and
 * shared on every call.
 */
package com.garmetor.common.feature.finances.data.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class UploadDocumentHintSerializerHolder {
    @NotNull
    public final KSerializer serializer() {
        return UploadDocumentInfoResponse.Hint.$serializer.INSTANCE;
    }
}
