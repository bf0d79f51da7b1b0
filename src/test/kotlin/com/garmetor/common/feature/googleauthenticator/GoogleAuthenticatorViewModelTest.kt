package com.garmetor.common.feature.googleauthenticator

import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ComposeView
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.Snapshot
import app.cabinet3.cabinetLocals
import com.garmetor.common.app.component.screen.AppSystemBarsController
import com.garmetor.core.routing.flow.FlowEventSource
import com.garmetor.core.routing.flow.LocalFlowEventSource
import com.garmetor.jaldalia.app.CabinetActivity
import com.garmetor.jaldalia.app.CabinetApplicationDelegate
import com.garmetor.jaldalia.feature.googleauthenticator.routing.GoogleAuthenticatorFlow
import java.time.Duration
import java.util.Locale
import kotlinx.coroutines.isActive
import org.junit.Assert.assertTrue
import ru.evlarex.mvi.event.ViewEventsHostMediator
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.garmetor.common.app.component.launcher.AndroidAppLauncher
import com.garmetor.common.feature.googleauthenticator.domain.entity.GoogleAuthenticatorCredentials
import com.garmetor.common.feature.googleauthenticator.ui.googleauthenticator.GoogleAuthenticatorContent
import com.garmetor.common.feature.googleauthenticator.ui.googleauthenticator.GoogleAuthenticatorViewModel
import com.garmetor.common.feature.googleauthenticator.ui.googleauthenticator.ViewState
import com.garmetor.common.feature.googleauthenticator.ui.navigation.GoogleAuthenticatorFlowEvent
import com.garmetor.core.routing.navigation.AppFlowEventSink
import com.garmetor.core.ui.events.FlowEvent
import com.garmetor.uikit.event.Dialog
import com.garmetor.uikit.theme.AppTheme
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.evlarex.mvi.NavigateBack
import ru.evlarex.mvi.ScreenEvent
import ru.evlarex.mvi.event.ViewEvent

@RunWith(RobolectricTestRunner::class)
@OptIn(ExperimentalCoroutinesApi::class)
class GoogleAuthenticatorViewModelTest {
    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun tearDown() = Dispatchers.resetMain()

    @Test
    fun `the setup goes from the app to the key, asks before leaving and copies the key`() {
        val context = RuntimeEnvironment.getApplication()
        val sink = AppFlowEventSink()
        val model = GoogleAuthenticatorViewModel(sink, AndroidAppLauncher(context, "test.files"), GoogleAuthenticatorCredentials("KEY42", "otpauth://totp/x"))
        val flowEvents = mutableListOf<FlowEvent>()
        sink.events.onEach { flowEvents += it }.launchIn(model.viewModelScope)
        val screenEvents = mutableListOf<ScreenEvent>()
        model.screenEvents.onEach { screenEvents += it }.launchIn(model.viewModelScope)
        val viewEvents = mutableListOf<ViewEvent>()
        model.viewEventsFlow.onEach { viewEvents += it }.launchIn(model.viewModelScope)
        model.attach()

        // Back from the key step only returns to the app step; there back asks first.
        model.intents.next()
        assertEquals(ViewState.Step.Key, model.state.step)
        model.intents.navigateBack()
        assertEquals(ViewState.Step.Application, model.state.step)
        assertEquals(emptyList<ViewEvent>(), viewEvents)
        model.intents.navigateBack()
        (viewEvents.single() as Dialog.Confirm).onConfirm()
        assertEquals(listOf<ScreenEvent>(NavigateBack), screenEvents)

        // Only next on the key step finishes the flow.
        model.intents.next()
        assertEquals(emptyList<FlowEvent>(), flowEvents)
        model.intents.next()
        assertEquals(listOf<FlowEvent>(GoogleAuthenticatorFlowEvent.Continue), flowEvents)

        // On SDK 35 the system confirms the copy itself, so no snackbar is sent.
        model.intents.copyKey()
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("KEY42", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals(1, viewEvents.size)
    }

    @Test
    fun `the QR button on the key step encodes the QR payload, not the bare key`() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val model = GoogleAuthenticatorViewModel(AppFlowEventSink(), AndroidAppLauncher(activity, "test.files"), GoogleAuthenticatorCredentials("KEY42", "otpauth://totp/x?secret=KEY42"))
        model.attach()
        model.intents.next()
        activity.setContent { AppTheme { GoogleAuthenticatorContent(model.state, model.intents) } }
        shadowOf(Looper.getMainLooper()).idle()
        val view = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView
        view.render().close()
        view.semanticsOwners.flatMap { it.getAllSemanticsNodes(true) }
            .first { SemanticsActions.OnClick in it.config && "qr code icon" in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
            .config[SemanticsActions.OnClick].action!!.invoke()
        repeat(10) {
            shadowOf(Looper.getMainLooper()).idle()
            view.render().close()
        }

        val bitmap = model.state.qrBitmap!!
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val decoded = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels))))
        assertEquals("otpauth://totp/x?secret=KEY42", decoded.text)
    }

    @Test
    fun `a new event source while the flow is shown keeps the flow's scope`() {
        val activity = Robolectric.buildActivity(CabinetActivity::class.java).setup().get()
        val app = (activity.application as CabinetApplicationDelegate).appComponent
        val foreground = activity.foregroundComponent
        val component = foreground.authorizedFlowComponent().profileFlowComponent().googleAuthenticatorComponent()
        var source by mutableStateOf<FlowEventSource>(AppFlowEventSink())
        val view = ComposeView(activity)
        view.setContent {
            AppTheme(darkTheme = false) {
                CompositionLocalProvider(
                    *cabinetLocals(activity, app, foreground, ViewEventsHostMediator(), AppSystemBarsController(), activity.resources.configuration, Locale.ENGLISH),
                    LocalFlowEventSource provides source,
                ) { GoogleAuthenticatorFlow(GoogleAuthenticatorCredentials("KEY42", "otpauth://totp/x"), component) }
            }
        }
        activity.setContentView(view)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        source = AppFlowEventSink()
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(component.coroutineScope().isActive)
    }
}
