package com.garmetor.jaldalia.feature.profile

import android.content.Intent
import backend.StandInBackend
import com.garmetor.jaldalia.app.SignedInApp
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Signed in, the profile lists the user's linked accounts: the other users under the same e-mail. */
@RunWith(RobolectricTestRunner::class)
class LinkedAccountsTest {
    @Test
    fun theProfileListsTheLinkedAccounts() {
        with(StandInBackend.store) { findUser("demo-family") ?: addUser("demo-family", "demo@example.com", "Family12345") }
        with(SignedInApp()) {
            controller.newIntent(Intent().putExtra("deep_link_value", "profile_verification"))
            assertTrue("the profile's linked accounts", settle { clickable("Linked accounts") != null })
            click("Linked accounts")
            assertTrue("the linked account", settle { "demo-family" in texts() })
            signOut()
        }
    }
}
