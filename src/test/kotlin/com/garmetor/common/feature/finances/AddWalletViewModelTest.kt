package com.garmetor.common.feature.finances

import com.garmetor.common.app.component.mediators.AppUiActionsMediator
import com.garmetor.common.feature.filepicker.entity.File
import com.garmetor.common.feature.filepicker.entity.UploadType
import com.garmetor.common.feature.finances.domain.wallet.WalletsModel
import com.garmetor.common.feature.finances.domain.wallet.WalletsRepository
import com.garmetor.common.feature.finances.domain.wallet.entity.AddWalletResult
import com.garmetor.common.feature.finances.domain.wallet.entity.UploadDocumentInfo
import com.garmetor.common.feature.finances.domain.wallet.entity.Wallet
import com.garmetor.common.feature.finances.ui.withdrawal.wallet.add.AddWalletViewModel
import com.garmetor.common.feature.form.domain.entity.Form
import com.garmetor.core.domain.entity.CacheStrategy
import com.garmetor.core.ui.content.UiMessage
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
import org.robolectric.RobolectricTestRunner

@OptIn(ExperimentalCoroutinesApi::class)
// Under Robolectric: the view model's scope is cancelled, which loads android.os.Build.
@RunWith(RobolectricTestRunner::class)
class AddWalletViewModelTest {
    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun tearDown() = Dispatchers.resetMain()

    private val formsRead = mutableListOf<String>()

    private val repository = object : WalletsRepository {
        override val wallets = MutableStateFlow(emptyList<Wallet>())
        override suspend fun fetchWallets(cacheStrategy: CacheStrategy) = Unit
        override suspend fun removeWallet(id: Wallet.Id) = Unit
        override suspend fun readAddWalletForm(method: String): Form = Form().also { formsRead += method }
        override suspend fun submitAddWalletForm(method: String, form: Form): AddWalletResult = error("not sent")
        override suspend fun getUploadFileInfo(type: UploadType.Card): UploadDocumentInfo = error("not asked")
        override suspend fun uploadFile(type: UploadType.Card, file: File, extension: String) = Unit
    }

    @Test
    fun `the method's form is read and support is asked through the mediator`() {
        val mediator = AppUiActionsMediator()
        val model = AddWalletViewModel("card", WalletsModel(repository, CoroutineScope(UnconfinedTestDispatcher())), mediator)
        val actions = mutableListOf<UiMessage.Action>()
        mediator.actions.onEach { actions += it }.launchIn(model.viewModelScope)
        model.attach()
        assertEquals(listOf("card"), formsRead)

        model.intents.openTechSupport()
        assertEquals(listOf(UiMessage.Action.Support), actions)
    }
}
