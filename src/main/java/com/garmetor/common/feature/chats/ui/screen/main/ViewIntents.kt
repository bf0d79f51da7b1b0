package com.garmetor.common.feature.chats.ui.screen.main

import com.garmetor.common.feature.chats.domain.entity.ChatRoom
import com.garmetor.common.feature.chats.ui.screen.main.entity.RoomTab
import ru.evlarex.mvi.BaseViewIntents
import ru.evlarex.mvi.UiIntentFactory0
import ru.evlarex.mvi.UiIntentFactory1

class ViewIntents : BaseViewIntents() {
    val navigateBack: UiIntentFactory0 = intent("navigateBack")
    val createRoom: UiIntentFactory0 = intent("createRoom")
    val changeRoomsTab: UiIntentFactory1<RoomTab> = intent<RoomTab>("changeRoomsTab")
    val openRoom: UiIntentFactory1<ChatRoom> = intent<ChatRoom>("openRoom")
    val openRoomSearch: UiIntentFactory0 = intent("openRoomSearch")
}
