/*
 * Stands for a search that found nothing, as one shared SearchResult2 value that equals any other
 * EmptySearchResult, always hashes to the same constant and prints as "Empty". Its serializer is
 * created on first request and reused after that.
 */
package app.search.model;

import app.flow.coroutines.SerializerProvider;
import app.runtime.LazyFactory;
import app.runtime.LazyThreadSafetyMode;
import app.serialization.Serializable2;

import kotlin.Lazy;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

/**
 * Пустой результат поиска.
 */
@Serializable2
public final class EmptySearchResult implements SearchResult2 {

    @NotNull
    public static final EmptySearchResult INSTANCE = new EmptySearchResult();
    /**
     * Holds a kotlin Lazy; serializer() casts it back and reads getValue, so the provider runs
     * only once the serializer is first needed.
     */
    public static final Object serializerLazy = LazyFactory.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerProvider(12));

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;

        if (!(o instanceof EmptySearchResult)) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        return 1405557348;
    }

    @NotNull
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) serializerLazy).getValue();
    }

    @Override
    public final String toString() {
        return "Empty";
    }
}
