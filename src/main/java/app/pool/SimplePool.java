/*
 * Fixed-capacity stack of reusable objects backed by an array, with no locking. Slots below
 * poolSize hold pooled instances and the rest are null. acquire pops the most recently released
 * instance, and release pushes one after a duplicate check.
 */
package app.pool;

/**
 * Simple (non-synchronized) implementation of pool.
 *
 * @param <T> The pooled type.
 */
public class SimplePool<T> implements ObjectPool<T> {
    public final Object[] pool;
    public int poolSize;

    public SimplePool(int maxPoolSize) {
        if (maxPoolSize <= 0) {
            throw new IllegalArgumentException("The max pool size must be > 0");
        }
        // Capacity never changes after construction.
        this.pool = new Object[maxPoolSize];
    }

    @Override
    public T acquire() {
        int i = this.poolSize;
        // An empty pool returns null rather than throwing.
        if (i > 0) {
            Object[] items = this.pool;
            int i2 = i - 1;
            T instance = (T) items[i2];
            // Clearing the slot drops the pool's reference, so a handed-out object is held only by
            // its caller.
            items[i2] = null;
            this.poolSize = i - 1;
            return instance;
        }
        return null;
    }

    @Override
    public boolean release(T instance) {
        boolean inPool;
        int size = this.poolSize;
        int index = 0;
        // Only the occupied slots are scanned, and they are compared by reference, so an equal but
        // distinct object is not treated as a duplicate.
        while (true) {
            if (index >= size) {
                inPool = false;
                break;
            }
            if (this.pool[index] != instance) {
                index++;
            } else {
                inPool = true;
                break;
            }
        }
        if (inPool) {
            throw new IllegalStateException("Already in the pool!");
        }
        int i = this.poolSize;
        Object[] items = this.pool;
        // With capacity 2, after releasing a and b, releasing c returns false and c is not stored;
        // the next acquire returns b.
        if (i < items.length) {
            items[i] = instance;
            this.poolSize = i + 1;
            return true;
        }
        return false;
    }

    /**
     * Same push as release but without the duplicate scan; when the pool is full the item is
     * dropped with no signal.
     */
    public void addUnchecked(q4.b_2 item) {
        int i = this.poolSize;
        Object[] items = this.pool;
        if (i < items.length) {
            items[i] = item;
            this.poolSize = i + 1;
        }
    }

    public SimplePool() {
        // Default capacity of 256 slots.
        this.pool = new Object[256];
    }
}
