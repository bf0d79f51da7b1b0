package com.garmetor.jaldalia.app

import android.accounts.Account
import android.accounts.AccountManager
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.Uri
import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import com.garmetor.common.app.domain.deeplink.Deeplink
import com.garmetor.common.app.domain.deeplink.DeeplinkModel
import com.garmetor.common.feature.auth.ui.screen.pin.login.PinLoginViewModel
import com.garmetor.common.feature.onboarding.ui.onboarding.OnboardingViewModel
import com.garmetor.common.feature.permission.entity.Permission
import com.garmetor.common.feature.permission.entity.RequestPermissionsResult
import com.garmetor.jaldalia.feature.dashboard.ui.screen.main.DashboardMainViewModel
import java.io.File
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The start: the launcher activity under the app's own Application, on a fresh install, shows the
 * onboarding screen.
 */
@RunWith(RobolectricTestRunner::class)
class CabinetStartTest {

    @Test
    fun launcherStartsOnTheOnboardingScreen() {
        val activity = Robolectric.buildActivity(CabinetActivity::class.java).setup().get()
        // The first screen comes in through the flow's screen transition, which runs on frames
        // paced by the main looper's clock: a second lets it end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        assertEquals(Lifecycle.State.RESUMED, activity.lifecycle.currentState)
        val onboarding = activity.foregroundComponent.viewModelStore().viewModels.values
            .filterIsInstance<OnboardingViewModel>()
            .single()
        assertNotNull(onboarding.viewStateFlow.value)

        val screen = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView
        screen.writePng(File("target/start.png"))
    }

    @Test
    fun linksOfTheLaunchAndOfLaterIntentsWaitInTheDeeplinkModel() {
        val launch = Intent(Intent.ACTION_VIEW, Uri.parse("https://cabinet.example/open?deep_link_value=finance_deposit"))
        val controller = Robolectric.buildActivity(CabinetActivity::class.java, launch).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val model = (controller.get().application as CabinetApplicationDelegate).appComponent.deepLinkModel()
        assertEquals(Deeplink.Finances.Deposit, model.waiting())

        // A link the app does not know leaves the waiting one as it was.
        controller.newIntent(Intent().putExtra("deep_link_value", "nowhere"))
        assertEquals(Deeplink.Finances.Deposit, model.waiting())
        controller.newIntent(Intent().putExtra("deep_link_value", "chats"))
        assertEquals(Deeplink.Chats, model.waiting())
    }

    @Test
    fun theLauncherPassesTheSystemsNightModeToTheTheme() {
        val controller = Robolectric.buildActivity(CabinetActivity::class.java).setup()
        val activity = controller.get()
        val settings = (activity.application as CabinetApplicationDelegate).appComponent.settingsModel()
        val night = Configuration(activity.resources.configuration)
        night.uiMode = Configuration.UI_MODE_NIGHT_YES or Configuration.UI_MODE_TYPE_NORMAL
        controller.configurationChange(night)
        // The launcher takes the change itself, and the theme setting starts at Auto, which follows the system.
        assertSame(activity, controller.get())
        assertEquals(true, runBlocking { withTimeout(30_000) { settings.isDarkThemeEnabled.first { it } } })
    }

    @Test
    fun theAnswerToAPermissionRequestReachesTheAdapterThatAsked() {
        val activity = Robolectric.buildActivity(CabinetActivity::class.java).setup().get()
        val adapter = activity.foregroundComponent.permissionAdapter()
        val answers = mutableListOf<List<RequestPermissionsResult>>()
        val collecting = CoroutineScope(Dispatchers.Unconfined).launch { adapter.requestPermissionsResult.toList(answers) }
        adapter.requestPermissions(listOf(Permission.Camera))
        // The system answers with the request's own code.
        val request = shadowOf(activity).lastRequestedPermission
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        collecting.cancel()
        assertEquals(listOf(RequestPermissionsResult(Permission.Camera, Permission.State.Granted)), answers.single())
    }

    @Test
    fun aStoredSessionOpensOnThePinLoginAndTheRightPinReachesTheDashboard() {
        // The first start clears what an older version stored; then the sign-in stores the user's
        // session: an account of the app's type with its PIN.
        Robolectric.buildActivity(CabinetActivity::class.java).setup().destroy()
        val context = RuntimeEnvironment.getApplication()
        AccountManager.get(context).addAccountExplicitly(Account("7", context.packageName), "token", bundleOf("pin" to "1234"))
        val activity = Robolectric.buildActivity(CabinetActivity::class.java).setup().get()
        val screen = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView
        val models = activity.foregroundComponent.viewModelStore().viewModels.values
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        "1234".forEach { models.filterIsInstance<PinLoginViewModel>().single().intents.addDigit(it.toString()) }
        // The PIN is checked off the main thread; then the notifications prompt is skipped (an earlier
        // sign-in in this process may have shown it already: then it waits for days and does not come).
        (1..300).firstOrNull {
            Thread.sleep(100)
            screen.clickable("Skip")?.let { it.config[SemanticsActions.OnClick].action!!.invoke() }
            models.any { it is DashboardMainViewModel }
        }
        assertEquals(listOf(DashboardMainViewModel::class), models.map { it::class })
    }

    /** The clickable element that shows [text] once the screen has settled, or null. */
    private fun ComposeView.clickable(text: String): SemanticsNode? {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return semanticsOwners.flatMap { it.getAllSemanticsNodes(true) }.firstOrNull { node ->
            SemanticsActions.OnClick in node.config &&
                node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }
        }
    }

    private fun DeeplinkModel.waiting() = runBlocking { withTimeout(30_000) { deeplink.first() } }
}
