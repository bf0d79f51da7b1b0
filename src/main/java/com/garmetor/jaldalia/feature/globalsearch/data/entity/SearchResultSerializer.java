/*
 * Returns the kotlinx.serialization KSerializer for SearchResult, read from the INSTANCE field of
 * its nested $serializer class; no state is kept.
 */
package com.garmetor.jaldalia.feature.globalsearch.data.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class SearchResultSerializer {
    public SearchResultSerializer() {
    }

    @NotNull
    public final KSerializer serializer() {
        return SearchResult.$serializer.INSTANCE;
    }
}
