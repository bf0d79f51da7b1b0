/*
 * Result type of the my-friends flow; it carries no data.
 */
package com.garmetor.common.feature.myfriends.routing

import androidx.compose.runtime.Immutable

@Immutable
data object MyFriendsFlowResult
