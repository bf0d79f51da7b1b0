/*
 * Closed set of outcomes typed as the More screen's return value; every case is a payload-free
 * data object, so a when over them can be exhaustive.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.more

import androidx.compose.runtime.Immutable

@Immutable
sealed interface MoreResult {
    data object Profile : MoreResult
    data object MyFriends : MoreResult
    data object Contests : MoreResult
    data object Partners : MoreResult
    data object About : MoreResult

    @Immutable
    data object NewYear : MoreResult
    data object Socials : MoreResult

    @Immutable
    data object Anniversary : MoreResult
}
