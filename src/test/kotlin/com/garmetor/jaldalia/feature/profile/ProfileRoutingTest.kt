package com.garmetor.jaldalia.feature.profile

import android.os.Looper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.ComposeView
import app.cabinet3.cabinetLocals
import com.garmetor.common.app.component.screen.AppSystemBarsController
import com.garmetor.common.feature.auth.routing.AuthFlow
import com.garmetor.common.feature.auth.routing.AuthFlowState
import com.garmetor.common.feature.auth.ui.screen.pin.change.PinChangeViewModel
import com.garmetor.common.feature.finances.routing.FinancesFlow
import com.garmetor.common.feature.finances.routing.FinancesFlowState
import com.garmetor.common.feature.finances.ui.transfer.affiliate.AffiliateTransferViewModel
import com.garmetor.common.feature.profile.ui.screen.authentication.AuthenticationViewModel
import com.garmetor.jaldalia.app.CabinetActivity
import com.garmetor.jaldalia.app.CabinetApplicationDelegate
import com.garmetor.jaldalia.app.di.CabinetForegroundComponent
import com.garmetor.jaldalia.feature.authorized.routing.di.AuthorizedFlowComponent
import com.garmetor.jaldalia.feature.more.routing.MoreFlow
import com.garmetor.jaldalia.feature.more.routing.MoreFlowState
import com.garmetor.jaldalia.feature.more.ui.screen.contests.list.ContestsViewModel
import com.garmetor.jaldalia.feature.profile.routing.ProfileFlow
import com.garmetor.jaldalia.feature.profile.routing.ProfileFlowState
import com.garmetor.jaldalia.feature.profile.routing.mappers.toScreenFlowState
import com.garmetor.jaldalia.feature.profile.ui.screen.profile.ProfileResult
import java.time.Duration
import java.util.Locale
import com.garmetor.common.domain.entity.LocalUserMode
import com.garmetor.common.domain.entity.UserMode
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.evlarex.mvi.ScreenResult
import ru.evlarex.mvi.event.ViewEventsHostMediator

/** The flows of the profile, more and finances areas: an entry's result pushes the screen it names. */
@RunWith(RobolectricTestRunner::class)
class ProfileRoutingTest {
    @Test
    fun `a deep entry into the profile replays the profile screen's result for its branch`() {
        assertEquals(emptyList<ScreenResult>(), ProfileFlowState.Main.toScreenFlowState())
        assertEquals(listOf(ScreenResult(ProfileResult.Authentication)), ProfileFlowState.Security.toScreenFlowState())
        assertEquals(listOf(ScreenResult(ProfileResult.PinSettings)), ProfileFlowState.Settings.toScreenFlowState())
    }

    /** Composes a flow of the authorized component under the cabinet's locals; the view models the pushed screens made. */
    private fun shown(flow: @Composable (AuthorizedFlowComponent) -> Unit): List<Any> {
        val activity = Robolectric.buildActivity(CabinetActivity::class.java).setup().get()
        val foreground = activity.foregroundComponent as CabinetForegroundComponent
        val authorized = foreground.authorizedFlowComponent()
        val app = activity.application as CabinetApplicationDelegate
        val locals = cabinetLocals(activity, app.appComponent, foreground, ViewEventsHostMediator(), AppSystemBarsController(),
            activity.resources.configuration, Locale.ENGLISH)
        ComposeView(activity).apply {
            // A signed-in user's mode, as the app flow provides it above the authorized flows.
            val mode = UserMode.Registered(isEu = false, isTrader = false, isVerified = true, isInRealTradingMode = true)
            setContent { CompositionLocalProvider(*locals, LocalUserMode provides mode) { flow(authorized) } }
            activity.setContentView(this)
        }
        // Frames and the flow's script run on the main looper, and the pushed screens' state reaches
        // the scene once the snapshot changes are applied (what the UI thread does on a device).
        repeat(10) {
            Snapshot.sendApplyNotifications()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        }
        return foreground.viewModelStore().viewModels.values.toList()
    }

    @Test
    fun `the more flow's contests entry pushes the contests list over the More screen`() {
        val models = shown { MoreFlow(it.moreFlowComponent(), MoreFlowState.Contests) }
        assertEquals(1, models.filterIsInstance<ContestsViewModel>().size)
    }

    @Test
    fun `the profile's security entry pushes the two-factor screen`() {
        val models = shown { ProfileFlow(it.profileFlowComponent(), ProfileFlowState.Security) }
        assertEquals(1, models.filterIsInstance<AuthenticationViewModel>().size)
    }

    @Test
    fun `the PIN change that the PIN settings open runs on the profile's auth component`() {
        val models = shown { AuthFlow(it.profileFlowComponent().authFlowComponent(), AuthFlowState.Configure.ChangePin) }
        assertEquals(1, models.filterIsInstance<PinChangeViewModel>().size)
    }

    @Test
    fun `the finances' affiliate entry pushes the affiliate transfer`() {
        val models = shown { FinancesFlow(it.financesFlowComponent(), FinancesFlowState.AffiliateTransfer) }
        assertEquals(1, models.filterIsInstance<AffiliateTransferViewModel>().size)
    }
}
