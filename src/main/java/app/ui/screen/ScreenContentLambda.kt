/*
 * Implements a two-argument function object whose behavior is chosen by the integer kind, with
 * first and second holding captured values that each kind casts back to the type it expects. Kind
 * 0 compares two declarations with the captured pair, while kinds 1, 2, 3 and every other kind act
 * as composable bodies that receive a UiComposer as p0 and a change-bit integer as p1. Kind 1
 * routes a navigation entry to its screen, and for several destinations it sets up a remembered
 * presenter, task scope, model, launched start task, disposable cleanup and callbacks before
 * providing the presenter to the content. Kind 3 collects a model's state and opens one of five
 * sheets by the state's ordinal, and the remaining kinds render a scoped item or a padded body.
 * Each composable body either runs fully or calls skipToGroupEnd, and every replace group it opens
 * is closed with end(false) before the body returns normally.
 */
package app.ui.screen

import androidx.compose.foundation.layout.d_2
import auction.AuctionCallbacks
import body.PaddedBody
import composables.ModelContent
import confirmorder.ConfirmOrderCallbacks
import confirmorder.ConfirmOrderKey
import consent.ConsentModel
import consent.ConsentSheet
import content.ContentData
import content.ContentState
import coroutines.Blocking
import coroutines.TaskScope
import declarations.Callable2
import declarations.ContainingDeclaration
import destinations.DetailScreen
import destinations.HostScreen
import destinations.RouteScreen
import effects.ScopeTask
import effects.ScreenContent
import effects.StartTask
import effects.ViewModelDisposal
import errors.Branches
import feature.FeaturePresenter
import flows.FlowOps
import home.HomeCallbacks
import home.PresenterContent
import hosts.DialogHost
import inspection.InspectionLocals
import intro.IntroModel
import intro.IntroSheet
import keys.AppHandle
import keys.AppHandles
import keys.ScreenKey
import keys.ScreenKeys
import lambdas.ComposableLambdas
import modeleffects.ModelEffect
import modifier.ModifierRoot
import navigation.AuctionDestination
import navigation.ConfirmOrderDestination
import navigation.DetailDestination
import navigation.FeatureDestination
import navigation.HomeDestination
import navigation.HostedDestination
import navigation.InfoDestination
import navigation.NavigationEntry
import navigation.PendingSearchesDestination
import navigation.PresenterFactories
import navigation.RouteDestination
import navigation.SearchDestination
import notice.NoticeModel
import notice.NoticeSheet
import owners.ScopedOwner
import owners.ScopedOwners
import pending.PendingSearchesCallbacks
import presentation.PresenterScope
import presentation.ScreenModel
import presentation.StateMachine
import presentation.StateMachines
import presenters.AuctionPresenter
import presenters.ConfirmOrderPresenter
import presenters.DetailPresenter
import presenters.HomePresenter
import presenters.InfoPresenter
import presenters.PendingSearchesPresenter
import presenters.RoutePresenter
import presenters.SearchPresenter
import registry.Registries
import registry.Registry
import render.ScopedContent
import runtime.Composers
import runtime.Effects
import runtime.UiComposer
import scopes.ItemScope
import screenkit.FeatureScreen
import screenkit.InfoScreen
import screenkit.SheetContainer
import search.SearchCallbacks
import sheeteffects.SheetModelEffect
import sheets.ModelTask
import sheets.SheetConfig
import sheets.SheetType
import survey.SurveyModel
import survey.SurveySheet
import update.UpdateModel
import update.UpdateSheet

/**
 * A declaration comparison and several composable bodies, selected by [kind].
 */
