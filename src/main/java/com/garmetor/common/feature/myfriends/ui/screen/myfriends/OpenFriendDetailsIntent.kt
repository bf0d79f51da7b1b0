/*
 * Exposes the ViewIntents openFriendDetails member as a function reference value.
 */
package com.garmetor.common.feature.myfriends.ui.screen.myfriends

internal val OpenFriendDetailsIntent = ViewIntents::openFriendDetails
