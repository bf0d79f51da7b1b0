/*
 * Holds an unbound reference to the attachImage member of ViewIntents.
 */
package com.garmetor.common.feature.chats.ui.screen.room

private val attachImageProperty = ViewIntents::attachImage
