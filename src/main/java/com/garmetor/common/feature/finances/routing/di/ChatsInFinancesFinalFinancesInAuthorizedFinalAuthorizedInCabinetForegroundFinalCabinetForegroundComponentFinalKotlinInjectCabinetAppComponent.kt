/*
 * Provides the concrete chats-scope component for ChatsInFinances, built with a finances-level
 * parent component as its only constructor argument. A finances parent calls
 * Factory.createChatsInFinances, which hands off to ChatsInFinancesBinding and yields this
 * component. Each override repeats the provider, scope and qualifier annotations of its supertype
 * member and forwards to the inherited body, so the behaviour stays in ChatsInFinances and the
 * merged interface. The bindings it exposes are the chats view-model providers gathered into a
 * set, a coordinator factory, a flow coroutine scope and a file upload data source.
 */
package com.garmetor.common.feature.finances.routing.di

import androidx.compose.runtime.internal.StabilityInferred
import com.garmetor.common.feature.chats.domain.ChatsRepository
import com.garmetor.common.feature.chats.domain.di.ChatsScope
import com.garmetor.common.feature.chats.domain.entity.ChatRoomOpenType
import com.garmetor.common.feature.chats.domain.entity.RoomToCreate
import com.garmetor.common.feature.chats.routing.ChatsFlowResult
import com.garmetor.common.feature.chats.routing.ChatsFlowState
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

@StabilityInferred(parameters = 1)
@SingleIn(ChatsScope::class)
@MergeComponent(ChatsScope::class)
@Component
@Origin(value = ChatsInFinances::class)
abstract class ChatsInFinancesFinalFinancesInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent
/**
 * Marking the parent with Component lets bindings that are absent here be resolved from the
 * finances-level component.
 */
constructor(
  @Component val parentComponent: FinancesInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent,
) : ChatsInFinances,
    ChatsInFinancesFinalFinancesInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponentMerged {
  // The parent component is this factory, passed to ChatsInFinancesBinding for the chats
  // component it creates.
  interface Factory : ChatsInFinances.Factory {
    /**
     * No construction logic lives in this method; the factory passes itself to
     * ChatsInFinancesBinding.
     */
    override fun createChatsInFinances(): ChatsInFinances =
        ChatsInFinancesBinding.createChatsInFinances(this)

  }

  // super<ChatsInFinances> selects the ChatsInFinances body explicitly from among the supertypes,
  // so the coordinator factory still goes through ChatsInFinancesProviders.
  @SingleIn(ChatsScope::class)
  @Provides
  override fun coordinatorFactoryProvider(@FlowCoroutineScope(ChatsScope::class)
      scope: CoroutineScope,
      factory: CoordinatorFactory<ChatsFlowState, ChatsFlowResult>?):
      CoordinatorFactory<ChatsFlowState, ChatsFlowResult> = super<ChatsInFinances>.coordinatorFactoryProvider(scope, factory)

  // Because of SingleIn, this coroutine scope is created once per chats component and shared by
  // every consumer with this qualifier.
  @SingleIn(ChatsScope::class)
  @FlowCoroutineScope(ChatsScope::class)
  @Provides
  override fun providesChatsScopeCoroutineScope(): CoroutineScope = super<ChatsInFinances>.providesChatsScopeCoroutineScope()

  // The FinancesScope-qualified input must be supplied from outside this component, normally
  // through the parent.
  @MergedViewModels(ChatsScope::class)
  @Provides
  override fun parentViewModelProviders(@MergedViewModels(FinancesScope::class)
      parentViewModelProviders: Set<ViewModelProvider>): Set<ViewModelProvider> = super.parentViewModelProviders(parentViewModelProviders)

  // Each IntoSet binding adds one ViewModelProvider to the set, and the lambda lets the view model
  // be built later instead of at injection time.
  @IntoSet
  @Provides
  override fun bindCheckSessionViewModel(function: () -> CheckSessionViewModel): ViewModelProvider = super.bindCheckSessionViewModel(function)

  @IntoSet
  @Provides
  override fun bindChatsMainViewModel(function: () -> ChatsMainViewModel): ViewModelProvider = super.bindChatsMainViewModel(function)

  @IntoSet
  @Provides
  override fun bindNewRoomViewModel(function: () -> NewRoomViewModel): ViewModelProvider = super.bindNewRoomViewModel(function)

  @IntoSet
  @Provides
  override
      fun bindRoomSearchViewModel(function: () -> RoomSearchViewModel): ViewModelProvider = super.bindRoomSearchViewModel(function)

  // The room-creation view model needs a RoomToCreate.Type supplied by the caller when it is
  // created.
  @IntoSet
  @Provides
  override fun bindRoomCreationViewModel(function: (RoomToCreate.Type) -> RoomCreationViewModel):
      ViewModelProvider = super.bindRoomCreationViewModel(function)

  // The room view model is created with a room id and a ChatRoomOpenType supplied by the caller.
  @IntoSet
  @Provides
  override fun bindRoomViewModel(function: (id: Long, type: ChatRoomOpenType) -> RoomViewModel):
      ViewModelProvider = super.bindRoomViewModel(function)

  // One FileUploadDataSource exists per chats component, and it is built from the ChatsRepository.
  @SingleIn(ChatsScope::class)
  @Provides
  override
      fun bindFileUploaderDataSource(repository: ChatsRepository): FileUploadDataSource = super.bindFileUploaderDataSource(repository)
}
