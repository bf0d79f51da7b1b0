package com.garmetor.core.data.storage

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStoreFile
import backend.StandInBackend
import com.garmetor.core.domain.configuration.BaseUrlProvider
import com.garmetor.core.domain.configuration.BuildConfiguration
import com.garmetor.core.domain.configuration.PROD_BASE_URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The stand-in backend is reached through the app's own base-URL setting ("api-config"). A plain
 * Application: the app's own would already hold the setting's file open through its component.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BaseUrlSettingTest {

    @Test
    fun aDevBuildUsesTheStoredServerAndAReleaseBuildItsOwn() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val backend = StandInBackend.start()
        // Written as the debug panel's setting is, then the file is let go for the app to open.
        val job = Job()
        PreferenceDataStoreFactory.create(scope = CoroutineScope(Dispatchers.IO + job)) {
            context.preferencesDataStoreFile("api-config")
        }.edit { it[stringPreferencesKey("url")] = backend }
        job.cancel()
        job.join()

        val repository = BaseUrlDataRepository(context)
        val dev = BaseUrlProvider(BuildConfiguration.Dev("debug", "1", "files"), repository)
        assertEquals(backend, dev.get())
        val answer = OkHttpClient().newCall(Request.Builder().url(dev.get() + "no/such/path").build()).execute()
        assertEquals(404, answer.code)
        assertEquals(PROD_BASE_URL, BaseUrlProvider(BuildConfiguration.Production("release", "1", "files"), repository).get())
    }
}
