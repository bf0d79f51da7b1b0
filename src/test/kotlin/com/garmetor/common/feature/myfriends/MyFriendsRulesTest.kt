package com.garmetor.common.feature.myfriends

import com.garmetor.common.feature.myfriends.ui.screen.myfriends.checkAccessShareLink
import com.garmetor.common.feature.myfriends.ui.screen.myfriends.entity.AccessParameters
import com.garmetor.common.feature.myfriends.ui.screen.myfriends.entity.AccessParameters.Status.NotReady
import com.garmetor.common.feature.myfriends.ui.screen.myfriends.entity.AccessParameters.Status.Ready
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class MyFriendsRulesTest {
    @Test
    fun `the invite link is shared only when every access condition is ready`() {
        assertTrue(checkAccessShareLink(AccessParameters(Ready, Ready, Ready)))
        assertFalse(checkAccessShareLink(AccessParameters(Ready, NotReady, Ready)))
        assertFalse(checkAccessShareLink(AccessParameters(Ready, Ready, NotReady)))
        assertFalse(checkAccessShareLink(null))
    }
}
