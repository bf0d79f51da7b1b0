/*
 * Registers the chat screens' ViewModels with the dependency graph of ChatsScope, which
 * @ContributesTo merges this interface into. Each of the six provider methods takes a factory
 * lambda that kotlin-inject fills in, and hands it, together with this module, to the matching
 * ViewModelBindings function. @IntoSet adds each result to a multibound set rather than making it
 * a single binding. Four go into the set of ViewModelProvider, and two, whose lambdas take
 * arguments, go into the set of AssistedViewModelProvider. No method depends on another, and the
 * order of the set is not defined here.
 */
package com.garmetor.common.feature.chats.domain.di

import T.ViewModelBindings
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
import software.amazon.lastmile.kotlin.inject.anvil.ContributesTo

@ContributesTo(ChatsScope::class)
public interface ChatsUiModulejelyznthzl {
  /**
   * Because the lambda takes no arguments, the ViewModel is built only when the factory is
   * invoked, not when the set is assembled.
   */
  @Provides
  @IntoSet
  @Deprecated("Internal, this will be reduced to `internal`. Please report what you use it for - https://github.com/amzn/kotlin-inject-anvil/issues/118.")
  public fun bindCheckSessionViewModel(factory: () -> CheckSessionViewModel): ViewModelProvider =
      ViewModelBindings.bindCheckSessionViewModel(this, factory)

  @Provides
  @IntoSet
  @Deprecated("Internal, this will be reduced to `internal`. Please report what you use it for - https://github.com/amzn/kotlin-inject-anvil/issues/118.")
  public fun bindChatsMainViewModel(factory: () -> ChatsMainViewModel): ViewModelProvider =
      ViewModelBindings.bindChatsMainViewModel(this, factory)

  @Provides
  @IntoSet
  @Deprecated("Internal, this will be reduced to `internal`. Please report what you use it for - https://github.com/amzn/kotlin-inject-anvil/issues/118.")
  public fun bindNewRoomViewModel(factory: () -> NewRoomViewModel): ViewModelProvider =
      ViewModelBindings.bindNewRoomViewModel(this, factory)

  /**
   * The RoomToCreate.Type argument comes from the caller at invocation time rather than from the
   * graph, which is why this binding goes into the assisted set.
   */
  @Provides
  @IntoSet
  @Deprecated("Internal, this will be reduced to `internal`. Please report what you use it for - https://github.com/amzn/kotlin-inject-anvil/issues/118.")
  public fun bindRoomCreationViewModel(factory: (RoomToCreate.Type) -> RoomCreationViewModel): AssistedViewModelProvider =
      ViewModelBindings.bindRoomCreationViewModel(this, factory)

  @Provides
  @IntoSet
  @Deprecated("Internal, this will be reduced to `internal`. Please report what you use it for - https://github.com/amzn/kotlin-inject-anvil/issues/118.")
  public fun bindRoomSearchViewModel(factory: () -> RoomSearchViewModel): ViewModelProvider =
      ViewModelBindings.bindRoomSearchViewModel(this, factory)

  /**
   * Both the Long and the ChatRoomOpenType are supplied by whoever invokes the factory, so neither
   * needs a binding in the graph; the lambda's parameter list must match what
   * ViewModelBindings.bindRoomViewModel accepts.
   */
  @Provides
  @IntoSet
  @Deprecated("Internal, this will be reduced to `internal`. Please report what you use it for - https://github.com/amzn/kotlin-inject-anvil/issues/118.")
  public fun bindRoomViewModel(factory: (Long, ChatRoomOpenType) -> RoomViewModel): AssistedViewModelProvider =
      ViewModelBindings.bindRoomViewModel(this, factory)
}
