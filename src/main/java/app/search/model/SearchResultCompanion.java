/*
 * Singleton that supplies the serializer for SearchResult2; serializer() returns the shared
 * SearchSerializer.INSTANCE on every call instead of building a new one.
 */
package app.search.model;

import com.garmetor.jaldalia.feature.globalsearch.data.entity.SearchSerializer;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

/**
 * Компаньон [SearchResult2], отдающий его сериализатор.
 */
public final class SearchResultCompanion {

    public static final SearchResultCompanion INSTANCE = new SearchResultCompanion();

    public SearchResultCompanion() {
    }

    @NotNull
    public final KSerializer serializer() {
        return SearchSerializer.INSTANCE;
    }
}
