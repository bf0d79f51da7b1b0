/*
 * Stubs out all lifecycle events except onActivityCreated and onActivityDestroyed with empty
 * bodies, so implementers override only creation and destruction.
 */
package com.garmetor.lib.multilanguage

import android.app.Activity
import android.app.Application
import android.os.Bundle

interface ActivityLifecycleCallbacks: Application.ActivityLifecycleCallbacks {
    override fun onActivityPaused(activity: Activity) = Unit

    override fun onActivityResumed(activity: Activity) = Unit

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    override fun onActivityStarted(activity: Activity) = Unit

    override fun onActivityStopped(activity: Activity) = Unit
}
