/*
 * A Closeable that, once added as an observer to an androidx Lifecycle, has close called on
 * ON_DESTROY; close here declares no IOException.
 */
package ocr.result;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import api.Disposable;

import java.io.Closeable;

public interface LifecycleCloseable extends Closeable, LifecycleObserver, Disposable {
    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void close();
}
