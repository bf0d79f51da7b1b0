package com.garmetor.jaldalia.app

import android.accounts.Account
import android.accounts.AccountManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.core.os.bundleOf
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import backend.StandInBackend
import com.garmetor.common.feature.auth.ui.screen.pin.login.PinLoginViewModel
import io.socket.engineio.client.Socket
import java.time.Duration
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The launcher with the demo user's (or [login]'s) session stored as the sign-in leaves it, on the stand-in backend, the PIN entered ([session] false: a fresh install, no session). */
class SignedInApp(session: Boolean = true, login: String = "demo") {
    val controller: ActivityController<CabinetActivity>
    val screen: ComposeView

    /** The debug panel's base-URL setting ("api-config"), the store that this test's app has open (a delegate keeps its first app's). */
    private val Context.apiConfig by preferencesDataStore("api-config")

    init {
        val context = RuntimeEnvironment.getApplication()
        val url = StandInBackend.start()
        runBlocking { context.apiConfig.edit { it[stringPreferencesKey("url")] = url } }
        // Each app its own socket HTTP client, as each app's process has on a device (one client
        // polls at most five sockets of a host at a time), reading for a minute as the library's
        // own client does: a poll waits up to the ping interval (25 s), which OkHttp's default 10 s
        // cut short, the socket then reconnecting on the newest app's client.
        Socket.setDefaultOkHttpCallFactory(OkHttpClient.Builder().readTimeout(Duration.ofMinutes(1)).build())
        // The first start clears what an older version stored.
        Robolectric.buildActivity(CabinetActivity::class.java).setup().destroy()
        val user = StandInBackend.store.findUser(login)!!
        if (session) AccountManager.get(context).addAccountExplicitly(
            Account(user.id.toString(), context.packageName), StandInBackend.store.newToken(user),
            bundleOf("pin" to "1234", "secretId" to "secret-${user.id}"),
        )
        controller = Robolectric.buildActivity(CabinetActivity::class.java).setup()
        screen = controller.get().findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        if (session) settle { models().any { it is PinLoginViewModel } }
        if (session) "1234".forEach { models().filterIsInstance<PinLoginViewModel>().single().intents.addDigit(it.toString()) }
        // The PIN is checked off the main thread; then the notifications prompt is skipped.
        if (session) check(settle { clickable("Skip")?.let { click("Skip") }; "Total funds" in texts() }) { "the dashboard after the PIN: ${texts()}" }
    }

    /** Lets the app run (main looper, frames) until [done] holds, at most a minute; whether it did. */
    fun settle(done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < end) {
            Snapshot.sendApplyNotifications()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
            // Each frame's image is freed at once (its pixels are native memory that the heap doesn't see).
            screen.render().close()
            if (done()) return true
        }
        return false
    }

    fun models() = controller.get().foregroundComponent.viewModelStore().viewModels.values

    fun texts() = screen.semanticsOwners.flatMap { it.getAllSemanticsNodes(true) }
        .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }

    fun clickable(text: String) = screen.semanticsOwners.flatMap { it.getAllSemanticsNodes(true) }.firstOrNull { node ->
        SemanticsActions.OnClick in node.config && node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }
    }

    fun click(text: String) = clickable(text)!!.config[SemanticsActions.OnClick].action!!.invoke()

    /** Logs out from the profile, which closes the app's sockets. */
    fun signOut() {
        controller.newIntent(Intent().putExtra("deep_link_value", "profile_verification"))
        check(settle { clickable("Logout") != null }) { "the profile's logout" }
        click("Logout")
        check(settle { clickable("User logout confirm") != null }) { "the logout's confirmation" }
        click("User logout confirm")
        check(settle { clickable("Onboarding log in action") != null }) { "the onboarding after the logout: ${texts()}" }
    }

    /** Types [text] into the first field drawn at or after the text [label] (the field's own label or the one above it). */
    fun type(label: String, text: String) {
        val nodes = screen.semanticsOwners.flatMap { it.getAllSemanticsNodes(false) }
        val at = nodes.indexOfFirst { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label } }
        check(at >= 0) { "no field labelled $label" }
        nodes.drop(at).first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
    }
}
