/*
 * Returns the $serializer INSTANCE of UploadDocumentInfoResponse, one shared singleton, with no
 * state held by this class.
 */
package com.garmetor.common.feature.finances.data.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class UploadDocumentInfoResponseSerializerHolder {
    @NotNull
    public final KSerializer serializer() {
        return UploadDocumentInfoResponse.$serializer.INSTANCE;
    }
}
