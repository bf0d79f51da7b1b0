/*
 * Puts the chat screens' view model factories into the component's multibound provider sets.
 * kotlin-inject passes each method a lambda that builds its view model. The override hands that
 * lambda through super to the ChatsUiViewModelsModule default body, and the returned provider
 * becomes one set element.
 */
package amazon.lastmile.inject

import com.garmetor.common.feature.chats.domain.di.ChatsUiViewModelsModule
import com.garmetor.common.feature.chats.domain.entity.ChatRoomOpenType
import com.garmetor.common.feature.chats.domain.entity.RoomToCreate
import com.garmetor.common.feature.chats.ui.screen.checksession.CheckSessionViewModel
import com.garmetor.common.feature.chats.ui.screen.main.ChatsMainViewModel
import com.garmetor.common.feature.chats.ui.screen.newroom.NewRoomViewModel
import com.garmetor.common.feature.chats.ui.screen.room.RoomViewModel
import com.garmetor.common.feature.chats.ui.screen.roomcreation.RoomCreationViewModel
import com.garmetor.common.feature.chats.ui.screen.search.RoomSearchViewModel
import com.garmetor.core.ui.viewmodel.AssistedViewModelProvider
import com.garmetor.core.ui.viewmodel.ViewModelProvider
import me.tatarka.inject.annotations.IntoSet
import me.tatarka.inject.annotations.Provides
import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

/**
 * Every method forwards to ChatsUiViewModelsModule. No-argument view models join the
 * ViewModelProvider set and the two argument-taking ones join the AssistedViewModelProvider set.
 */
@Origin(value = ChatsUiViewModelsModule::class)
interface ComGarmetorCommonFeatureChatsDomainDiChatsUiModulejelyznthzl : ChatsUiViewModelsModule {


  /**
   * No-argument factory, so ChatsMainViewModel gets all of its dependencies from the component
   * graph when the lambda runs.
   */
  @IntoSet
  @Deprecated(message = "")
  @Provides
  public override fun bindChatsMainViewModel(impl: () -> ChatsMainViewModel): ViewModelProvider = super.bindChatsMainViewModel(impl)
  
  @IntoSet
  @Deprecated(message = "")
  @Provides
  public
      override fun bindCheckSessionViewModel(impl: () -> CheckSessionViewModel): ViewModelProvider = super.bindCheckSessionViewModel(impl)
  
  @IntoSet
  @Deprecated(message = "")
  @Provides
  public
      override fun bindNewRoomViewModel(impl: () -> NewRoomViewModel): ViewModelProvider = super.bindNewRoomViewModel(impl)
  
  /**
   * The RoomToCreate.Type value comes from the caller at creation time, not from the graph, which
   * is why this binding lands in the assisted set.
   */
  @IntoSet
  @Deprecated(message = "")
  @Provides
  public
      override fun bindRoomCreationViewModel(impl: (RoomToCreate.Type) -> RoomCreationViewModel): AssistedViewModelProvider = super.bindRoomCreationViewModel(impl)
  
  @IntoSet
  @Deprecated(message = "")
  @Provides
  public
      override fun bindRoomSearchViewModel(impl: () -> RoomSearchViewModel): ViewModelProvider = super.bindRoomSearchViewModel(impl)
  
  /**
   * Two caller values, a Long and a ChatRoomOpenType, are passed in that order on each creation;
   * changing the parameter order in ChatsUiViewModelsModule would stop this override's signature
   * from matching.
   */
  @IntoSet
  @Deprecated(message = "")
  @Provides
  public
      override fun bindRoomViewModel(impl: (Long, ChatRoomOpenType) -> RoomViewModel): AssistedViewModelProvider = super.bindRoomViewModel(impl)
  }
