package com.garmetor.common.feature.finances

import androidx.activity.ComponentActivity
import com.garmetor.common.feature.filepicker.FilePicker
import com.garmetor.common.feature.filepicker.FileUploadDataSource
import com.garmetor.common.feature.filepicker.FileUploader
import com.garmetor.common.feature.filepicker.entity.File
import com.garmetor.common.feature.filepicker.entity.UploadType
import com.garmetor.common.feature.finances.domain.wallet.WalletsModel
import com.garmetor.common.feature.finances.domain.wallet.WalletsRepository
import com.garmetor.common.feature.finances.domain.wallet.entity.AddWalletResult
import com.garmetor.common.feature.finances.domain.wallet.entity.UploadDocumentInfo
import com.garmetor.common.feature.finances.domain.wallet.entity.Wallet
import com.garmetor.common.feature.finances.ui.wallets.verification.ViewState.Stage
import com.garmetor.common.feature.finances.ui.wallets.verification.WalletVerificationViewModel
import com.garmetor.common.feature.form.domain.entity.Form
import com.garmetor.common.feature.permission.PermissionAdapter
import com.garmetor.core.domain.AppLauncher
import com.garmetor.core.domain.entity.CacheStrategy
import com.garmetor.core.ui.content.ContentLoadState
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ru.evlarex.mvi.NavigateBack
import ru.evlarex.mvi.ScreenEvent
import ru.evlarex.mvi.event.ViewEventsHostMediator

@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class WalletVerificationViewModelTest {
    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun tearDown() = Dispatchers.resetMain()

    private val asked = mutableListOf<UploadType.Card>()
    private val repository = object : WalletsRepository {
        override val wallets = MutableStateFlow(emptyList<Wallet>())
        override suspend fun fetchWallets(cacheStrategy: CacheStrategy) = Unit
        override suspend fun removeWallet(id: Wallet.Id) = Unit
        override suspend fun readAddWalletForm(method: String): Form = error("not read")
        override suspend fun submitAddWalletForm(method: String, form: Form): AddWalletResult = error("not sent")
        override suspend fun getUploadFileInfo(type: UploadType.Card) = UploadDocumentInfo(type, "Front side", emptyList()).also { asked += type }
        override suspend fun uploadFile(type: UploadType.Card, file: File, extension: String) = Unit
    }

    @Test
    fun `a card side asks for its upload info and back steps out stage by stage`() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).get()
        fun <T> none(type: Class<T>): T = type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, _, _ -> null })
        val model = WalletVerificationViewModel("w1", { type, scope ->
            FileUploader(activity, type, scope, none(FileUploadDataSource::class.java), FilePicker(activity),
                ViewEventsHostMediator(), PermissionAdapter(activity), none(AppLauncher::class.java))
        }, WalletsModel(repository, CoroutineScope(UnconfinedTestDispatcher())))
        val events = mutableListOf<ScreenEvent>()
        model.screenEvents.onEach { events += it }.launchIn(model.viewModelScope)
        model.attach()
        assertEquals(ContentLoadState.Ready, model.state.contentLoadState)

        model.intents.selectStage(Stage.Physical.Front)
        assertEquals(listOf<UploadType.Card>(UploadType.Card.Front(id = "w1")), asked)
        assertEquals(setOf<Stage>(Stage.Physical.Front), model.state.uploadInfo.keys)

        model.intents.navigateBack()
        assertEquals(Stage.TypeSelection, model.state.stage)
        assertEquals(emptyList<ScreenEvent>(), events)
        model.intents.navigateBack()
        assertEquals(listOf<ScreenEvent>(NavigateBack), events)
    }
}
