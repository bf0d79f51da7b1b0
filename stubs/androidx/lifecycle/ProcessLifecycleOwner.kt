// Stand-in for androidx.lifecycle.ProcessLifecycleOwner of androidx.lifecycle:lifecycle-process (an
// AAR that no registry here serves): the lifecycle of the whole process, started while any activity
// is started and resumed while any is resumed, as the application's activity callbacks report. An
// activity destroyed without being stopped first (as Robolectric's destroy() does) stops counting;
// a new application (a new process) starts from a lifecycle of its own.
package androidx.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle

class ProcessLifecycleOwner private constructor() : LifecycleOwner {
    private var registry = LifecycleRegistry.createUnsafe(this)
    private val started = mutableSetOf<Activity>()
    private val resumed = mutableSetOf<Activity>()
    private var attached: Application? = null

    override val lifecycle: Lifecycle
        get() = registry

    internal fun attach(application: Application) {
        if (attached === application) return
        attached = application
        registry = LifecycleRegistry.createUnsafe(this)
        started.clear()
        resumed.clear()
        registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {
                if (started.add(activity) && started.size == 1) registry.handleLifecycleEvent(Lifecycle.Event.ON_START)
            }
            override fun onActivityResumed(activity: Activity) {
                if (resumed.add(activity) && resumed.size == 1) registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
            }
            override fun onActivityPaused(activity: Activity) {
                if (resumed.remove(activity) && resumed.isEmpty()) registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
            }
            override fun onActivityStopped(activity: Activity) {
                if (started.remove(activity) && started.isEmpty()) registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
            }
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {
                onActivityPaused(activity)
                onActivityStopped(activity)
            }
        })
    }

    companion object {
        private val instance = ProcessLifecycleOwner()

        /** The process owner, attached to the running application on first use. */
        @JvmStatic
        fun get(): LifecycleOwner {
            currentApplication()?.let { instance.attach(it) }
            return instance
        }

        private fun currentApplication(): Application? = try {
            Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Application?
        } catch (e: ReflectiveOperationException) {
            null
        }
    }
}
