package com.garmetor.common.feature.chats

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.util.Base64
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import backend.ChatsStore
import backend.StandInBackend
import com.garmetor.common.feature.chats.ui.screen.main.ChatsMainViewModel
import com.garmetor.jaldalia.app.SignedInApp
import com.garmetor.jaldalia.app.clickDescribed
import com.garmetor.jaldalia.app.fields
import com.garmetor.jaldalia.app.type
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The chats' jobs from the launcher, signed in on the stand-in backend, as a user clicks and types them. */
@RunWith(RobolectricTestRunner::class)
class ChatsJobTest {
    /** Runs [test] signed in, then logs out (see [SignedInApp.signOut]) and closes the app, whose screen would go on drawing. */
    private fun signedIn(test: SignedInApp.() -> Unit) = with(SignedInApp()) {
        try {
            try { test() } catch (failure: Throwable) { runCatching { signOut() }; throw failure }
            signOut()
        } finally {
            controller.pause().stop().destroy()
        }
    }

    /** Settles until [done], answering the app's rating prompt with "later" whenever it shows. */
    private fun SignedInApp.until(done: () -> Boolean) = settle { clickable("Later button")?.let { click("Later button") }; done() }

    private fun SignedInApp.described(description: String) = screen.semanticsOwners.flatMap { it.getAllSemanticsNodes(true) }
        .filter { description in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }

    /** Types [text] into the room's message field and sends it with the keyboard's send key. */
    private fun SignedInApp.send(text: String) {
        type(fields().lastIndex, text)
        check(until { fields().last().config.getOrNull(SemanticsProperties.EditableText)?.text == text })
        fields().last().config[SemanticsActions.OnImeAction].action!!()
    }

    private fun SignedInApp.openChats() {
        click("Chats")
        assertTrue("the chats", until { models().any { it is ChatsMainViewModel } && clickable("Support") != null })
    }

    private fun SignedInApp.search(query: String) {
        type(0, query)
        check(until { fields().firstOrNull()?.config?.getOrNull(SemanticsProperties.EditableText)?.text == query })
    }

    /** Opens the new-room sheet from the list's plus (drawn after the grid of More, under the same description) and picks [kind]. */
    private fun SignedInApp.newRoom(kind: String) {
        assertTrue(until { described("more grid icon").size == 2 })
        described("more grid icon")[1].config[SemanticsActions.OnClick].action!!()
        assertTrue("the new room sheet", until { clickable(kind) != null })
        click(kind)
        assertTrue("the creation form", until { clickable("Create") != null && fields().size == 2 })
    }

    /** Reads the stand-in's chat store under its lock. */
    private fun <T> chats(read: ChatsStore.() -> T): T = synchronized(ChatsStore) { ChatsStore.read() }

    private fun SignedInApp.back() {
        controller.get().onBackPressed()
    }

    @Test
    fun aPublicRoomFoundBySearchTakesTwoMessages() = signedIn {
        openChats()
        click("Chats room list search field placeholder")
        assertTrue(until { fields().size == 1 })
        search("lunge")
        assertTrue("a typo finds nothing", until { "No results" in texts() })
        search("lounge")
        assertTrue(until { clickable("Traders' lounge") != null })
        click("Traders' lounge")
        assertTrue("the public room", until { texts().any { it.startsWith("Participants") } && fields().size == 2 })
        send("   ")
        assertTrue("a blank message is refused on screen", until { "Chat error message empty" in texts() })
        send("Good morning")
        assertTrue(until { "Good morning" in texts() })
        send("Gold looks strong")
        assertTrue("both messages in the room", until { "Gold looks strong" in texts() && "Good morning" in texts() })
        val demo = StandInBackend.store.findUser("demo")!!.id
        assertTrue("joined, the messages kept", chats { rooms.single { it.title == "Traders' lounge" }.run { demo in members && messages.takeLast(2).map { it.text } == listOf("Good morning", "Gold looks strong") } })
    }

