/*
 * Declares the intents the chat search screen can emit: going back, changing the query text field,
 * toggling one result block's expansion and opening a found room. Each factory is built by intent
 * under its own string name.
 */
package com.garmetor.common.feature.chats.ui.screen.search

import androidx.compose.ui.text.input.TextFieldValue
import com.garmetor.common.feature.chats.domain.entity.ChatRoomSearchResult
import com.garmetor.common.feature.chats.ui.screen.search.entity.SearchRoom
import ru.evlarex.mvi.BaseViewIntents
import ru.evlarex.mvi.UiIntentFactory0
import ru.evlarex.mvi.UiIntentFactory1

class ViewIntents : BaseViewIntents() {

    val navigateBack: UiIntentFactory0 = intent("navigateBack")
    val changeSearchQuery: UiIntentFactory1<TextFieldValue> = intent<TextFieldValue>("changeSearchQuery")
    val toggleExpandSearchRoomBlock: UiIntentFactory1<SearchRoom> = intent<SearchRoom>("toggleExpandSearchRoomBlock")

    val openRoom: UiIntentFactory1<ChatRoomSearchResult.Room> = intent<ChatRoomSearchResult.Room>("openRoom")

}
