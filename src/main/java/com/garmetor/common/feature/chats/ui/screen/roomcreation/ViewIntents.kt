/*
 * Declares the screen's user intents. The three plain actions carry no payload, while title and
 * description changes carry the edited TextFieldValue.
 */
package com.garmetor.common.feature.chats.ui.screen.roomcreation

import androidx.compose.ui.text.input.TextFieldValue

import ru.evlarex.mvi.BaseViewIntents

class ViewIntents : BaseViewIntents() {
	val navigateBack = intent("navigateBack")
	val pickAvatar = intent("pickAvatar")
	val changeTitle = intent<TextFieldValue>("changeTitle")
	val changeDescription = intent<TextFieldValue>("changeDescription")
	val createRoom = intent("createRoom")
}
