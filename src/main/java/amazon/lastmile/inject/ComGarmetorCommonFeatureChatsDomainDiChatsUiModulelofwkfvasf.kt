/*
 * Registers each chats screen's view model in the shared set of ViewModelProvider entries. Each
 * @IntoSet @Provides method takes a factory lambda for one view model and returns a
 * ViewModelProvider, and the injector adds that provider to the set. Four methods delegate to the
 * default bodies in ChatsUiModulelofwkfvasf through super. The two whose factories take arguments
 * go through ViewModelProviderBindings instead, and each passes this interface in as the module.
 * @Origin ties the interface to the module it overrides.
 */
package amazon.lastmile.inject

import com.garmetor.common.feature.chats.domain.di.ChatsUiModulelofwkfvasf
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
import chatsbindings.ViewModelProviderBindings
import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

/**
 * Every method overrides a ChatsUiModulelofwkfvasf member, so adding a screen means declaring it
 * there first and then overriding it here with the same two annotations.
 */
@Origin(value = ChatsUiModulelofwkfvasf::class)
public interface ComGarmetorCommonFeatureChatsDomainDiChatsUiModulelofwkfvasf :
  ChatsUiModulelofwkfvasf {
  @IntoSet
  @Provides
  public override fun bindChatsMainViewModel(viewModelFactory: () -> ChatsMainViewModel): ViewModelProvider =
      super.bindChatsMainViewModel(viewModelFactory)

  @IntoSet
  @Provides
  public override fun bindCheckSessionViewModel(viewModelFactory: () -> CheckSessionViewModel): ViewModelProvider =
      super.bindCheckSessionViewModel(viewModelFactory)

  @IntoSet
  @Provides
  public override fun bindNewRoomViewModel(viewModelFactory: () -> NewRoomViewModel): ViewModelProvider =
      super.bindNewRoomViewModel(viewModelFactory)

  @IntoSet
  @Provides
  public override
      /**
       * This method does not call super. It hands this and the one-argument factory, which takes a
       * RoomToCreate.Type, to ViewModelProviderBindings.bindRoomCreationViewModel and returns that
       * provider unchanged.
       */
      fun bindRoomCreationViewModel(viewModelFactory: (RoomToCreate.Type) -> RoomCreationViewModel):
      ViewModelProvider =
      ViewModelProviderBindings.bindRoomCreationViewModel(chatsUiModulelofwkfvasf = this, viewModelFactory =
      viewModelFactory)

  @IntoSet
  @Provides
  public override fun bindRoomSearchViewModel(viewModelFactory: () -> RoomSearchViewModel): ViewModelProvider =
      super.bindRoomSearchViewModel(viewModelFactory)

  @IntoSet
  @Provides
  public override
      /**
       * Like the room-creation binding, this goes through ViewModelProviderBindings. Here the
       * factory needs a Long and a ChatRoomOpenType before it can build a RoomViewModel.
       */
      fun bindRoomViewModel(viewModelFactory: (Long, ChatRoomOpenType) -> RoomViewModel): ViewModelProvider
      =
      ViewModelProviderBindings.bindRoomViewModel(chatsUiModulelofwkfvasf = this, viewModelFactory = viewModelFactory)
}
