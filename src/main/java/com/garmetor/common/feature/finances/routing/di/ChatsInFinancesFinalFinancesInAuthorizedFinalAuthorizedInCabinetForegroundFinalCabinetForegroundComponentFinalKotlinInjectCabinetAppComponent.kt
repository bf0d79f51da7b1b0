package com.garmetor.common.feature.finances.routing.di

import androidx.compose.runtime.internal.StabilityInferred
import chatsbindings.ChatsCoordinatorProviders
import chatsbindings.ViewModelProviderBindings
import com.garmetor.common.feature.chats.domain.ChatsRepository
import com.garmetor.common.feature.chats.domain.di.ChatsScope
import com.garmetor.common.feature.chats.domain.entity.ChatRoomOpenType
import com.garmetor.common.feature.chats.domain.entity.RoomToCreate
import com.garmetor.common.feature.chats.routing.ChatsFlowResult
import com.garmetor.common.feature.chats.routing.ChatsFlowState
import com.garmetor.common.feature.chats.routing.di.ChatFileUploaderModule
import com.garmetor.common.feature.chats.routing.di.ChatsFlowComponent
import com.garmetor.common.feature.chats.ui.screen.checksession.CheckSessionViewModel
import com.garmetor.common.feature.chats.ui.screen.main.ChatsMainViewModel
import com.garmetor.common.feature.chats.ui.screen.newroom.NewRoomViewModel
import com.garmetor.common.feature.chats.ui.screen.room.RoomViewModel
import com.garmetor.common.feature.chats.ui.screen.roomcreation.RoomCreationViewModel
import com.garmetor.common.feature.chats.ui.screen.search.RoomSearchViewModel
import com.garmetor.common.feature.filepicker.FileUploadDataSource
import com.garmetor.common.feature.finances.domain.di.FinancesScope
import com.garmetor.core.routing.di.CoordinatorFactory
import com.garmetor.core.ui.viewmodel.ViewModelProvider
import com.garmetor.lib.annotation.FlowCoroutineScope
import com.garmetor.lib.annotation.MergedViewModels
import com.garmetor.lib.annotation.SingleIn
import com.garmetor.jaldalia.feature.authorized.routing.di.FinancesInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent
import kotlinx.coroutines.CoroutineScope
import me.tatarka.inject.annotations.Component
import me.tatarka.inject.annotations.IntoSet
import me.tatarka.inject.annotations.Provides
import software.amazon.lastmile.kotlin.inject.anvil.MergeComponent
import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

/**
 * Concrete ChatsScope component. It is built on a finances parent component and merges every
 * binding contributed to ChatsScope.
 */
@StabilityInferred(parameters = 1)
@SingleIn(ChatsScope::class)
@MergeComponent(ChatsScope::class)
@Component
@Origin(value = ChatsInFinances::class)
abstract class ChatsInFinancesFinalFinancesInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent
constructor(
  @Component val parentComponent: FinancesInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent,
) : ChatsInFinances,
    ChatsInFinancesFinalFinancesInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponentMerged {
  // Both factory methods delegate to ChatsInFinancesBinding and pass this factory as the receiver.
  interface Factory : ChatsInFinances.Factory {
    override fun createChatsInFinances(): ChatsInFinances =
        ChatsInFinancesBinding.createChatsInFinances(this)

    @Provides
    override fun provideChatsFlowComponent(factory: ChatsInFinances.Factory): ChatsFlowComponent =
        ChatsInFinancesBinding.provideChatsFlowComponent(this, factory)
  }

  // Cached per component, so every caller gets the same coordinator factory, tied to the scope
  // from providesChatsScopeCoroutineScope.
  @SingleIn(ChatsScope::class)
  @Provides
  override fun coordinatorFactoryProvider(@FlowCoroutineScope(ChatsScope::class)
      scope: CoroutineScope,
      factory: CoordinatorFactory<ChatsFlowState, ChatsFlowResult>?):
      CoordinatorFactory<ChatsFlowState, ChatsFlowResult> =
      ChatsCoordinatorProviders.provideCoordinatorFactory(this, scope,
      factory)

  @SingleIn(ChatsScope::class)
  @FlowCoroutineScope(ChatsScope::class)
  @Provides
  override fun providesChatsScopeCoroutineScope(): CoroutineScope =
      ChatsCoordinatorProviders.provideChatsScopeCoroutineScope(this)

  // Takes the parent's FinancesScope set and returns the set used under the ChatsScope qualifier.
  @MergedViewModels(ChatsScope::class)
  @Provides
  override fun parentViewModelProviders(@MergedViewModels(FinancesScope::class)
      parentViewModelProviders: Set<ViewModelProvider>): Set<ViewModelProvider> =
      ChatsInFinancesProviders.provideComponentParentViewModelProviders(this, parentViewModelProviders)

  // Each @IntoSet binding adds one ViewModelProvider to the set. Through the function parameter,
  // the view model is built when the function is invoked, not when the graph is built.
  @IntoSet
  @Provides
  override fun bindCheckSessionViewModel(function: () -> CheckSessionViewModel): ViewModelProvider =
      ViewModelProviderBindings.bindCheckSessionViewModel(this, function)

  @IntoSet
  @Provides
  override fun bindChatsMainViewModel(function: () -> ChatsMainViewModel): ViewModelProvider =
      ViewModelProviderBindings.bindChatsMainViewModel(this, function)

  @IntoSet
  @Provides
  override fun bindNewRoomViewModel(function: () -> NewRoomViewModel): ViewModelProvider =
      ViewModelProviderBindings.bindNewRoomViewModel(this, function)

  @IntoSet
  @Provides
  override
      fun bindRoomSearchViewModel(function: () -> RoomSearchViewModel): ViewModelProvider =
      ViewModelProviderBindings.bindRoomSearchViewModel(this, function)

  @IntoSet
  @Provides
  override
      // The room type is not in the graph; whoever invokes the function supplies it.
      fun bindRoomCreationViewModel(function: (RoomToCreate.Type) -> RoomCreationViewModel):
      ViewModelProvider =
      ViewModelProviderBindings.bindRoomCreationViewModel(this, function)

  // The room id and open type come from the caller at creation time.
  @IntoSet
  @Provides
  override fun bindRoomViewModel(function: (id: Long, type: ChatRoomOpenType) -> RoomViewModel):
      ViewModelProvider =
      ViewModelProviderBindings.bindRoomViewModel(this, function)

  // One upload data source per component, backed by the injected ChatsRepository.
  @SingleIn(ChatsScope::class)
  @Provides
  override
      fun bindFileUploaderDataSource(repository: ChatsRepository): FileUploadDataSource =
      ChatFileUploaderModule.createUploadDataSource(this, repository)
}
