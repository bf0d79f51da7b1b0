/*
 * Enum with two constants, TryUseCache and SkipCache, naming a cache policy.
 */
package cache.model;

public enum CacheMode {
    TryUseCache,
    SkipCache
}
