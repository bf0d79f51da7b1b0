package com.garmetor.common.feature.chats.domain.di

import com.garmetor.common.feature.chats.domain.entity.ChatRoomOpenType
import com.garmetor.common.feature.chats.domain.entity.RoomToCreate
import com.garmetor.common.feature.chats.ui.screen.checksession.CheckSessionViewModel
import com.garmetor.common.feature.chats.ui.screen.main.ChatsMainViewModel
import com.garmetor.common.feature.chats.ui.screen.newroom.NewRoomViewModel
import com.garmetor.common.feature.chats.ui.screen.room.RoomViewModel
import com.garmetor.common.feature.chats.ui.screen.roomcreation.RoomCreationViewModel
import com.garmetor.common.feature.chats.ui.screen.search.RoomSearchViewModel
import com.garmetor.core.ui.viewmodel.ViewModelProvider
import me.tatarka.inject.annotations.IntoSet
import me.tatarka.inject.annotations.Provides
import software.amazon.lastmile.kotlin.inject.anvil.ContributesTo

@ContributesTo(ChatsScope::class)
interface ChatsUiViewModelsModule {

    /**
     * A no-argument view model is built once, when the set is assembled, and that instance becomes
     * the set entry.
     */
    @Provides
    @IntoSet
    fun bindCheckSessionViewModel(factory: () -> CheckSessionViewModel): ViewModelProvider =
            factory()
    @Provides
    @IntoSet
    fun bindChatsMainViewModel(factory: () -> ChatsMainViewModel): ViewModelProvider =
            factory()
    @Provides
    @IntoSet
    fun bindNewRoomViewModel(factory: () -> NewRoomViewModel): ViewModelProvider =
            factory()
    /**
     * The factory itself is the entry, not a call. The view model needs a RoomToCreate.Type
     * argument that does not exist at binding time.
     */
    @Provides
    @IntoSet
    fun bindRoomCreationViewModel(factory: (RoomToCreate.Type) -> RoomCreationViewModel): ViewModelProvider =
            factory
    @Provides
    @IntoSet
    fun bindRoomSearchViewModel(factory: () -> RoomSearchViewModel): ViewModelProvider =
            factory()
    /**
     * Same as above: building the view model needs a Long and a nullable ChatRoomOpenType, so the
     * factory is stored uncalled.
     */
    @Provides
    @IntoSet
    fun bindRoomViewModel(factory: (Long, ChatRoomOpenType?) -> RoomViewModel): ViewModelProvider =
            factory
}
