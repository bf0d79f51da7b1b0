package com.garmetor.jaldalia.app

import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.garmetor.common.feature.bottombar.CabinetBottomBarSection
import com.garmetor.jaldalia.feature.authorized.routing.AuthorizedFlowState
import com.garmetor.jaldalia.feature.dashboard.routing.DashboardFlowState
import com.garmetor.jaldalia.feature.portfolio.routing.PortfolioFlowState
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The app's content draws the bottom bar under the flows: hidden until a flow shows it, and a
 * click on a tab switches the authorized flow's coordinator to that tab's flow.
 */
@RunWith(RobolectricTestRunner::class)
class BottomBarTest {

    @Test
    fun theBarShowsWhenAFlowAsksAndATabClickSwitchesTheAuthorizedFlow() {
        val activity = Robolectric.buildActivity(CabinetActivity::class.java).setup().get()
        val screen = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView
        val controller = activity.foregroundComponent.bottomBarController()
        // The authorized flow's coordinator, as the program's DI builds it.
        val coordinator = activity.foregroundComponent.authorizedFlowComponent().coordinatorFactory()
            .create(AuthorizedFlowState(AuthorizedFlowState.Flow.Dashboard(DashboardFlowState.Main)))
        // The onboarding keeps it hidden.
        assertEquals(null, screen.clickable("Portfolio"))

        // What the authorized flow does as it opens (BottomBarStateRestoreEffect(true)).
        controller.show()
        screen.clickable("Portfolio")!!.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()

        // The coordinator works on its own scope's threads.
        val switched = runBlocking { withTimeout(30_000) { coordinator.state.first { it.flow !is AuthorizedFlowState.Flow.Dashboard } } }
        assertEquals(AuthorizedFlowState.Flow.Portfolio(PortfolioFlowState.Trades), switched.flow)
        assertEquals(CabinetBottomBarSection.Portfolio, controller.readActiveSection())
    }

    /** The clickable element that shows [text] once the screen has settled, or null. */
    private fun ComposeView.clickable(text: String): SemanticsNode? {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        render()
        return semanticsOwners.flatMap { it.getAllSemanticsNodes(true) }.firstOrNull { node ->
            SemanticsActions.OnClick in node.config &&
                node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }
        }
    }
}
