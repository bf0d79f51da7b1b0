/*
 * Builds the dependency graph for the More feature as a kotlin-inject component that sits under
 * the authorized component, passed in as parentComponent, so every binding of the parent can be
 * resolved here too. Each override forwards to the body it inherits from MoreInAuthorized or the
 * Merged interface, and the annotations on the override tell kotlin-inject how to use the result:
 * as a scoped singleton, a qualified binding or a set entry. Screens get their view models from
 * the Set<ViewModelProvider> filled by the bind functions. Nested flows reach their components
 * through pairs of factory and component providers. New instances come from
 * Factory.createMoreInAuthorized.
 */
package com.garmetor.jaldalia.feature.authorized.routing.di

import com.garmetor.common.feature.finances.routing.di.FinancesFlowComponent
import com.garmetor.common.feature.myfriends.routing.di.MyFriendsFlowComponent
import com.garmetor.core.domain.di.AuthorizedScope
import com.garmetor.core.routing.di.CoordinatorFactory
import com.garmetor.core.ui.viewmodel.ViewModelProvider
import com.garmetor.lib.annotation.FlowCoroutineScope
import com.garmetor.lib.annotation.MergedViewModels
import com.garmetor.lib.annotation.SingleIn
import com.garmetor.jaldalia.app.di.AuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent
import com.garmetor.jaldalia.feature.more.data.MoreDataRepository
import com.garmetor.jaldalia.feature.more.domain.MoreRepository
import com.garmetor.jaldalia.feature.more.domain.di.MoreScope
import com.garmetor.jaldalia.feature.more.domain.entity.ChallengePreviousRanking
import com.garmetor.jaldalia.feature.more.domain.entity.ContestInfo
import com.garmetor.jaldalia.feature.more.routing.MoreFlowResult
import com.garmetor.jaldalia.feature.more.routing.MoreFlowState
import com.garmetor.jaldalia.feature.more.routing.di.FinancesInMore
import com.garmetor.jaldalia.feature.more.routing.di.MyFriendsInMore
import com.garmetor.jaldalia.feature.more.routing.di.ProfileInMore
import com.garmetor.jaldalia.feature.more.ui.screen.about.AboutViewModel
import com.garmetor.jaldalia.feature.more.ui.screen.contests.anniversary.AnniversaryViewModel
import com.garmetor.jaldalia.feature.more.ui.screen.contests.anniversary.challenge.AnniversaryChallengeViewModel
import com.garmetor.jaldalia.feature.more.ui.screen.contests.anniversary.entity.AnniversaryChallenge
import com.garmetor.jaldalia.feature.more.ui.screen.contests.anniversary.previous.details.AnniversaryPreviousRankingDetailsViewModel
import com.garmetor.jaldalia.feature.more.ui.screen.contests.anniversary.previous.list.AnniversaryPreviousRankingListViewModel
import com.garmetor.jaldalia.feature.more.ui.screen.contests.bestofthebest.BestOfTheBestViewModel
import com.garmetor.jaldalia.feature.more.ui.screen.contests.bestofthebest.confirmation.BestOfTheBestApplicationViewModel
import com.garmetor.jaldalia.feature.more.ui.screen.contests.list.ContestsViewModel
import com.garmetor.jaldalia.feature.more.ui.screen.contests.newyear.NewYearViewModel
import com.garmetor.jaldalia.feature.more.ui.screen.contests.newyear.numbers.NewYearNumbersViewModel
import com.garmetor.jaldalia.feature.more.ui.screen.contests.update.UpdateViewModel
import com.garmetor.jaldalia.feature.more.ui.screen.more.MoreViewModel
import com.garmetor.jaldalia.feature.more.ui.screen.partners.PartnersViewModel
import com.garmetor.jaldalia.feature.more.ui.screen.socials.SocialsViewModel
import com.garmetor.jaldalia.feature.more.ui.screen.webview.WebViewViewModel
import com.garmetor.jaldalia.feature.profile.routing.di.ProfileFlowComponent
import kotlinx.coroutines.CoroutineScope
import me.tatarka.inject.annotations.Component
import me.tatarka.inject.annotations.IntoSet
import me.tatarka.inject.annotations.Provides
import software.amazon.lastmile.kotlin.inject.anvil.MergeComponent
import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

/**
 * Bindings contributed for MoreScope are merged into the Merged supertype listed below, so a new
 * MoreScope contribution joins this graph without editing this class.
 */
@MergeComponent(
    scope = MoreScope::class,
)
/**
 * Makes this component the holder of MoreScope singletons: each binding marked SingleIn(MoreScope)
 * is created once per component instance and shared by everything resolved from it.
 */
