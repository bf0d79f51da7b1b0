/*
 * Holds an unbound reference to ViewIntents' invokeRoomMenuAction; callers supply the receiver
 * instance.
 */
package com.garmetor.common.feature.chats.ui.screen.room

internal val invokeRoomMenuActionProperty = ViewIntents::invokeRoomMenuAction
