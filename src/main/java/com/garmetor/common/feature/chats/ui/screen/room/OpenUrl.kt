/*
 * Exposes the openUrl member of ViewIntents as a function reference value.
 */
package com.garmetor.common.feature.chats.ui.screen.room

internal val openUrl = ViewIntents::openUrl
