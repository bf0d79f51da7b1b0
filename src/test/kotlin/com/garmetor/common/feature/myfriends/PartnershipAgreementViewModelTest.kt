package com.garmetor.common.feature.myfriends

import com.garmetor.common.domain.CommonRepository
import com.garmetor.common.feature.form.domain.entity.Form
import com.garmetor.common.feature.myfriends.domain.MyFriendsModel
import com.garmetor.common.feature.myfriends.domain.MyFriendsRepository
import com.garmetor.common.feature.myfriends.domain.entity.ReferralFilter
import com.garmetor.common.feature.myfriends.domain.entity.SubmitPartnershipAgreementResult
import com.garmetor.common.feature.myfriends.ui.screen.myfriends.partnership.PartnershipAgreementViewModel
import com.garmetor.core.ui.content.ContentLoadState
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import ru.evlarex.mvi.NavigateBack
import ru.evlarex.mvi.ScreenEvent
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
@OptIn(ExperimentalCoroutinesApi::class)
class PartnershipAgreementViewModelTest {
    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun tearDown() = Dispatchers.resetMain()

    private val submitted = mutableListOf<Form>()
    private val repository = object : MyFriendsRepository {
        override val referralProgram = MutableStateFlow(null)
        override val referralFilter = emptyFlow<ReferralFilter>()
        override val closedReferralBanner = MutableStateFlow(null)
        override suspend fun fetchReferralProgram() = Unit
        override suspend fun filtering(referralFilter: ReferralFilter) = Unit
        override suspend fun setBannerStatusClosed() = Unit
        override suspend fun readPartnershipAgreementForm() = Form()
        override suspend fun submitPartnershipAgreementForm(form: Form) = SubmitPartnershipAgreementResult.also { submitted += form }
    }

    @Test
    fun `the agreement form is fetched and a signed one closes the screen`() {
        val common = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CommonRepository::class.java)) { _, _, _ -> emptyFlow<Any>() } as CommonRepository
        val model = PartnershipAgreementViewModel(MyFriendsModel(repository, common, CoroutineScope(UnconfinedTestDispatcher())))
        val events = mutableListOf<ScreenEvent>()
        model.screenEvents.onEach { events += it }.launchIn(model.viewModelScope)
        model.attach()
        assertEquals(ContentLoadState.Ready, model.state.formState)

        model.submitForm()
        assertEquals(listOf(Form()), submitted)
        assertEquals(listOf<ScreenEvent>(NavigateBack), events)
    }
}
