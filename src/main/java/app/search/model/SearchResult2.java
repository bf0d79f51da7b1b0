/*
 * Root type for search results; it is serialized through SearchSerializer instead of a generated
 * serializer, and Companion hands that serializer to callers.
 */
package app.search.model;

import app.serialization.Serializable2;

import com.garmetor.jaldalia.feature.globalsearch.data.entity.SearchSerializer;

import org.jetbrains.annotations.NotNull;

/**
 * Результат поиска.
 */
@Serializable2(with = SearchSerializer.class)
public interface SearchResult2 {

    @NotNull
    SearchResultCompanion Companion = SearchResultCompanion.INSTANCE;
}
