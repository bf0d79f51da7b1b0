package app.pool;

/**
 * A pool of reusable objects.
 *
 * @param <T> The pooled type.
 */
public interface ObjectPool<T> {
    /**
     * Returns an instance from the pool if available or null if the pool is empty.
     */
    T acquire();
    /**
     * Puts the specified instance in the pool, if there is room.
     *
     * @param instance the instance to add to the pool.
     * @return {@code true} if the instance was added to the pool or {@code false} if the pool is full.
     * @throws IllegalStateException if the instance is already in the pool.
     */
    boolean release(T instance);
}
