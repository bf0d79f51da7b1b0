/*
 * Contributes the chats screens' view models to the ChatsScope component as a multibound set of
 * ViewModelProvider entries. Each provider receives a generated factory function and wraps it, so
 * a view model is built only when asked for. Factories with parameters let the caller pass screen
 * arguments at creation time.
 */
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

    @Provides
    @IntoSet
    fun bindCheckSessionViewModel(factory: () -> CheckSessionViewModel): ViewModelProvider =
            ViewModelProvider(factory)
    @Provides
    @IntoSet
    fun bindChatsMainViewModel(factory: () -> ChatsMainViewModel): ViewModelProvider =
            ViewModelProvider(factory)
    @Provides
    @IntoSet
    fun bindNewRoomViewModel(factory: () -> NewRoomViewModel): ViewModelProvider =
            ViewModelProvider(factory)
    /**
     * Needs a RoomToCreate.Type argument at creation, unlike the no-argument factories above.
     */
    @Provides
    @IntoSet
    fun bindRoomCreationViewModel(factory: (RoomToCreate.Type) -> RoomCreationViewModel): ViewModelProvider =
            ViewModelProvider(factory)
    @Provides
    @IntoSet
    fun bindRoomSearchViewModel(factory: () -> RoomSearchViewModel): ViewModelProvider =
            ViewModelProvider(factory)
    /**
     * Takes a Long and a ChatRoomOpenType when created; both come from the caller, not from the
     * graph.
     */
    @Provides
    @IntoSet
    fun bindRoomViewModel(factory: (Long, ChatRoomOpenType) -> RoomViewModel): ViewModelProvider =
            ViewModelProvider(factory)
}