@SingleIn(MoreScope::class)
@me.tatarka.inject.annotations.Component
@Origin(MoreInAuthorized::class)
abstract class MoreInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent(
    @Component val parentComponent: AuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent,
) : MoreInAuthorized, MoreInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponentMerged {
    /**
     * One coroutine scope per component, published under the FlowCoroutineScope(MoreScope)
     * qualifier; consumers must request it with exactly that qualifier to get this instance. The
     * super<MoreInAuthorized> form picks the interface's own body by name.
     */
    @SingleIn(MoreScope::class)
    @com.garmetor.lib.annotation.FlowCoroutineScope(scope = MoreScope::class)
    @Provides
    override fun providesMoreScopeCoroutineScope(): CoroutineScope = super<MoreInAuthorized>.providesMoreScopeCoroutineScope()

    /**
     * Scoped, so the More flow keeps a single coordinator factory for the component's lifetime;
     * its scope argument is the singleton from providesMoreScopeCoroutineScope, tying both to the
     * same lifetime.
     */
    @SingleIn(MoreScope::class)
    @Provides
    override fun coordinatorFactoryProvider(
        @FlowCoroutineScope(scope = MoreScope::class) scope: CoroutineScope,
        factory: CoordinatorFactory<MoreFlowState, MoreFlowResult>?,
    ): CoordinatorFactory<MoreFlowState, MoreFlowResult> {
        // The factory parameter is nullable, and what happens when it is null is decided inside
        // MoreInAuthorized's body, not here.
        return super<MoreInAuthorized>.coordinatorFactoryProvider(scope, factory)
    }

    /**
     * Takes the parent's view-model providers, read under the AuthorizedScope qualifier, and
     * offers a set under the MoreScope qualifier. Because the input and output carry different
     * qualifiers, they are different keys; with the same key the provider would depend on itself.
     */
    @com.garmetor.lib.annotation.MergedViewModels(scope = MoreScope::class)
    @Provides
    override fun parentViewModelProviders(
        @MergedViewModels(scope = AuthorizedScope::class)
        parentViewModelProviders: Set<ViewModelProvider>,
    ): Set<ViewModelProvider> {
        return super.parentViewModelProviders(parentViewModelProviders)
    }

    /**
     * The three create functions carry no Provides annotation, so they are accessors on this
     * component, not bindings other providers can inject.
     */
    override fun createFinancesInMore(): FinancesInMore {
        return super.createFinancesInMore()
    }

    override fun createMyFriendsInMore(): MyFriendsInMore {
        return super.createMyFriendsInMore()
    }

    override fun createProfileInMore(): ProfileInMore {
        return super.createProfileInMore()
    }

    /**
     * Requesting FinancesFlowComponent runs two steps: kotlin-inject first calls
     * provideFinancesInMoreFactory to fill the factory parameter, then this function turns that
     * factory into the flow component. Neither step is scoped, so each request repeats both.
     */
    @Provides
    override fun provideFinancesFlowComponent(factory: FinancesInMore.Factory): FinancesFlowComponent {
        return super.provideFinancesFlowComponent(factory)
    }

    @Provides
    override fun provideFinancesInMoreFactory(): FinancesInMore.Factory {
        return super.provideFinancesInMoreFactory()
    }

    /**
     * Binds the MoreRepository interface to MoreDataRepository, so anything asking for the
     * interface gets the data class. MoreDataRepository must itself be injectable from this graph
     * or its parent. No scope is declared here, so this function adds no caching of its own.
     */
    @Provides
    override fun provideMoreDataRepositoryMoreRepository(repository: MoreDataRepository): MoreRepository {
        return super.provideMoreDataRepositoryMoreRepository(repository)
    }

    /**
     * Same two-step pattern as the finances flow: the MyFriendsInMore factory from
     * provideMyFriendsInMoreFactory feeds this function.
     */
    @Provides
    override fun provideMyFriendsFlowComponent(factory: MyFriendsInMore.Factory): MyFriendsFlowComponent {
        return super.provideMyFriendsFlowComponent(factory)
    }

    @Provides
    override fun provideMyFriendsInMoreFactory(): MyFriendsInMore.Factory {
        return super.provideMyFriendsInMoreFactory()
    }

    /**
     * Same pattern for the profile flow, fed by provideProfileInMoreFactory.
     */
    @Provides
    override fun provideProfileFlowComponent(factory: ProfileInMore.Factory): ProfileFlowComponent {
        return super.provideProfileFlowComponent(factory)
    }

    @Provides
    override fun provideProfileInMoreFactory(): ProfileInMore.Factory {
        return super.provideProfileInMoreFactory()
    }

    /**
     * Each IntoSet bind function adds one ViewModelProvider to the unqualified
     * Set<ViewModelProvider>. The lambda parameter is kotlin-inject function injection: every call
     * of function builds a new AboutViewModel with its dependencies taken from this graph.
     */
    @Provides
    @IntoSet
    override fun bindAboutViewModel(function: () -> AboutViewModel): ViewModelProvider {
        return super.bindAboutViewModel(function)
    }

    @Provides
    @IntoSet
    override fun bindAnniversaryChallengeViewModel(
        function: (AnniversaryChallenge.Active) -> AnniversaryChallengeViewModel,
    ): ViewModelProvider {
        return super.bindAnniversaryChallengeViewModel(function)
    }

    @Provides
    @IntoSet
    override fun bindAnniversaryPreviousRankingDetailsViewModel(
        function: (AnniversaryChallenge, ChallengePreviousRanking.Success) -> AnniversaryPreviousRankingDetailsViewModel,
    ): ViewModelProvider {
        return super.bindAnniversaryPreviousRankingDetailsViewModel(function)
    }

    @Provides
    @IntoSet
    override fun bindAnniversaryPreviousRankingListViewModel(
        function: (AnniversaryChallenge) -> AnniversaryPreviousRankingListViewModel,
    ): ViewModelProvider {
        return super.bindAnniversaryPreviousRankingListViewModel(function)
    }

    @Provides
    @IntoSet
    override fun bindAnniversaryViewModel(function: () -> AnniversaryViewModel): ViewModelProvider {
        return super.bindAnniversaryViewModel(function)
    }

    @Provides
    @IntoSet
    override fun bindBestOfTheBestApplicationViewModel(
        function: (ContestInfo, String) -> BestOfTheBestApplicationViewModel,
    ): ViewModelProvider {
        return super.bindBestOfTheBestApplicationViewModel(function)
    }

    @Provides
    @IntoSet
    override fun bindBestOfTheBestViewModel(function: () -> BestOfTheBestViewModel): ViewModelProvider {
        return super.bindBestOfTheBestViewModel(function)
    }

    @Provides
    @IntoSet
    override fun bindContestsViewModel(function: () -> ContestsViewModel): ViewModelProvider {
        return super.bindContestsViewModel(function)
    }

    @Provides
    @IntoSet
    override fun bindMoreViewModel(function: () -> MoreViewModel): ViewModelProvider {
        return super.bindMoreViewModel(function)
    }

    /**
     * Like the other zero-argument lambdas, every dependency of NewYearNumbersViewModel is
     * resolved from this graph or its parent.
     */
    @Provides
    @IntoSet
    override fun bindNewYearNumbersViewModel(function: () -> NewYearNumbersViewModel): ViewModelProvider {
        return super.bindNewYearNumbersViewModel(function)
    }

    @Provides
    @IntoSet
    override fun bindNewYearViewModel(function: () -> NewYearViewModel): ViewModelProvider {
        return super.bindNewYearViewModel(function)
    }

    @Provides
    @IntoSet
    override fun bindPartnersViewModel(function: () -> PartnersViewModel): ViewModelProvider {
        return super.bindPartnersViewModel(function)
    }

    @Provides
    @IntoSet
    override fun bindSocialsViewModel(function: () -> SocialsViewModel): ViewModelProvider {
        return super.bindSocialsViewModel(function)
    }

    @Provides
    @IntoSet
    override fun bindUpdateViewModel(function: () -> UpdateViewModel): ViewModelProvider {
        return super.bindUpdateViewModel(function)
    }

    /**
     * The String passed at call time goes straight to the WebViewViewModel constructor lambda.
     */
    @Provides
    @IntoSet
    override fun bindWebViewViewModel(function: (String) -> WebViewViewModel): ViewModelProvider {
        return super.bindWebViewViewModel(function)
    }

    // Implemented by the parent component, which passes itself in as the parent of this component.
    interface Factory : MoreInAuthorized.Factory {
        /**
         * Every call builds a new component, and with it a new set of MoreScope singletons such as
         * the coroutine scope and coordinator factory. The cast throws ClassCastException if any
         * type other than that parent component implements Factory.
         */
        override fun createMoreInAuthorized(): MoreInAuthorized =
            MoreInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent::class.create(
                this as AuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent,
            )
    }
}
