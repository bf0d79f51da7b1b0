// Stand-in for the back-press dispatch of androidx.activity:activity (an AAR that no registry here
// serves): the last added enabled callback handles back, else the fallback runs.
package androidx.activity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

abstract class OnBackPressedCallback(enabled: Boolean) {
    internal var dispatcher: OnBackPressedDispatcher? = null

    var isEnabled: Boolean = enabled

    abstract fun handleOnBackPressed()

    fun remove() {
        dispatcher?.remove(this)
    }
}

interface OnBackPressedDispatcherOwner : LifecycleOwner {
    val onBackPressedDispatcher: OnBackPressedDispatcher
}

class OnBackPressedDispatcher(private val fallbackOnBackPressed: Runnable? = null) {
    private val callbacks = ArrayDeque<OnBackPressedCallback>()

    fun addCallback(onBackPressedCallback: OnBackPressedCallback) {
        onBackPressedCallback.dispatcher = this
        callbacks.addLast(onBackPressedCallback)
    }

    /** Adds the callback while the owner is started; it goes when the owner is destroyed. */
    fun addCallback(owner: LifecycleOwner, onBackPressedCallback: OnBackPressedCallback) {
        if (owner.lifecycle.currentState == Lifecycle.State.DESTROYED) return
        addCallback(onBackPressedCallback)
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) onBackPressedCallback.remove()
        })
    }

    internal fun remove(callback: OnBackPressedCallback) {
        callbacks.remove(callback)
        if (callback.dispatcher === this) callback.dispatcher = null
    }

    fun hasEnabledCallbacks(): Boolean = callbacks.any { it.isEnabled }

    fun onBackPressed() {
        val callback = callbacks.lastOrNull { it.isEnabled }
        if (callback != null) callback.handleOnBackPressed() else fallbackOnBackPressed?.run()
    }
}
