package com.garmetor.lib.multilanguage

import android.app.Activity
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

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
}
