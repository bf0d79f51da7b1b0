/*
 * Looks up one cached item by string key as a suspending call.
 */
package com.ixrevan.sns.internal.features.data.repository.cache;

import kotlin.coroutines.Continuation;

public interface CacheRepository {
    Object getCachedItem(String key, Continuation continuation);
}
