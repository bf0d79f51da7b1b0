package com.ixvevio.core.framework;

import android.util.SparseArray;

import java.util.List;
import java.util.Map;

/**
 * An abstract base class for a pattern for use when an object holds or owns disposable resources.
 */
public abstract class DisposableBase implements IDisposable {
    /**
     * Disposes the specified object, performing null-check
     * @param disposable The {@link IDisposable} to dispose
     */
    public static void tryDispose(IDisposable disposable) {
        if (disposable != null) {
            disposable.dispose();
        }
    }

    /**
     * Disposes each non-null element, then empties the list. The indexed loop assumes dispose does
     * not change the list.
     */
    public static <T extends IDisposable> void tryDispose(List<T> disposables) {
        final int size = disposables.size();
        for (int n = 0; n < size; n++) {
            tryDispose(disposables.get(n));
        }
        disposables.clear();
    }

    /**
     * Same as the list overload; null values are skipped and the array is cleared afterwards.
     */
    public static <T extends IDisposable> void tryDispose(SparseArray<T> disposables) {
        final int size = disposables.size();
        for (int n = 0; n < size; n++) {
            tryDispose(disposables.valueAt(n));
        }
        disposables.clear();
    }

    public static <T extends IDisposable> void tryDispose(Map<?, T> disposables) {
        for (final T disposable : disposables.values()) {
            tryDispose(disposable);
        }
        disposables.clear();
    }

    /**
     * Routes close to dispose, so try-with-resources on a subclass disposes it.
     */
    @Override
    public final void close() {
        dispose();
    }
}
