// Stand-in for com.google.android.gms.tasks (play-services-tasks, an AAR that no registry here
// serves): a Task completed once through its TaskCompletionSource, with listeners called on the
// main thread (or the given executor) when it completes, or at once when it already has.
package com.google.android.gms.tasks

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

fun interface OnCompleteListener<TResult> {
    fun onComplete(task: Task<TResult>)
}

fun interface OnSuccessListener<TResult> {
    fun onSuccess(result: TResult)
}

fun interface OnFailureListener {
    fun onFailure(e: Exception)
}

fun interface OnCanceledListener {
    fun onCanceled()
}

class RuntimeExecutionException(cause: Throwable) : RuntimeException(cause)

abstract class Task<TResult> {
    abstract val isComplete: Boolean
    abstract val isSuccessful: Boolean
    abstract val isCanceled: Boolean
    abstract val result: TResult
    abstract val exception: Exception?

    @Throws(Throwable::class)
    abstract fun <X : Throwable> getResult(exceptionType: Class<X>): TResult

    abstract fun addOnCompleteListener(listener: OnCompleteListener<TResult>): Task<TResult>
    abstract fun addOnCompleteListener(executor: Executor, listener: OnCompleteListener<TResult>): Task<TResult>
    abstract fun addOnSuccessListener(listener: OnSuccessListener<in TResult>): Task<TResult>
    abstract fun addOnSuccessListener(executor: Executor, listener: OnSuccessListener<in TResult>): Task<TResult>
    abstract fun addOnFailureListener(listener: OnFailureListener): Task<TResult>
    abstract fun addOnFailureListener(executor: Executor, listener: OnFailureListener): Task<TResult>
    abstract fun addOnCanceledListener(listener: OnCanceledListener): Task<TResult>
}

internal class TaskImpl<TResult> : Task<TResult>() {
    private val lock = Object()
    private var done = false
    private var canceled = false
    private var value: TResult? = null
    private var error: Exception? = null
    private val listeners = ArrayList<Pair<Executor, () -> Unit>>()

    override val isComplete: Boolean get() = synchronized(lock) { done }
    override val isCanceled: Boolean get() = synchronized(lock) { canceled }
    override val isSuccessful: Boolean get() = synchronized(lock) { done && !canceled && error == null }
    override val exception: Exception? get() = synchronized(lock) { error }

    override val result: TResult
        get() = synchronized(lock) {
            check(done) { "Task is not yet complete" }
            if (canceled) throw CancellationException("Task is already canceled.")
            error?.let { throw RuntimeExecutionException(it) }
            @Suppress("UNCHECKED_CAST")
            value as TResult
        }

    override fun <X : Throwable> getResult(exceptionType: Class<X>): TResult = synchronized(lock) {
        val e = error
        if (done && e != null && exceptionType.isInstance(e)) throw exceptionType.cast(e)!!
        result
    }

    private fun listen(executor: Executor, call: () -> Unit): Task<TResult> {
        val now = synchronized(lock) {
            if (!done) listeners += executor to call
            done
        }
        if (now) executor.execute(call)
        return this
    }

    override fun addOnCompleteListener(listener: OnCompleteListener<TResult>) = addOnCompleteListener(MainThread, listener)
    override fun addOnCompleteListener(executor: Executor, listener: OnCompleteListener<TResult>) =
        listen(executor) { listener.onComplete(this) }

    override fun addOnSuccessListener(listener: OnSuccessListener<in TResult>) = addOnSuccessListener(MainThread, listener)
    override fun addOnSuccessListener(executor: Executor, listener: OnSuccessListener<in TResult>) =
        listen(executor) { if (isSuccessful) listener.onSuccess(result) }

    override fun addOnFailureListener(listener: OnFailureListener) = addOnFailureListener(MainThread, listener)
    override fun addOnFailureListener(executor: Executor, listener: OnFailureListener) =
        listen(executor) { exception?.let(listener::onFailure) }

    override fun addOnCanceledListener(listener: OnCanceledListener) = listen(MainThread) { if (isCanceled) listener.onCanceled() }

    internal fun complete(result: TResult?, e: Exception?, cancel: Boolean): Boolean {
        val toRun = synchronized(lock) {
            if (done) return false
            done = true
            value = result
            error = e
            canceled = cancel
            listeners.toList().also { listeners.clear() }
        }
        toRun.forEach { (executor, call) -> executor.execute(call) }
        return true
    }

    private object MainThread : Executor {
        private val handler = Handler(Looper.getMainLooper())
        override fun execute(command: Runnable) {
            handler.post(command)
        }
    }
}

class CancellationException(message: String) : IllegalStateException(message)

class TaskCompletionSource<TResult> {
    private val impl = TaskImpl<TResult>()

    val task: Task<TResult>
        get() = impl

    fun setResult(result: TResult?) = check(impl.complete(result, null, false)) { "Task is already complete" }
    fun trySetResult(result: TResult?): Boolean = impl.complete(result, null, false)
    fun setException(e: Exception) = check(impl.complete(null, e, false)) { "Task is already complete" }
    fun trySetException(e: Exception): Boolean = impl.complete(null, e, false)
}

object Tasks {
    @JvmStatic
    fun <TResult> forResult(result: TResult): Task<TResult> = TaskCompletionSource<TResult>().apply { setResult(result) }.task

    @JvmStatic
    fun <TResult> forException(e: Exception): Task<TResult> = TaskCompletionSource<TResult>().apply { setException(e) }.task

    @JvmStatic
    fun <TResult> forCanceled(): Task<TResult> = TaskImpl<TResult>().apply { complete(null, null, true) }
}
