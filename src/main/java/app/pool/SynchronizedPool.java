/*
 * Twelve-slot pool whose acquire and release run under one lock, so threads sharing the instance
 * take turns on the stack.
 */
package app.pool;

/**
 * Simple synchronized pool of objects.
 *
 * @param <T> The pooled type.
 */
public final class SynchronizedPool<T> extends SimplePool<T> {
    public final Object lock;

    public SynchronizedPool() {
        super(12);
        this.lock = new Object();
    }

    @Override
    public final boolean release(T instance) {
        boolean released;
        // The parent's whole scan-and-push runs inside the lock, so the duplicate check and the
        // insert cannot interleave with another thread.
        synchronized (this.lock) {
            released = super.release(instance);
        }
        return released;
    }

    @Override
    public final T acquire() {
        T instance;
        synchronized (this.lock) {
            instance = super.acquire();
        }
        return instance;
    }
}
