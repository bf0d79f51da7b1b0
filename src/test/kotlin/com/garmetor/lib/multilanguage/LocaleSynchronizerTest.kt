package com.garmetor.lib.multilanguage

import android.app.Activity
import android.os.Bundle
import android.os.Looper
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LocaleSynchronizerTest {
    private val initial = Locale.getDefault()

    @After
    fun tearDown() = Locale.setDefault(initial)

    @Test
    fun `a synchronized language reaches the application and every activity created after it`() {
        val synchronizer = LocaleSynchronizer()
        synchronizer.attach(RuntimeEnvironment.getApplication())
        synchronizer.syncCurrentLanguage(Locale.GERMAN, recreateActivity = false)

        val activity = Robolectric.buildActivity(Activity::class.java).create().get()
        assertEquals("de", RuntimeEnvironment.getApplication().resources.configuration.locales[0].language)
        assertEquals("de", activity.resources.configuration.locales[0].language)
        assertEquals("de", Locale.getDefault().language)
    }

    @Test
    fun `an activity created after a recreating sync is not recreated again and again`() {
        val synchronizer = LocaleSynchronizer()
        synchronizer.attach(RuntimeEnvironment.getApplication())
        synchronizer.syncCurrentLanguage(Locale.GERMAN, recreateActivity = true)
        var created = 0
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) { created++ }
            override fun onActivityDestroyed(activity: Activity) = Unit
        })

        Robolectric.buildActivity(Activity::class.java).setup()
        repeat(3) { shadowOf(Looper.getMainLooper()).runOneTask() }
        assertEquals(1, created)
    }
}
