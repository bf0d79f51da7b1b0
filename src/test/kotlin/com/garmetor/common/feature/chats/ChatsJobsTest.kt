package com.garmetor.common.feature.chats

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import backend.ChatsStore
import com.garmetor.common.feature.chats.ui.screen.main.ChatsMainViewModel
import com.garmetor.common.feature.chats.ui.screen.room.RoomViewModel
import com.garmetor.jaldalia.app.SignedInApp
import com.garmetor.jaldalia.app.fields
import com.garmetor.jaldalia.app.type
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The chats' jobs from the launcher, signed in on the stand-in backend, as a user clicks and types them. */
@RunWith(RobolectricTestRunner::class)
class ChatsJobsTest {
    @Test
    fun aGroupWithoutAvatarIsCreatedAndOpens() = with(SignedInApp()) {
        click("Chats")
        assertTrue("the chats", settle { models().any { it is ChatsMainViewModel } && "Channels" in texts() })
        // The bar's create action: the last of its two icon buttons.
        screen.semanticsOwners.flatMap { it.getAllSemanticsNodes(true) }.last { node ->
            SemanticsActions.OnClick in node.config && "more grid icon" in node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
        }.config[SemanticsActions.OnClick].action!!.invoke()
        assertTrue("the new-room sheet", settle { clickable("Chat room create group title") != null })
        click("Chat room create group title")
        assertTrue("the group form", settle { fields().size == 2 && clickable("Create") != null })
        click("Create")
        type(0, "Weekend traders")
        type(1, "Ideas for the week")
        click("Create")
        assertTrue("the new group, opened", settle {
            models().any { it is RoomViewModel } && "Weekend traders" in texts() &&
                ChatsStore.rooms.any { it.title == "Weekend traders" && it.avatar == null }
        })
        signOut()
    }
}
