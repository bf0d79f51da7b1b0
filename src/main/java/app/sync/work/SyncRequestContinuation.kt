package app.sync.work

import cache.model.SymbolOriginal

public suspend fun CacheEntry.syncRequest(symbol: SymbolOriginal, second: String, third: List<*>) {
    // Passes the raw symbol value, not the SymbolOriginal wrapper, to the repository.
    repository.requestSync(symbol.value, second)
}

// Hands the three arguments on to the wrapped suspend function and returns its result.
public suspend fun forwardSyncRequest(outer: suspend (Any?, Any?, Any?) -> Any?, symbol: Any?, second: Any?, third: Any?): Any? =
    outer.invoke(symbol, second, third)
