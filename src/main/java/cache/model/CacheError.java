/*
 * Abstract Throwable subtype with no members; only concrete subclasses can be thrown.
 */
package cache.model;

public abstract class CacheError extends Throwable {
}
