package com.garmetor.common.feature.myfriends

import com.garmetor.common.domain.CommonRepository
import com.garmetor.common.feature.form.domain.entity.Form
import com.garmetor.common.feature.myfriends.domain.MyFriendsModel
import com.garmetor.common.feature.myfriends.domain.MyFriendsRepository
import com.garmetor.common.feature.myfriends.domain.entity.ReferralBanner
import com.garmetor.common.feature.myfriends.domain.entity.ReferralFilter
import com.garmetor.common.feature.myfriends.domain.entity.SubmitPartnershipAgreementResult
import com.garmetor.common.feature.myfriends.ui.screen.myfriends.MyFriendsViewModel
import com.garmetor.common.feature.myfriends.ui.screen.myfriends.ViewState
import com.garmetor.common.feature.myfriends.ui.screen.myfriends.entity.DatePeriodError
import java.lang.reflect.Proxy
import java.time.LocalDate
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
import com.garmetor.core.domain.entity.ApiError
import com.garmetor.core.ui.content.ContentLoadState
import com.garmetor.core.ui.content.UiMessage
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
class MyFriendsViewModelTest {
    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun tearDown() = Dispatchers.resetMain()

    private val filters = mutableListOf<ReferralFilter>()
    private var fetchError: Throwable? = null
    private val closedBanner = MutableStateFlow<ReferralBanner?>(null)
    private val repository = object : MyFriendsRepository {
        override val referralProgram = MutableStateFlow(null)
        override val referralFilter = emptyFlow<ReferralFilter>()
        override val closedReferralBanner = closedBanner
        override suspend fun fetchReferralProgram() { fetchError?.let { throw it } }
        override suspend fun filtering(referralFilter: ReferralFilter) { filters += referralFilter }
        override suspend fun setBannerStatusClosed() { closedBanner.value = ReferralBanner("terms") }
        override suspend fun readPartnershipAgreementForm() = Form()
        override suspend fun submitPartnershipAgreementForm(form: Form) = SubmitPartnershipAgreementResult
    }

    private fun model(): MyFriendsViewModel {
        val common = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CommonRepository::class.java)) { _, _, _ -> emptyFlow<Any>() } as CommonRepository
        return MyFriendsViewModel(MyFriendsModel(repository, common, CoroutineScope(UnconfinedTestDispatcher())), Proxy.newProxyInstance(
            javaClass.classLoader, arrayOf(com.garmetor.core.domain.AppLauncher::class.java)) { _, _, _ -> null } as com.garmetor.core.domain.AppLauncher)
    }

    @Test
    fun `a server refusing access shows the access-denied message with support`() {
        fetchError = ApiError.Generic("ACCESS_DENIED", null, null, null)
        val model = model()
        model.attach()
        val message = (model.state.contentLoadState as ContentLoadState.Error).error.message
        assertEquals(UiMessage.Action.Support to UiMessage.Illustration.AccessDenied, message.primaryAction to message.illustration)
    }

    @Test
    fun `the filter sheet checks the range, applies the filter and the terms banner closes`() {
        val model = model()
        val events = mutableListOf<ScreenEvent>()
        model.screenEvents.onEach { events += it }.launchIn(model.viewModelScope)
        model.attach()

        model.intents.openFilterContent()
        assertEquals(true to ViewState.BottomSheetType.Filter, model.state.displayBottomSheet to model.state.bottomSheetType)
        model.intents.selectFilterStatus(ReferralFilter.ReceiveStatus.Received)
        model.intents.selectDateTo(LocalDate.now().plusDays(2))
        assertEquals(listOf(DatePeriodError.LaterDateToPeriod), model.state.periodErrors)
        model.intents.applyChanges()
        assertEquals(listOf(ReferralFilter(ReferralFilter.ReceiveStatus.Received, ReferralFilter.Period.AllTime)), filters)
        model.intents.hideBottomSheet()
        assertEquals(false, model.state.displayBottomSheet)

        model.intents.hideTermsBanner()
        assertEquals(true, model.state.bannerClosed)
        model.intents.navigateBack()
        assertEquals(listOf<ScreenEvent>(NavigateBack), events)
    }

    @Test
    fun `a start date is taken before the registration date is known and a right end date clears a repeated wrong one`() {
        val model = model()
        model.attach()

        model.intents.openFilterContent()
        model.intents.selectDateFrom(LocalDate.now().minusDays(3))
        assertEquals(LocalDate.now().minusDays(3) to emptyList<DatePeriodError>(), model.state.dateFrom to model.state.periodErrors)
        model.intents.selectDateTo(LocalDate.now().plusDays(2))
        model.intents.selectDateTo(LocalDate.now().plusDays(3))
        model.intents.selectDateTo(LocalDate.now())
        assertEquals(emptyList<DatePeriodError>(), model.state.periodErrors)
    }
}
