package com.garmetor.common.debug

import android.accounts.Account
import android.accounts.AccountManager
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import android.view.ViewGroup
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.core.os.bundleOf
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import app.favorite.FavoriteRepository
import backend.StandInBackend
import backend.TestPushes
import com.garmetor.common.feature.toggle.entity.Feature
import com.garmetor.jaldalia.app.CabinetApplicationDelegate
import com.garmetor.jaldalia.app.CabinetActivity
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The base-URL setting ("api-config") that the debug build reads. */
private val Context.apiConfig by preferencesDataStore("api-config")

/**
 * The launcher of this debug build posts the debug notification; its tap opens the panel, which
 * sends the chosen test push for the signed-in user on the stand-in backend, switches a feature
 * toggle, reaches the environments, and finishes when closed.
 */
@RunWith(RobolectricTestRunner::class)
class DebugPanelTest {
    private lateinit var screen: ComposeView

    @Test
    fun theLaunchersNotificationOpensThePanelThatReachesItsScreensAndCloses() {
        val app = RuntimeEnvironment.getApplication()
        val url = StandInBackend.start()
        runBlocking { app.apiConfig.edit { it[stringPreferencesKey("url")] = url } }
        // The first start clears what an older version stored; then the demo user's session is stored.
        Robolectric.buildActivity(CabinetActivity::class.java).setup().destroy()
        val user = StandInBackend.store.findUser("demo")!!
        AccountManager.get(app).addAccountExplicitly(Account(user.id.toString(), app.packageName), StandInBackend.store.newToken(user), bundleOf("pin" to "1234"))
        val notification = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
            .allNotifications.single { it.channelId == NOTIFICATION_CHANNEL_ID_DEBUG_INSTRUMENTS }

        notification.contentIntent.send()
        val tap = shadowOf(app).nextStartedActivity
        assertEquals(DebugPanelActivity::class.java.name, tap.component!!.className)
        val panel = Robolectric.buildActivity(DebugPanelActivity::class.java, tap).setup().get()
        screen = panel.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView

        shows("Debug panel")
        click("4")
        click("Send test push message")
        assertTrue(settled { synchronized(TestPushes) { TestPushes.sent[user.id] } == listOf(TestPushes.Push(4, null)) })
        click("Feature toggles")
        shows("feature toggles")
        // A switch is kept in the "debug" store under the feature's id (on by default, so off).
        val debugFlags = FavoriteRepository(app as CabinetApplicationDelegate)
        click("Challenge: completed")
        assertTrue(settled { runBlocking { debugFlags.isFavorite(Feature.Cabinet.CompletedChallenge) } == false })
        panel.onBackPressedDispatcher.onBackPressed()
        shows("Debug panel")
        click("Environments")
        shows("Select environment")
        panel.onBackPressedDispatcher.onBackPressed()
        shows("Debug panel")
        // Back on the main screen closes the panel.
        panel.onBackPressedDispatcher.onBackPressed()
        assertTrue(settled { panel.isFinishing })
    }

    /** Settles the screen until [check] holds, for at most 30 s (the backend's answers on a slow machine). */
    private fun settled(check: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < end) { settle(); if (check()) return true }
        return false
    }

    private fun settle() {
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(10)
        screen.render().close()
    }

    private fun texts() = screen.semanticsOwners.flatMap { it.getAllSemanticsNodes(true) }
        .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }

    /** Waits until [text] is drawn; fails with what is drawn otherwise. */
    private fun shows(text: String) {
        val drawn = settled { text in texts() }
        assertTrue("$text not in ${texts()}", drawn)
    }

    private fun click(text: String) {
        shows(text)
        screen.semanticsOwners.flatMap { it.getAllSemanticsNodes(true) }.first { node ->
            SemanticsActions.OnClick in node.config && node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }
        }.config[SemanticsActions.OnClick].action!!.invoke()
    }
}
