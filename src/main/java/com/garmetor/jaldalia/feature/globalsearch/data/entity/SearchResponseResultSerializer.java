/*
 * Returns the KSerializer for the nested type SearchResponse.Result, read from its $serializer
 * INSTANCE field; the class keeps no state of its own.
 */
package com.garmetor.jaldalia.feature.globalsearch.data.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class SearchResponseResultSerializer {
    public SearchResponseResultSerializer() {
    }

    @NotNull
    public final KSerializer serializer() {
        return SearchResponse.Result.$serializer.INSTANCE;
    }
}
