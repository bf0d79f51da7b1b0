/*
 * Holds an unbound reference to ViewIntents' confirmLeaveRoom; callers supply the receiver
 * instance.
 */
package com.garmetor.common.feature.chats.ui.screen.room

internal val confirmLeaveRoomProperty = ViewIntents::confirmLeaveRoom
