/*
 * Keeps tracked contexts on the latest synced locale. After attach registers it, the application
 * and each created activity are tracked and destroyed activities are dropped. New activities get
 * the last synced locale. syncCurrentLanguage stores a locale, applies it to every tracked context
 * and optionally recreates activities.
 */
package com.garmetor.lib.multilanguage

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow

class LocaleSynchronizer : ActivityLifecycleCallbacks {

    private val activeContexts = mutableListOf<Context>()
    /**
     * Null until the first sync, so activities created before any sync keep their own locale.
     */
    private val lastSynchronizedParameters =
        MutableStateFlow<Pair<Locale, Boolean>?>(null)

    fun attach(application: Application) {
        application.registerActivityLifecycleCallbacks(this)
        activeContexts.add(application)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activeContexts.add(activity)
        lastSynchronizedParameters.value?.also {
            activity.setLanguage(it.first)
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        activeContexts.remove(activity)
    }

    fun syncCurrentLanguage(locale: Locale, recreateActivity: Boolean) {
        lastSynchronizedParameters.value = locale to recreateActivity

        activeContexts.forEach { context ->
            context.setLanguage(locale)
            // Only activities are recreated; the application context just receives the updated
            // configuration.
            if (context is Activity && recreateActivity) {
                context.recreate()
            }
        }
    }
}
