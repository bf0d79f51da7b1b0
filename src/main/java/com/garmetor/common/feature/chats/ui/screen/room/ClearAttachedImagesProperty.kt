/*
 * Holds an unbound reference to the clearAttachedImages member of ViewIntents.
 */
package com.garmetor.common.feature.chats.ui.screen.room

private val clearAttachedImagesProperty = ViewIntents::clearAttachedImages
