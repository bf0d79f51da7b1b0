/*
 * Declares the chats-scope component that sits below the registration component: its constructor
 * takes that component as parent, and it implements both ChatsInRegistration and the merged
 * ChatsScope contributions. Each override re-declares an inherited binding with its kotlin-inject
 * annotations and only delegates to the supertype. This lets the concrete subclass resolve
 * view-model providers, the file upload source, the coordinator factory and the flow scope. The
 * nested Factory creates instances through the KClass.create extension.
 */
package com.garmetor.common.feature.registration.routing.di

import com.garmetor.common.app.routing.di.RegistrationInAppFinalAppInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent
import com.garmetor.common.feature.chats.domain.ChatsRepository
import com.garmetor.common.feature.chats.domain.di.ChatsScope
import com.garmetor.common.feature.chats.domain.entity.ChatRoomOpenType
import com.garmetor.common.feature.chats.domain.entity.RoomToCreate
import com.garmetor.common.feature.chats.routing.ChatsFlowResult
import com.garmetor.common.feature.chats.routing.ChatsFlowState
import com.garmetor.common.feature.chats.ui.screen.checksession.CheckSessionViewModel
import com.garmetor.common.feature.chats.ui.screen.main.ChatsMainViewModel
import com.garmetor.common.feature.chats.ui.screen.newroom.NewRoomViewModel
import com.garmetor.common.feature.chats.ui.screen.room.RoomViewModel
import com.garmetor.common.feature.chats.ui.screen.roomcreation.RoomCreationViewModel
import com.garmetor.common.feature.chats.ui.screen.search.RoomSearchViewModel
import com.garmetor.common.feature.filepicker.FileUploadDataSource
import com.garmetor.common.feature.registration.domain.RegistrationScope
import com.garmetor.core.routing.di.CoordinatorFactory
import com.garmetor.core.ui.viewmodel.ViewModelProvider
import com.garmetor.lib.annotation.FlowCoroutineScope
import com.garmetor.lib.annotation.MergedViewModels
import com.garmetor.lib.annotation.SingleIn
import kotlinx.coroutines.CoroutineScope
import me.tatarka.inject.annotations.Component
import me.tatarka.inject.annotations.IntoSet
import me.tatarka.inject.annotations.Provides
import software.amazon.lastmile.kotlin.inject.anvil.MergeComponent
import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

/**
 * With SingleIn(ChatsScope), bindings marked with the same scope are kept once per component
 * instance.
 */
@SingleIn(ChatsScope::class)
@Component
@MergeComponent(
  scope = ChatsScope::class,
)
@Origin(
  value = ChatsInRegistration::class,
)
/**
 * The Component-annotated parent parameter makes the registration component's bindings reachable;
 * the concrete subclass gets to further ancestors by chaining parentComponent.
 */
abstract class ChatsInRegistrationFinalRegistrationInAppFinalAppInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent(
  @Component
  val parentComponent: RegistrationInAppFinalAppInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent,
) : ChatsInRegistration,
    ChatsInRegistrationFinalRegistrationInAppFinalAppInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponentMerged {
  /**
   * IntoSet adds this provider to the Set<ViewModelProvider> that viewModelProviders() returns;
   * the other bind*ViewModel overrides work the same way.
   */
  @Provides
  @IntoSet
  public override fun bindChatsMainViewModel(factory: () -> ChatsMainViewModel): ViewModelProvider = super.bindChatsMainViewModel(factory)

  @Provides
  @IntoSet
  public override fun bindCheckSessionViewModel(factory: () -> CheckSessionViewModel): ViewModelProvider = super.bindCheckSessionViewModel(factory)

  /**
   * Scoped, so each chats component holds one FileUploadDataSource, built from its
   * ChatsRepository.
   */
  @Provides
  @SingleIn(ChatsScope::class)
  public override fun bindFileUploaderDataSource(chatsRepository: ChatsRepository): FileUploadDataSource = super.bindFileUploaderDataSource(chatsRepository)

  @Provides
  @IntoSet
  public override fun bindNewRoomViewModel(factory: () -> NewRoomViewModel): ViewModelProvider = super.bindNewRoomViewModel(factory)

  /**
   * The factory takes a RoomToCreate.Type, so the type is supplied when the view model is created
   * rather than injected.
   */
  @Provides
  @IntoSet
  public override fun bindRoomCreationViewModel(factory: (RoomToCreate.Type) -> RoomCreationViewModel): ViewModelProvider = super.bindRoomCreationViewModel(factory)

  @Provides
  @IntoSet
  public override fun bindRoomSearchViewModel(factory: () -> RoomSearchViewModel): ViewModelProvider = super.bindRoomSearchViewModel(factory)

  /**
   * Room id and ChatRoomOpenType are likewise arguments of the factory, passed at creation time.
   */
  @Provides
  @IntoSet
  public override fun bindRoomViewModel(factory: (Long, ChatRoomOpenType) -> RoomViewModel): ViewModelProvider = super.bindRoomViewModel(factory)

  /**
   * The qualified super selects ChatsInRegistration's implementation among the inherited ones; the
   * coordinatorFactory parameter is nullable, and the subclass passes null for it.
   */
  @Provides
  @SingleIn(ChatsScope::class)
  public override fun coordinatorFactoryProvider(
    @FlowCoroutineScope(scope = ChatsScope::class) coroutineScope: CoroutineScope,
    coordinatorFactory: CoordinatorFactory<ChatsFlowState, ChatsFlowResult>?,
  ): CoordinatorFactory<ChatsFlowState, ChatsFlowResult> = super<ChatsInRegistration>.coordinatorFactoryProvider(coroutineScope, coordinatorFactory)

  /**
   * The result carries the ChatsScope qualifier and the parameter carries RegistrationScope, so
   * the two sets are distinct bindings even though both are Set<ViewModelProvider>.
   */
  @MergedViewModels(scope = ChatsScope::class)
  @Provides
  public override
      fun parentViewModelProviders(@MergedViewModels(scope = RegistrationScope::class) parentViewModelProviders: Set<ViewModelProvider>):
      Set<ViewModelProvider> = super.parentViewModelProviders(parentViewModelProviders)

  /**
   * One flow CoroutineScope per component under the FlowCoroutineScope(ChatsScope) qualifier;
   * again the qualified super picks the ChatsInRegistration implementation.
   */
  @FlowCoroutineScope(scope = ChatsScope::class)
  @Provides
  @SingleIn(ChatsScope::class)
  public override fun providesChatsScopeCoroutineScope(): CoroutineScope = super<ChatsInRegistration>.providesChatsScopeCoroutineScope()

  interface Factory : ChatsInRegistration.Factory {
    // Builds a new component with this factory as its parent. Because of the cast, whatever
    // implements this Factory must also be the registration component, or the call throws
    // ClassCastException at runtime.
    public override fun createChatsInRegistration(): ChatsInRegistration = ChatsInRegistrationFinalRegistrationInAppFinalAppInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent::class.create(this as RegistrationInAppFinalAppInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent)
  }
}