class ScreenContentLambda(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : Function2<Any?, Any?, Any?> {

    /**
     * Builds the kind 3 sheet body: the model is stored in first, where kind 3 casts it to
     * ScreenModel to collect its state, and the host is stored in second. The config and flags
     * arguments are not stored anywhere.
     */
    constructor(viewModel: ScreenModel?, config: SheetConfig?, host: DialogHost?, flags: Int) : this(3, viewModel, host)

    /**
     * Dispatches on kind and casts first, second, p0 and p1 to the types that branch expects, so a
     * value of another type makes the cast throw ClassCastException. Kind 0 returns a Boolean, and
     * every composable kind returns Unit.
     */
    override operator fun invoke(p0: Any?, p1: Any?): Any? {
        return when (kind) {
            // Returns true only when p0 equals the captured first and p1 equals the captured
            // second, both compared with equals. If either comparison fails, the result is false,
            // and because && short-circuits, p1 is not cast when the first comparison already
            // failed.
            0 -> {
                // Matches both declarations against the captured pair.
                val `$prev` = first as Callable2
                val `$target` = second as Callable2
                ((p0 as ContainingDeclaration) == `$prev`) && ((p1 as ContainingDeclaration) == `$target`)
            }
            // Reads the navigation entry from first and the presenter scope from second.
            1 -> {
                // Shows the screen of the current navigation destination.
                val `$composer` = p0 as UiComposer
                // The change value is read through Number, so any boxed integer type is accepted,
                // and only its two lowest bits are used below.
                val `$changed` = (p1 as Number).toInt()
                val scope = second as PresenterScope
                val entry = first as NavigationEntry
                // shouldExecute receives the lowest bit and whether the two lowest bits differ
                // from 2. For example, $changed = 2 passes 0 and false, while $changed = 3 passes
                // 1 and true. When it returns false, the else branch skips to the group end and no
                // destination is shown on this pass.
                if (`$composer`.shouldExecute(`$changed` and 1, (`$changed` and 3) != 2)) {
                    // Called on every executed pass, before any destination type is examined.
                    HostScreen.prepare(0, `$composer`)
                    val screen = entry.destination
                    // This is the sentinel that rememberedValue returns for an empty slot. Each
                    // cache below compares against it by identity to decide whether to compute and
                    // store a fresh value.
                    val empty = Composers.EMPTY
                    // The is checks run in the listed order, so a destination that matches more
                    // than one type takes the first matching branch.
                    when {
                        screen is HomeDestination -> {
                            // Each destination opens its own replace group with a distinct key and
                            // closes it with end(false), so each destination keeps its own
                            // sequence of remembered slots. The calls inside a branch must stay in
                            // the same order from pass to pass, because each rememberedValue call
                            // reads the next slot.
                            `$composer`.startReplaceGroup(195381785)
                            // The factory is stored only when the slot is empty and is never
                            // compared afterwards, so the same PresenterFactories.home reference
                            // is passed to scope.presenter on every later pass.
                            var presenterFactory = `$composer`.rememberedValue()
                            if (presenterFactory === empty) {
                                presenterFactory = PresenterFactories.home
                                `$composer`.updateRememberedValue(presenterFactory)
                            }
                            // scope.presenter resolves the presenter from the remembered factory.
                            // The cast to HomePresenter throws if the scope returns a different
                            // type.
                            val presenter = scope.presenter(presenterFactory as Function1<*, *>, `$composer`, 6) as HomePresenter
                            val config = screen.args
                            // The registry and the scoped owner come from composition locals and
                            // are read on every executed pass.
                            val registry = `$composer`.consume(Registries.local) as Registry
                            val scopedOwner = `$composer`.consume(ScopedOwners.local) as ScopedOwner
                            // presenter.scope() is called again only when the presenter changes or
                            // the slot is empty, and otherwise the cached TaskScope is reused.
                            val scopeChanged = `$composer`.changed(presenter)
                            var scopeValue = `$composer`.rememberedValue()
                            if (scopeChanged || scopeValue === empty) {
                                scopeValue = presenter.scope()
                                `$composer`.updateRememberedValue(scopeValue)
                            }
                            val coroutineScope = scopeValue as TaskScope
                            val stateMachine = `$composer`.consume(StateMachines.local) as StateMachine
                            // The model is rebuilt under the same condition as the scope, keyed on
                            // the presenter alone.
                            val modelChanged = `$composer`.changed(presenter)
                            var modelValue = `$composer`.rememberedValue()
                            if (modelChanged || modelValue === empty) {
                                // Blocking.run is called with a ScopeTask for the registry and
                                // presenter, and the model is created only after that call
                                // returns, so the task's work comes before model creation.
                                Blocking.run(ScopeTask(registry, presenter, null, 1))
                                // The model receives the destination's args at creation. A later
                                // change of config alone does not recreate it; a new config
                                // reaches the screen only through the rebuilt StartTask below.
                                modelValue = presenter.models().create(config)
                                `$composer`.updateRememberedValue(modelValue)
                            }
                            val viewModel = modelValue as ScreenModel
                            // Uses or rather than ||, so both inputs are compared on every pass.
                            // If config changes while the model stays the same, startChanged is
                            // true and a new StartTask replaces the cached one.
                            val startChanged = `$composer`.changed(viewModel) or `$composer`.changedInstance(config)
                            var factory = `$composer`.rememberedValue()
                            if (startChanged || factory === empty) {
                                factory = StartTask(viewModel, config, null, 1)
                                `$composer`.updateRememberedValue(factory)
                            }
                            // The launched effect is keyed on config, and its factory is the
                            // cached StartTask built from the current model and config.
                            Effects.launchedEffect(`$composer`, config, factory as Function2<*, *, *>)
                            // The disposal factory is rebuilt when any of the five inputs changes.
                            // Using or keeps every comparison running even after one of them has
                            // returned true.
                            val disposalChanged = `$composer`.changedInstance(coroutineScope) or
                                `$composer`.changed(stateMachine) or
                                `$composer`.changed(viewModel) or
                                `$composer`.changedInstance(presenter) or
                                `$composer`.changed(registry)
                            var factory1 = `$composer`.rememberedValue()
                            if (disposalChanged || factory1 === empty) {
                                factory1 = ViewModelDisposal(1, presenter, viewModel, stateMachine, coroutineScope, registry)
                                `$composer`.updateRememberedValue(factory1)
                            }
                            // The disposable effect is keyed on the model and the state machine,
                            // while the factory also carries the presenter, task scope and
                            // registry it works with.
                            Effects.disposableEffect(viewModel, stateMachine, factory1 as Function1<*, *>, `$composer`)
                            // Callbacks are created only when the slot is empty. A later change of
                            // presenter, model or scoped owner does not rebuild them while the
                            // slot holds a value.
                            var callbacks = `$composer`.rememberedValue()
                            if (callbacks === empty) {
                                callbacks = HomeCallbacks(presenter, viewModel, scopedOwner)
                                `$composer`.updateRememberedValue(callbacks)
                            }
                            val screenViewModel = callbacks as HomeCallbacks
                            // Provides the presenter through ScreenKeys.local around the
                            // remembered content lambda, which receives the model, callbacks,
                            // presenter and config.
                            Effects.provide(
                                ScreenKeys.local.provides(presenter),
                                ComposableLambdas.rememberComposableLambda(
                                    1211473216,
                                    true,
                                    PresenterContent(viewModel, screenViewModel, presenter, 0, config, 0),
                                    `$composer`
                                ),
                                `$composer`,
                                56
                            )
                            // Closes the home group opened at the start of this branch.
                            `$composer`.end(false)
                        }
                        // Repeats the home branch's sequence of factory, presenter, scope, model,
                        // start task, disposal and callbacks, with the search factory and its own
                        // integer tags for ScopeTask, StartTask and ViewModelDisposal.
                        screen is SearchDestination -> {
                            `$composer`.startReplaceGroup(195386904)
                            var presenterFactory = `$composer`.rememberedValue()
                            if (presenterFactory === empty) {
                                presenterFactory = PresenterFactories.search
                                `$composer`.updateRememberedValue(presenterFactory)
                            }
                            val presenter = scope.presenter(presenterFactory as Function1<*, *>, `$composer`, 6) as SearchPresenter
                            val config = screen.args
                            val registry = `$composer`.consume(Registries.local) as Registry
                            val scopedOwner = `$composer`.consume(ScopedOwners.local) as ScopedOwner
                            val scopeChanged = `$composer`.changed(presenter)
                            var scopeValue = `$composer`.rememberedValue()
                            if (scopeChanged || scopeValue === empty) {
                                scopeValue = presenter.scope()
                                `$composer`.updateRememberedValue(scopeValue)
                            }
                            val coroutineScope = scopeValue as TaskScope
                            val stateMachine = `$composer`.consume(StateMachines.local) as StateMachine
                            val modelChanged = `$composer`.changed(presenter)
                            var modelValue = `$composer`.rememberedValue()
                            if (modelChanged || modelValue === empty) {
                                // As in the home branch, the blocking ScopeTask runs before the
                                // model is created from config.
                                Blocking.run(ScopeTask(registry, presenter, null, 10))
                                modelValue = presenter.models().create(config)
                                `$composer`.updateRememberedValue(modelValue)
                            }
                            val viewModel = modelValue as ScreenModel
                            val startChanged = `$composer`.changed(viewModel) or `$composer`.changedInstance(config)
                            var factory2 = `$composer`.rememberedValue()
                            if (startChanged || factory2 === empty) {
                                factory2 = StartTask(viewModel, config, null, 9)
                                `$composer`.updateRememberedValue(factory2)
                            }
                            Effects.launchedEffect(`$composer`, config, factory2 as Function2<*, *, *>)
                            val disposalChanged = `$composer`.changedInstance(coroutineScope) or
                                `$composer`.changed(stateMachine) or
                                `$composer`.changed(viewModel) or
                                `$composer`.changedInstance(presenter) or
                                `$composer`.changed(registry)
                            var factory3 = `$composer`.rememberedValue()
                            if (disposalChanged || factory3 === empty) {
                                factory3 = ViewModelDisposal(10, presenter, viewModel, stateMachine, coroutineScope, registry)
                                `$composer`.updateRememberedValue(factory3)
                            }
                            Effects.disposableEffect(viewModel, stateMachine, factory3 as Function1<*, *>, `$composer`)
                            var callbacks = `$composer`.rememberedValue()
                            if (callbacks === empty) {
                                callbacks = SearchCallbacks(presenter, viewModel, scopedOwner)
                                `$composer`.updateRememberedValue(callbacks)
                            }
                            val searchViewModel = callbacks as SearchCallbacks
                            // Unlike the home branch, the content here is a ScreenContent that
                            // receives the model, callbacks and presenter but no config.
                            Effects.provide(
                                ScreenKeys.local.provides(presenter),
                                ComposableLambdas.rememberComposableLambda(
                                    1211473216,
                                    true,
                                    ScreenContent(viewModel, searchViewModel, presenter, 0, 2),
                                    `$composer`
                                ),
                                `$composer`,
                                56
                            )
                            `$composer`.end(false)
                        }
                        // Pending searches follow the home branch's sequence. Only the factory,
                        // the task tags and the last argument to PresenterContent differ.
                        screen is PendingSearchesDestination -> {
                            `$composer`.startReplaceGroup(195391891)
                            var presenterFactory = `$composer`.rememberedValue()
                            if (presenterFactory === empty) {
                                presenterFactory = PresenterFactories.pendingSearches
                                `$composer`.updateRememberedValue(presenterFactory)
                            }
                            val presenter = scope.presenter(presenterFactory as Function1<*, *>, `$composer`, 6) as PendingSearchesPresenter
                            val config = screen.args
                            val registry = `$composer`.consume(Registries.local) as Registry
                            val scopedOwner = `$composer`.consume(ScopedOwners.local) as ScopedOwner
                            val scopeChanged = `$composer`.changed(presenter)
                            var scopeValue = `$composer`.rememberedValue()
                            if (scopeChanged || scopeValue === empty) {
                                scopeValue = presenter.scope()
                                `$composer`.updateRememberedValue(scopeValue)
                            }
                            val coroutineScope = scopeValue as TaskScope
                            val stateMachine = `$composer`.consume(StateMachines.local) as StateMachine
                            val modelChanged = `$composer`.changed(presenter)
                            var modelValue = `$composer`.rememberedValue()
                            if (modelChanged || modelValue === empty) {
                                // The scope task runs to completion before the pending-searches
                                // model is created from config.
                                Blocking.run(ScopeTask(registry, presenter, null, 9))
                                modelValue = presenter.models().create(config)
                                `$composer`.updateRememberedValue(modelValue)
                            }
                            val viewModel = modelValue as ScreenModel
                            val startChanged = `$composer`.changed(viewModel) or `$composer`.changedInstance(config)
                            var factory4 = `$composer`.rememberedValue()
                            if (startChanged || factory4 === empty) {
                                factory4 = StartTask(viewModel, config, null, 8)
                                `$composer`.updateRememberedValue(factory4)
                            }
                            Effects.launchedEffect(`$composer`, config, factory4 as Function2<*, *, *>)
                            val disposalChanged = `$composer`.changedInstance(coroutineScope) or
                                `$composer`.changed(stateMachine) or
                                `$composer`.changed(viewModel) or
                                `$composer`.changedInstance(presenter) or
                                `$composer`.changed(registry)
                            var factory5 = `$composer`.rememberedValue()
                            if (disposalChanged || factory5 === empty) {
                                factory5 = ViewModelDisposal(9, presenter, viewModel, stateMachine, coroutineScope, registry)
                                `$composer`.updateRememberedValue(factory5)
                            }
                            Effects.disposableEffect(viewModel, stateMachine, factory5 as Function1<*, *>, `$composer`)
                            var callbacks = `$composer`.rememberedValue()
                            if (callbacks === empty) {
                                callbacks = PendingSearchesCallbacks(presenter, viewModel, scopedOwner)
                                `$composer`.updateRememberedValue(callbacks)
                            }
                            val pendingSearchesViewModel = callbacks as PendingSearchesCallbacks
                            Effects.provide(
                                ScreenKeys.local.provides(presenter),
                                ComposableLambdas.rememberComposableLambda(
                                    1211473216,
                                    true,
                                    PresenterContent(viewModel, pendingSearchesViewModel, presenter, 0, config, 5),
                                    `$composer`
                                ),
                                `$composer`,
                                56
                            )
                            `$composer`.end(false)
                        }
                        // After resolving the presenter, Detail hands everything to
                        // DetailScreen.show together with the destination's args. No scope, model,
                        // effects or callbacks are set up here.
                        screen is DetailDestination -> {
                            `$composer`.startReplaceGroup(195396756)
                            var presenterFactory = `$composer`.rememberedValue()
                            if (presenterFactory === empty) {
                                presenterFactory = PresenterFactories.detail
                                `$composer`.updateRememberedValue(presenterFactory)
                            }
                            DetailScreen.show(
                                scope.presenter(presenterFactory as Function1<*, *>, `$composer`, 6) as DetailPresenter,
                                screen.args,
                                `$composer`,
                                0
                            )
                            `$composer`.end(false)
                        }
                        // Feature, like Detail, only remembers its factory and passes the resolved
                        // presenter and args to FeatureScreen.show.
                        screen is FeatureDestination -> {
                            `$composer`.startReplaceGroup(195401584)
                            var presenterFactory = `$composer`.rememberedValue()
                            if (presenterFactory === empty) {
                                presenterFactory = PresenterFactories.feature
                                `$composer`.updateRememberedValue(presenterFactory)
                            }
                            FeatureScreen.show(
                                scope.presenter(presenterFactory as Function1<*, *>, `$composer`, 6) as FeaturePresenter,
                                screen.args,
                                `$composer`,
                                0
                            )
                            `$composer`.end(false)
                        }
                        // Auction repeats the home branch's sequence with the auction factory, its
                        // own task tags and AuctionCallbacks.
                        screen is AuctionDestination -> {
                            `$composer`.startReplaceGroup(195406254)
                            var presenterFactory = `$composer`.rememberedValue()
                            if (presenterFactory === empty) {
                                presenterFactory = PresenterFactories.auction
                                `$composer`.updateRememberedValue(presenterFactory)
                            }
                            val presenter = scope.presenter(presenterFactory as Function1<*, *>, `$composer`, 6) as AuctionPresenter
                            val config = screen.args
                            val registry = `$composer`.consume(Registries.local) as Registry
                            val scopedOwner = `$composer`.consume(ScopedOwners.local) as ScopedOwner
                            val scopeChanged = `$composer`.changed(presenter)
                            var scopeValue = `$composer`.rememberedValue()
                            if (scopeChanged || scopeValue === empty) {
                                scopeValue = presenter.scope()
                                `$composer`.updateRememberedValue(scopeValue)
                            }
                            val coroutineScope = scopeValue as TaskScope
                            val stateMachine = `$composer`.consume(StateMachines.local) as StateMachine
                            val modelChanged = `$composer`.changed(presenter)
                            var modelValue = `$composer`.rememberedValue()
                            if (modelChanged || modelValue === empty) {
                                // The blocking scope task precedes model creation, exactly as in
                                // the other presenter-backed branches.
                                Blocking.run(ScopeTask(registry, presenter, null, 5))
                                modelValue = presenter.models().create(config)
                                `$composer`.updateRememberedValue(modelValue)
                            }
                            val viewModel = modelValue as ScreenModel
                            val startChanged = `$composer`.changed(viewModel) or `$composer`.changedInstance(config)
                            var factory6 = `$composer`.rememberedValue()
                            if (startChanged || factory6 === empty) {
                                factory6 = StartTask(viewModel, config, null, 4)
                                `$composer`.updateRememberedValue(factory6)
                            }
                            Effects.launchedEffect(`$composer`, config, factory6 as Function2<*, *, *>)
                            val disposalChanged = `$composer`.changedInstance(coroutineScope) or
                                `$composer`.changed(stateMachine) or
                                `$composer`.changed(viewModel) or
                                `$composer`.changedInstance(presenter) or
                                `$composer`.changed(registry)
                            var factory7 = `$composer`.rememberedValue()
                            if (disposalChanged || factory7 === empty) {
                                factory7 = ViewModelDisposal(5, presenter, viewModel, stateMachine, coroutineScope, registry)
                                `$composer`.updateRememberedValue(factory7)
                            }
                            Effects.disposableEffect(viewModel, stateMachine, factory7 as Function1<*, *>, `$composer`)
                            var callbacks = `$composer`.rememberedValue()
                            if (callbacks === empty) {
                                callbacks = AuctionCallbacks(presenter, viewModel, scopedOwner)
                                `$composer`.updateRememberedValue(callbacks)
                            }
                            val auctionViewModel = callbacks as AuctionCallbacks
                            Effects.provide(
                                ScreenKeys.local.provides(presenter),
                                ComposableLambdas.rememberComposableLambda(
                                    1211473216,
                                    true,
                                    PresenterContent(viewModel, auctionViewModel, presenter, 0, config, 2),
                                    `$composer`
                                ),
                                `$composer`,
                                56
                            )
                            `$composer`.end(false)
                        }
                        // Info only remembers its factory and passes the resolved presenter and
                        // args to InfoScreen.show.
                        screen is InfoDestination -> {
                            `$composer`.startReplaceGroup(195410964)
                            var presenterFactory = `$composer`.rememberedValue()
                            if (presenterFactory === empty) {
                                presenterFactory = PresenterFactories.info
                                `$composer`.updateRememberedValue(presenterFactory)
                            }
                            InfoScreen.show(
                                scope.presenter(presenterFactory as Function1<*, *>, `$composer`, 6) as InfoPresenter,
                                screen.args,
                                `$composer`,
                                0
                            )
                            `$composer`.end(false)
                        }
                        // Confirm order reads no args from the destination. The constant
                        // ConfirmOrderKey serves both as the argument to create and as the
                        // launched effect's key.
                        screen is ConfirmOrderDestination -> {
                            `$composer`.startReplaceGroup(195415990)
                            var presenterFactory = `$composer`.rememberedValue()
                            if (presenterFactory === empty) {
                                presenterFactory = PresenterFactories.confirmOrder
                                `$composer`.updateRememberedValue(presenterFactory)
                            }
                            val presenter = scope.presenter(presenterFactory as Function1<*, *>, `$composer`, 6) as ConfirmOrderPresenter
                            val registry = `$composer`.consume(Registries.local) as Registry
                            val scopedOwner = `$composer`.consume(ScopedOwners.local) as ScopedOwner
                            val scopeChanged = `$composer`.changed(presenter)
                            var scopeValue = `$composer`.rememberedValue()
                            if (scopeChanged || scopeValue === empty) {
                                scopeValue = presenter.scope()
                                `$composer`.updateRememberedValue(scopeValue)
                            }
                            val coroutineScope = scopeValue as TaskScope
                            val stateMachine = `$composer`.consume(StateMachines.local) as StateMachine
                            val modelChanged = `$composer`.changed(presenter)
                            var modelValue = `$composer`.rememberedValue()
                            // Read before the check, so the same key object reaches both
                            // models().create and launchedEffect.
                            val key = ConfirmOrderKey
                            if (modelChanged || modelValue === empty) {
                                // The blocking scope task for this presenter again runs before the
                                // model is created.
                                Blocking.run(ScopeTask(registry, presenter, null, 16))
                                modelValue = presenter.models().create(key)
                                `$composer`.updateRememberedValue(modelValue)
                            }
                            val viewModel = modelValue as ScreenModel
                            // The start task is a ModelTask that is rebuilt only when the model
                            // changes, because there is no config to track.
                            val startChanged = `$composer`.changed(viewModel)
                            var factory8 = `$composer`.rememberedValue()
                            if (startChanged || factory8 === empty) {
                                factory8 = ModelTask(viewModel, null, 2)
                                `$composer`.updateRememberedValue(factory8)
                            }
                            // The launched effect is keyed on the constant ConfirmOrderKey rather
                            // than on destination args.
                            Effects.launchedEffect(`$composer`, key, factory8 as Function2<*, *, *>)
                            val disposalChanged = `$composer`.changedInstance(coroutineScope) or
                                `$composer`.changed(stateMachine) or
                                `$composer`.changed(viewModel) or
                                `$composer`.changedInstance(presenter) or
                                `$composer`.changed(registry)
                            var factory9 = `$composer`.rememberedValue()
                            if (disposalChanged || factory9 === empty) {
                                factory9 = ViewModelDisposal(16, presenter, viewModel, stateMachine, coroutineScope, registry)
                                `$composer`.updateRememberedValue(factory9)
                            }
                            Effects.disposableEffect(viewModel, stateMachine, factory9 as Function1<*, *>, `$composer`)
                            var callbacks = `$composer`.rememberedValue()
                            if (callbacks === empty) {
                                callbacks = ConfirmOrderCallbacks(presenter, viewModel, scopedOwner)
                                `$composer`.updateRememberedValue(callbacks)
                            }
                            val confirmOrderViewModel = callbacks as ConfirmOrderCallbacks
                            // ModelContent receives the model, callbacks and presenter, and the
                            // presenter is provided through ScreenKeys.local as in the other
                            // branches.
                            Effects.provide(
                                ScreenKeys.local.provides(presenter),
                                ComposableLambdas.rememberComposableLambda(
                                    1211473216,
                                    true,
                                    ModelContent(viewModel, confirmOrderViewModel, presenter, 48, 5),
                                    `$composer`
                                ),
                                `$composer`,
                                56
                            )
                            `$composer`.end(false)
                        }
                        // Hosted destinations pass the whole presenter scope and the destination
                        // to HostScreen.show, without remembering a factory in this group.
                        screen is HostedDestination -> {
                            `$composer`.startReplaceGroup(195419886)
                            HostScreen.show(scope, screen, `$composer`, 0)
                            `$composer`.end(false)
                        }
                        else -> {
                            // RouteDestination is checked inside the else branch. Its group, like
                            // the fallback group, is closed by the shared end(false) after the if.
                            if (screen is RouteDestination) {
                                `$composer`.startReplaceGroup(195421623)
                                var presenterFactory = `$composer`.rememberedValue()
                                if (presenterFactory === empty) {
                                    presenterFactory = PresenterFactories.route
                                    `$composer`.updateRememberedValue(presenterFactory)
                                }
                                // RouteScreen.show receives the resolved presenter and the
                                // destination's args, with no trailing integer argument.
                                RouteScreen.show(
                                    scope.presenter(presenterFactory as Function1<*, *>, `$composer`, 6) as RoutePresenter,
                                    screen.args,
                                    `$composer`
                                )
                            } else {
                                // Any other destination opens an empty group that the shared
                                // end(false) closes, so nothing is shown while the start and end
                                // calls stay paired.
                                `$composer`.startReplaceGroup(1756719468)
                            }
                            `$composer`.end(false)
                        }
                    }
                } else {
                    // Reached when shouldExecute returns false. It skips the rest of this group,
                    // so no destination branch runs.
                    `$composer`.skipToGroupEnd()
                }
                // The composable kinds return Unit as the result of the function.
                Unit
            }
            // Renders the captured ScopedContent with the captured ItemScope. It skips only when
            // the two lowest change bits equal 2 and the composer reports skipping; because &&
            // short-circuits, skipping() is queried only in that case. For example, $changed = 0
            // always runs the content.
            2 -> {
                val `$composer` = p0 as UiComposer
                val `$changed` = (p1 as Number).toInt()
                if ((`$changed` and 3) == 2 && `$composer`.skipping()) {
                    `$composer`.skipToGroupEnd()
                } else {
                    (first as ScopedContent).invoke(second as ItemScope, `$composer`, 0)
                }
                Unit
            }
            3 -> {
                // Shows the sheet that matches the collected sheet type.
                val `$composer` = p0 as UiComposer
                // Uses the same change-bit test as kind 1 to decide whether the sheet body runs or
                // skips to its group end.
                val `$changed` = (p1 as Number).toInt()
                if (`$composer`.shouldExecute(`$changed` and 1, (`$changed` and 3) != 2)) {
                    // Collects the model's state with null as the initial value. The current value
                    // is cast to a nullable SheetType, and its ordinal picks the sheet. Null shows
                    // no sheet.
                    val value = Effects.collectAsState(
                        FlowOps.asFlow((first as ScreenModel).state),
                        null,
                        `$composer`,
                        1
                    ).value
                    // The cast accepts null, and a non-null value that is not a SheetType throws
                    // ClassCastException.
                    val state = value as SheetType?
                    `$composer`.startReplaceGroup(1815192801)
                    // A null state becomes -1 and takes the empty branch. For example, a state
                    // with ordinal 2 selects the notice sheet and one with ordinal 4 selects the
                    // update sheet.
                    val ordinal = state?.ordinal ?: -1
                    val empty = Composers.EMPTY
                    // Ordinals 0 through 4 select the intro, consent, notice, survey and update
                    // sheets. Any other value throws the error built by Branches.noBranch, which
                    // leaves the outer group unclosed because end is never reached.
                    when (ordinal) {
                        -1 -> {
                        }
                        // Every sheet branch follows one sequence: fetch its model from the
                        // registry under the current screen key, show it through SheetContainer,
                        // then launch its effect keyed on the model.
                        0 -> {
                            `$composer`.startReplaceGroup(-357086312)
                            val args = emptyArray<Any?>()
                            val registry = `$composer`.consume(Registries.local) as Registry
                            // The key is derived with ScreenKeys.keyOf from the ScreenKey local on
                            // every executed pass.
                            val screenKey = ScreenKeys.keyOf(`$composer`.consume(ScreenKeys.local) as ScreenKey)
                            // Only a change of registry refetches the model, so a new screen key
                            // alone keeps the cached model.
                            val registryChanged = `$composer`.changed(registry)
                            var modelValue = `$composer`.rememberedValue()
                            if (registryChanged || modelValue === empty) {
                                // registry.get receives the screen key, the model class, false and
                                // an empty argument list. Its result is cast to the sheet's model
                                // type.
                                modelValue = registry.get(screenKey, IntroModel::class, false, *args) as IntroModel
                                `$composer`.updateRememberedValue(modelValue)
                            }
                            val viewModel = modelValue as IntroModel
                            val application = `$composer`.consume(AppHandles.local) as AppHandle
                            // The second argument negates the inspection-mode local, so it is
                            // false whenever inspection mode is on.
                            SheetContainer.show(
                                viewModel,
                                !(`$composer`.consume(InspectionLocals.inspectionMode) as Boolean),
                                IntroSheet.content,
                                `$composer`,
                                384
                            )
                            // The effect factory is rebuilt when the model or the application
                            // handle instance changes, while the effect itself is keyed on the
                            // model alone.
                            val effectChanged = `$composer`.changedInstance(viewModel) or `$composer`.changedInstance(application)
                            var factory = `$composer`.rememberedValue()
                            if (effectChanged || factory === empty) {
                                factory = ModelEffect(viewModel, application, null, 15)
                                `$composer`.updateRememberedValue(factory)
                            }
                            Effects.launchedEffect(`$composer`, viewModel, factory as Function2<*, *, *>)
                            `$composer`.end(false)
                        }
                        // Consent repeats the intro sequence with ConsentModel,
                        // ConsentSheet.content and its own ModelEffect tag.
                        1 -> {
                            `$composer`.startReplaceGroup(-357084745)
                            val args = emptyArray<Any?>()
                            val registry = `$composer`.consume(Registries.local) as Registry
                            val screenKey = ScreenKeys.keyOf(`$composer`.consume(ScreenKeys.local) as ScreenKey)
                            val registryChanged = `$composer`.changed(registry)
                            var modelValue = `$composer`.rememberedValue()
                            if (registryChanged || modelValue === empty) {
                                modelValue = registry.get(screenKey, ConsentModel::class, false, *args) as ConsentModel
                                `$composer`.updateRememberedValue(modelValue)
                            }
                            val viewModel = modelValue as ConsentModel
                            val application = `$composer`.consume(AppHandles.local) as AppHandle
                            SheetContainer.show(
                                viewModel,
                                !(`$composer`.consume(InspectionLocals.inspectionMode) as Boolean),
                                ConsentSheet.content,
                                `$composer`,
                                384
                            )
                            val effectChanged = `$composer`.changedInstance(viewModel) or `$composer`.changedInstance(application)
                            var factory10 = `$composer`.rememberedValue()
                            if (effectChanged || factory10 === empty) {
                                factory10 = ModelEffect(viewModel, application, null, 8)
                                `$composer`.updateRememberedValue(factory10)
                            }
                            Effects.launchedEffect(`$composer`, viewModel, factory10 as Function2<*, *, *>)
                            `$composer`.end(false)
                        }
                        // Notice repeats the same sequence with NoticeModel, NoticeSheet.content
                        // and its own ModelEffect tag.
                        2 -> {
                            `$composer`.startReplaceGroup(-357083110)
                            val args = emptyArray<Any?>()
                            val registry = `$composer`.consume(Registries.local) as Registry
                            val screenKey = ScreenKeys.keyOf(`$composer`.consume(ScreenKeys.local) as ScreenKey)
                            val registryChanged = `$composer`.changed(registry)
                            var modelValue = `$composer`.rememberedValue()
                            if (registryChanged || modelValue === empty) {
                                modelValue = registry.get(screenKey, NoticeModel::class, false, *args) as NoticeModel
                                `$composer`.updateRememberedValue(modelValue)
                            }
                            val viewModel = modelValue as NoticeModel
                            val application = `$composer`.consume(AppHandles.local) as AppHandle
                            SheetContainer.show(
                                viewModel,
                                !(`$composer`.consume(InspectionLocals.inspectionMode) as Boolean),
                                NoticeSheet.content,
                                `$composer`,
                                384
                            )
                            val effectChanged = `$composer`.changedInstance(viewModel) or `$composer`.changedInstance(application)
                            var factory11 = `$composer`.rememberedValue()
                            if (effectChanged || factory11 === empty) {
                                factory11 = ModelEffect(viewModel, application, null, 4)
                                `$composer`.updateRememberedValue(factory11)
                            }
                            Effects.launchedEffect(`$composer`, viewModel, factory11 as Function2<*, *, *>)
                            `$composer`.end(false)
                        }
                        // Survey follows the same sequence but uses a SheetModelEffect instead of
                        // a ModelEffect for its launched effect.
                        3 -> {
                            `$composer`.startReplaceGroup(-357081316)
                            val args = emptyArray<Any?>()
                            val registry = `$composer`.consume(Registries.local) as Registry
                            val screenKey = ScreenKeys.keyOf(`$composer`.consume(ScreenKeys.local) as ScreenKey)
                            val registryChanged = `$composer`.changed(registry)
                            var modelValue = `$composer`.rememberedValue()
                            if (registryChanged || modelValue === empty) {
                                modelValue = registry.get(screenKey, SurveyModel::class, false, *args) as SurveyModel
                                `$composer`.updateRememberedValue(modelValue)
                            }
                            val viewModel = modelValue as SurveyModel
                            val application = `$composer`.consume(AppHandles.local) as AppHandle
                            SheetContainer.show(
                                viewModel,
                                !(`$composer`.consume(InspectionLocals.inspectionMode) as Boolean),
                                SurveySheet.content,
                                `$composer`,
                                384
                            )
                            val effectChanged = `$composer`.changedInstance(viewModel) or `$composer`.changedInstance(application)
                            var factory12 = `$composer`.rememberedValue()
                            if (effectChanged || factory12 === empty) {
                                factory12 = SheetModelEffect(viewModel, application, null, 15)
                                `$composer`.updateRememberedValue(factory12)
                            }
                            Effects.launchedEffect(`$composer`, viewModel, factory12 as Function2<*, *, *>)
                            `$composer`.end(false)
                        }
                        // Update also uses a SheetModelEffect and reads its sheet content into a
                        // local before showing it.
                        4 -> {
                            `$composer`.startReplaceGroup(-357079427)
                            val args = emptyArray<Any?>()
                            val registry = `$composer`.consume(Registries.local) as Registry
                            val screenKey = ScreenKeys.keyOf(`$composer`.consume(ScreenKeys.local) as ScreenKey)
                            val registryChanged = `$composer`.changed(registry)
                            var modelValue = `$composer`.rememberedValue()
                            if (registryChanged || modelValue === empty) {
                                modelValue = registry.get(screenKey, UpdateModel::class, false, *args) as UpdateModel
                                `$composer`.updateRememberedValue(modelValue)
                            }
                            val viewModel = modelValue as UpdateModel
                            val sheetContent = UpdateSheet.content
                            val application = `$composer`.consume(AppHandles.local) as AppHandle
                            SheetContainer.show(
                                viewModel,
                                !(`$composer`.consume(InspectionLocals.inspectionMode) as Boolean),
                                sheetContent,
                                `$composer`,
                                384
                            )
                            val effectChanged = `$composer`.changedInstance(viewModel) or `$composer`.changedInstance(application)
                            var factory13 = `$composer`.rememberedValue()
                            if (effectChanged || factory13 === empty) {
                                factory13 = SheetModelEffect(viewModel, application, null, 1)
                                `$composer`.updateRememberedValue(factory13)
                            }
                            Effects.launchedEffect(`$composer`, viewModel, factory13 as Function2<*, *, *>)
                            `$composer`.end(false)
                        }
                        else -> throw Branches.noBranch(-357087390, `$composer`, false)
                    }
                    // Closes the outer group opened before the when, including on the -1 path,
                    // which opened no inner group.
                    `$composer`.end(false)
                } else {
                    `$composer`.skipToGroupEnd()
                }
                Unit
            }
            else -> {
                // Shows the padded body with the content data.
                val `$composer` = p0 as UiComposer
                // This kind, and any kind value not matched above, uses the same two lowest change
                // bits to decide whether to run.
                val `$changed` = (p1 as Number).toInt()
                if (`$composer`.shouldExecute(`$changed` and 1, (`$changed` and 3) != 2)) {
                    // The modifier is built from the empty root and 1.0f on every executed pass
                    // and is not remembered.
                    val modifier = d_2.c(ModifierRoot.EMPTY, 1.0f)
                    // Padding comes from the content state's params. Each side is passed to
                    // PaddedBody separately, followed by the items from ContentData and the
                    // modifier.
                    val innerPadding = (first as ContentState).params.padding
                    PaddedBody.show(
                        innerPadding.left,
                        innerPadding.top,
                        innerPadding.right,
                        innerPadding.bottom,
                        (second as ContentData).items,
                        modifier,
                        `$composer`,
                        196608
                    )
                } else {
                    // Skips the padded body when shouldExecute returns false.
                    `$composer`.skipToGroupEnd()
                }
                // Returns Unit for this composable kind, as the other body kinds do.
                Unit
            }
        }
    }
}
