/*
 * Holds an unbound reference to ViewIntents' confirmBlockUser; callers supply the receiver
 * instance.
 */
package com.garmetor.common.feature.chats.ui.screen.room

internal val confirmBlockUserProperty = ViewIntents::confirmBlockUser
