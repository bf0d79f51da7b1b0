/*
 * Exposes the sendMessage member of ViewIntents as a function reference value.
 */
package com.garmetor.common.feature.chats.ui.screen.room

internal val sendMessage = ViewIntents::sendMessage
