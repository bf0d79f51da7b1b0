package com.garmetor.jaldalia.feature.market

import backend.StandInBackend
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.garmetor.common.app.component.AppModule
import com.garmetor.common.data.mappers.InstrumentIconCreator
import com.garmetor.common.domain.entity.InstrumentIcon
import com.garmetor.core.domain.configuration.BaseUrlProvider
import com.garmetor.core.domain.configuration.BaseUrlRepository
import com.garmetor.core.domain.configuration.BuildConfiguration
import com.garmetor.core.domain.configuration.Environment
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The instruments' icons at the addresses the app makes, loaded by the app's image loader from the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class InstrumentIconsBackendTest {
    private val setting = object : BaseUrlRepository {
        override suspend fun read() = StandInBackend.start()
        override val current = emptyFlow<Environment?>()
        override suspend fun set(url: Environment) = Unit
    }

    @Test
    fun `a pair's currencies and another instrument's symbol load as pictures, an unknown one fails`() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val icons = InstrumentIconCreator(BaseUrlProvider(BuildConfiguration.Internal("internal", "1", "files"), setting))
        val loader = object : AppModule {}.provideImageLoaderFactory(context).newImageLoader()
        suspend fun load(url: String) = loader.execute(ImageRequest.Builder(context).data(url).build())

        val gold = icons.create("XAUUSD", null, null) as InstrumentIcon.Pair
        val index = icons.create("US500", null, null) as InstrumentIcon.Single
        assertEquals(listOf(true, true, true), listOf(gold.first, gold.second, index.url).map { load(it.value) is SuccessResult })
        assertEquals(true, load((icons.create("NOSUCH", null, null) as InstrumentIcon.Pair).first.value) is ErrorResult)
    }
}
