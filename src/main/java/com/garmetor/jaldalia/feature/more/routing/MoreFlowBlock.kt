/*
 * Pushes the More screen, casts its result to MoreResult and branches on it. Some choices hand off
 * to nested flows, and others push one or two more screens and check each screen's result type. A
 * result of an unexpected type ends the block with an IllegalStateException from error. The block
 * returns once the chosen branch finishes.
 */
package com.garmetor.jaldalia.feature.more.routing

import com.garmetor.common.feature.myfriends.routing.MyFriendsFlowResult
import com.garmetor.core.domain.entity.UrlPath
import com.garmetor.core.routing.flow.CombinedScreenFlowScope
import com.garmetor.core.ui.flow.push
import com.garmetor.jaldalia.feature.more.routing.di.MoreFlowComponent
import com.garmetor.jaldalia.feature.more.ui.screen.more.MoreResult
import com.garmetor.jaldalia.feature.profile.routing.ProfileFlowState

// Shows the More screen and routes to the section the user picked there.
internal val moreFlowBlock: suspend CombinedScreenFlowScope<MoreFlowState, MoreFlowResult, MoreFlowComponent>.() -> Unit =
    {
        val screenResult = push(MoreResultInitialContent)
        val result = screenResult.result as? MoreResult
            ?: error("expected MoreResult screen result but was ${screenResult.result}")
        when(result) {
            is MoreResult.Profile -> {
                profileFlow(ProfileFlowState.Main)
            }
            is MoreResult.Contests -> {
                contestsFlow()
            }
            is MoreResult.Socials -> {
                // Socials and Partners only wait for their screen to close, and any result other
                // than Unit is treated as a failure.
                val socialsResult = push(MoreSocialsContent)
                socialsResult.result as? Unit
                    ?: error("expected Unit screen result but was ${socialsResult.result}")
            }
            is MoreResult.Partners -> {
                val partnersResult = push(MorePartnersContent)
                partnersResult.result as? Unit
                    ?: error("expected Unit screen result but was ${partnersResult.result}")
            }
            is MoreResult.About -> {
                // About must yield a UrlPath, so the URL screen is pushed only after About
                // returns, and its path's value is passed on.
                val aboutResult = push(MoreAboutContent)
                val url = aboutResult.result as? UrlPath
                    ?: error("expected UrlPath screen result but was ${aboutResult.result}")
                val urlResult = push(MoreUrlContent(url.value))
                urlResult.result as? Unit
                    ?: error("expected Unit screen result but was ${urlResult.result}")
            }
            is MoreResult.MyFriends -> {
                // The flow scope itself is passed to the friends screen, and its
                // MyFriendsFlowResult is only type-checked.
                val friendsResult = push(MoreMyFriendsContent(this))
                friendsResult.result as? MyFriendsFlowResult
                    ?: error("expected MyFriendsFlowResult screen result but was ${friendsResult.result}")
            }
            is MoreResult.Anniversary -> {
                anniversaryFlow()
            }

            is MoreResult.NewYear -> {
                newYearFlow()
            }
        }
    }
