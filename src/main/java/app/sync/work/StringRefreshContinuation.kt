package app.sync.work

import cache.model.SymbolOriginal
import jb0.y

public suspend fun CacheEntry.stringRefresh(symbol: SymbolOriginal) {
    repository.refresh(symbol.value, 1)
}

// Loads the next page unless the current page is already the last one.
public suspend fun CacheEntry.stringRefreshPages(symbol: SymbolOriginal) {
    val repository = repository
    // Returns without loading when y() yields null.
    val topics = repository.topics.y() ?: return
    val pagination = topics.pagination
    val current = pagination.current
    // Example: current 2, last 5 loads page 3; current 5 loads nothing.
    if (current < pagination.last) {
        repository.refresh(symbol.value, current + 1)
    }
}
