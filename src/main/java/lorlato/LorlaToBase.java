/*
 * Base for closeable components that hold a reference-counted model resource and run work on a
 * given executor. The constructor takes a reference on the resource and submits a preload task,
 * logging failures through PreloadFailureHandler. close, which the lifecycle ON_DESTROY event also
 * triggers, cancels pending tasks and schedules release of the resource on the same executor.
 */
package lorlato;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import analytics3.TypedHolder;

import app.task.TaskRunner;
import app.task2.ActionHolder;

import base.Checks;
import base.LogTag;

import detector.ResourceSource;

import java.io.Closeable;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import jobs.ReleaseTask;

import resources.ComponentInfo;

import taskutil.TaskCompletionSource;

public abstract class LorlaToBase implements Closeable, LifecycleObserver {
    public static final LogTag logger = new LogTag("LorlaToBase", "", 0);
    public final ComponentInfo resource;
    public final Executor executor;
    public final TypedHolder tasks;
    public final AtomicBoolean closed = new AtomicBoolean(false);

    public LorlaToBase(ResourceSource resourceSource, Executor executor) {
        this.resource = resourceSource;
        this.tasks = new TypedHolder(4);
        this.executor = executor;
        ((AtomicInteger) resourceSource.refCount).incrementAndGet();
        ActionHolder handle = (ActionHolder) this.tasks.handle;
        resourceSource.submit(executor, NullTask.instance, handle).addFailureListener(PreloadFailureHandler.instance);
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public synchronized void close() {
        // getAndSet makes close run its body once, so an explicit close together with ON_DESTROY,
        // in either order, releases only once.
        if (this.closed.getAndSet(true)) {
            return;
        }
        this.tasks.cancel();
        ComponentInfo componentInfo = this.resource;
        Executor executor = this.executor;
        Checks.checkState(((AtomicInteger) componentInfo.refCount).get() > 0);
        TaskCompletionSource completionSource = new TaskCompletionSource();
        ((TaskRunner) componentInfo.runner).execute(new ReleaseTask(4, componentInfo, completionSource), executor);
    }
}
