/*
 * Holds an unbound reference to ViewIntents' closeRoomMenu; callers supply the receiver instance.
 */
package com.garmetor.common.feature.chats.ui.screen.room

internal val closeRoomMenuProperty = ViewIntents::closeRoomMenu