    @Test
    fun theSameRoomOpensAgainFromTheListAfterGoingBack() = signedIn {
        openChats()
        repeat(2) {
            click("Support")
            assertTrue("the support room", until { "Support service" in texts() && fields().size == 1 })
            back()
            assertTrue("the list again", until { clickable("Support") != null && "Support service" !in texts() })
        }
    }

    @Test
    fun newGroupsWithAndWithoutAvatarAndAChannelOpenOnCreate() = signedIn {
        openChats()
        newRoom("Chat room create group title")
        click("Create")
        assertTrue("an empty name is marked", until { described("error icon").isNotEmpty() })
        type(0, "Weekend desk")
        click("Create")
        assertTrue("the group opens", until { "Chat room empty state created by user group Weekend desk" in texts() && "Participants 1" in texts() })
        assertTrue(chats { rooms.single { it.title == "Weekend desk" }.run { type == 2 && avatar == null } })
        back()

        newRoom("Chat room create group title")
        val png = java.io.File.createTempFile("avatar", ".png").apply {
            writeBytes(Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==", 0))
        }
        repeat(2) { attempt ->
            clickDescribed("camera icon")
            assertTrue(until { clickable("Pickers action choose from gallery") != null })
            click("Pickers action choose from gallery")
            check(until { clickable("Pickers action choose from gallery") == null && shadowOf(controller.get()).peekNextStartedActivityForResult() != null })
            val picker = shadowOf(controller.get()).nextStartedActivityForResult
            // The first time the gallery is left without a choice.
            if (attempt == 0) shadowOf(controller.get()).receiveResult(picker.intent, Activity.RESULT_CANCELED, null)
            else shadowOf(controller.get()).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(png)))
        }
        assertTrue("the uploaded avatar is drawn", until { described("avatar image").isNotEmpty() })
        type(0, "Photo desk")
        click("Create")
        assertTrue("the group opens with its avatar", until { "Chat room empty state created by user group Photo desk" in texts() && described("avatar image").isNotEmpty() })
        assertTrue(chats { rooms.single { it.title == "Photo desk" }.avatar != null })
        back()

        newRoom("Chat room create channel title")
        // A name over 30 characters is cut to 30.
        type(0, "Morning notes on the open markets")
        type(1, "Levels to watch")
        assertTrue(until { "30/30" in texts() })
        click("Create")
        assertTrue("the channel opens", until { "Subscribers 1" in texts() })
        assertTrue(chats { rooms.single { it.title == "Morning notes on the open mark" }.run { type == 4 && description == "Levels to watch" && avatar == null } })
    }

    @Test
    fun supportRatesItsAnswerAndAPersonalRoomFoundBySearchTakesAMessage() = signedIn {
        val demo = StandInBackend.store.findUser("demo")!!.id
        val marta = StandInBackend.store.findUser("marta") ?: StandInBackend.store.addUser("marta", "marta@example.com", "Marta12345")
        openChats()
        click("Support")
        assertTrue("the support room", until { "Support service" in texts() && fields().size == 1 })
        send("")
        assertTrue("an empty message is refused on screen", until { "Chat error message empty" in texts() })
        send("How do I deposit?")
        assertTrue("support asks for a rating", until { "How do I deposit?" in texts() && clickable("Chat room rate support message send btn") != null })
        described("rate image").first().config[SemanticsActions.OnClick].action!!()
        click("Chat room rate support message send btn")
        assertTrue("the rating kept", until { chats { rooms.single { it.type == 7 && demo in it.pair }.messages.any { it.rating != null } } })
        back()

        assertTrue(until { clickable("Chats room list search field placeholder") != null })
        click("Chats room list search field placeholder")
        assertTrue(until { fields().size == 1 })
        search("mrta")
        assertTrue("a typo finds nobody", until { "No results" in texts() })
        search("marta")
        assertTrue(until { clickable("marta") != null })
        click("marta")
        assertTrue("the personal room", until { "Chat room empty state pm" in texts() && fields().size == 2 })
        send("Hi Marta")
        assertTrue(until { "Hi Marta" in texts() })
        assertTrue(chats { rooms.single { it.type == 1 && it.pair == setOf(demo, marta.id) }.messages.single().text == "Hi Marta" })
    }
}
