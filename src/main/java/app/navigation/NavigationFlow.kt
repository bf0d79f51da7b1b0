/*
 * Runs one of several suspend actions, picked by the fixed kind tag, each time the object is
 * invoked with a single argument. Most screen kinds go through a DelegatingStore. They compose a
 * wrapped screen, check the type of the ResultWrapper value it returns, and branch on that value
 * to show the next screen or open a link. The other kinds emit a fixed value to a FlowCollector,
 * wait for frames, invoke stored data, or write the stored state to a PreferenceEditor. Any result
 * of an unexpected type ends the flow with IllegalStateException.
 */
package app.navigation

import androidx.compose.runtime.withFrameNanos
import app.browser.BrowserResult
import app.banking.PrefKeys
import app.coroutine.ResultWrapper
import app.filter2.FilterChoice
import app.filter2.FilterResult
import app.filter2.FilterValue
import app.filterflow.ChoiceEvent
import app.filterflow.FilterContent
import app.filterflow.ValueEvent
import app.menu.MenuBrowser
import app.menu.MenuDetails
import app.menu.MenuLink
import app.menu.MenuOptions
import app.menu.MenuOverview
import app.menu.MenuPicker
import app.menu.MenuResult
import app.menu.MenuSelection
import app.menu.MenuSettings
import app.menu.MenuSummary
import app.options.OptionsBack
import app.options.OptionsLink
import app.options.OptionsResult
import app.picker.PickerResult
import app.prefs.PreferenceEditor
import app.selection.SelectionPicked
import app.selection.SelectionResult
import app.selection.SelectionSkipped
import app.settings.SettingsResult
import app.shared.SharedContentLambda
import app.state2.DelegatingStore
import app.stepresults.StepResult
import app.steps.StepContent
import app.ui.compose3.EmptyContentLambda
import app.ui.lambda.ComposableContent
import app.ui.lambda.ComposeUtils
import app.ui2.openLink
import app.ui2.startPrimaryFlow
import app.ui2.startSecondaryFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive

/**
 * Suspend entry points; [kind] selects which one runs on invocation.
 */
class NavigationFlow(
    private val kind: Int,
    private val state: Int = 0,
    private val data: (suspend () -> Any?)? = null,
) : suspend (Any?) -> Any? {

    /**
     * Pins kind to 5, so invoking runs the given data lambda; the primary constructor with kind 5
     * and no data would fail with NullPointerException at the !! below.
     */
    constructor(data: suspend () -> Any?) : this(5, 0, data)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(p1: Any?): Any? = when (kind) {
        0 -> runMenu(p1 as DelegatingStore)
        1 -> {
            val store = p1 as DelegatingStore
            val detail = EmptyContentLambda(1)
            store.compose(screen(detail), 0).requireUnit()
        }
        2 -> awaitFrames(p1 as CoroutineScope)
        3 -> (p1 as FlowCollector<Any?>).emit(null)
        4 -> (p1 as FlowCollector<Unit>).emit(Unit)
        5 -> data!!.invoke()
        6 -> runSteps(p1 as DelegatingStore)
        7 -> {
            startPrimaryFlow(p1 as DelegatingStore)
            Unit
        }
        8 -> {
            startSecondaryFlow(p1 as DelegatingStore, false)
            Unit
        }
        9 -> (p1 as FlowCollector<Unit>).emit(Unit)
        10 -> runFilter(p1 as DelegatingStore)
        11 -> (p1 as FlowCollector<List<Nothing>>).emit(emptyList())
        else -> {
            // Stores the captured value under its preference key
            (p1 as PreferenceEditor).put(PrefKeys.LAST_VALUE, state)
            // Any kind outside 0 to 11 lands here, and state is 0 unless a caller passed another
            // value.
            Unit
        }
    }

    private suspend fun runMenu(store: DelegatingStore) {
        // The first screen must yield a MenuResult, and its subtype decides the follow-up. For
        // example, MenuPicker shows a picker screen whose PickerResult url is then opened.
        val result = store.compose(screen(FlowScreenContent(1)), 0).requireResult<MenuResult>()
        when (result) {
            is MenuDetails -> {
                val content = SharedContentLambda(29, ResultScreenContent(result, 1))
                store.compose(screen(content), 0).requireUnit()
            }
            is MenuOverview -> {
                val inner = ComposableContent(ResultScreenContent(result, 2), true, -1206540943)
                store.compose(screen(WrappedScreenContent(1, inner)), 0).requireUnit()
            }
            is MenuLink -> openLink(store, result.url)
            is MenuPicker -> {
                val content = ResultScreenHost(ResultScreenContent(result, 4), 0)
                val picked = store.compose(screen(content), 0).requireResult<PickerResult>()
                openLink(store, picked.url)
            }
            is MenuSelection -> {
                val content = ResultScreenHost(ResultScreenContent(result, 3), 1)
                // A SelectionPicked result is passed into the next wrapped screen, while
                // SelectionSkipped falls back to a plain flow screen.
                when (val selection = store.compose(screen(content), 0).requireResult<SelectionResult>()) {
                    is SelectionPicked -> {
                        val inner = ComposableContent(SharedContentLambda(27, selection), true, 222354876)
                        store.compose(screen(WrappedScreenContent(2, inner)), 0).requireUnit()
                    }
                    is SelectionSkipped -> store.compose(screen(FlowScreenContent(2)), 0).requireUnit()
                }
            }
            is MenuBrowser -> {
                val content = ResultScreenHost(ResultScreenContent(result, 6), 2)
                val browsed = store.compose(screen(content), 0).requireResult<BrowserResult>()
                openLink(store, browsed.url)
            }
            is MenuOptions -> {
                val content = ResultScreenHost(ResultScreenContent(result, 5), 3)
                when (val option = store.compose(screen(content), 0).requireResult<OptionsResult>()) {
                    // OptionsBack is matched by equality rather than by type, and it returns to
                    // flow screen 0 instead of opening a link.
                    OptionsBack -> store.compose(screen(FlowScreenContent(0)), 0).requireUnit()
                    is OptionsLink -> openLink(store, option.url)
                }
            }
            is MenuSettings -> {
                val content = SharedContentLambda(28, ResultScreenContent(result, 7))
                // The SettingsResult is type-checked and then dropped, so this branch ends the
                // menu flow with no further screen.
                store.compose(screen(content), 0).requireResult<SettingsResult>()
            }
            is MenuSummary -> {
                val inner = ComposableContent(ResultScreenContent(result, 0), true, 1269178143)
                store.compose(screen(WrappedScreenContent(0, inner)), 0).requireUnit()
            }
        }
    }

    // Keeps waiting for frames as long as the scope is active
    private suspend fun awaitFrames(scope: CoroutineScope) {
        // Activity is read from the scope passed in, not from the caller's own context, and each
        // withFrameNanos call suspends until the next frame.
        while (scope.coroutineContext.isActive) {
            withFrameNanos { }
        }
    }

    private suspend fun runSteps(store: DelegatingStore) {
        // The step 2 result is only type-checked. Step 3 is composed after step 2 returns.
        store.compose(screen(StepContent(2)), 0).requireResult<StepResult>()
        store.compose(screen(StepContent(3)), 0).requireUnit()
    }

    /**
     * The Nothing return type means this function never returns normally, and both branches hand
     * the chosen event to finishWith on the store's delegate.
     */
    private suspend fun runFilter(store: DelegatingStore): Nothing =
        when (val filter = store.compose(screen(FilterContent()), 0).requireResult<FilterResult>()) {
            is FilterChoice -> store.delegate.finishWith(store, ChoiceEvent(filter.value))
            is FilterValue -> store.delegate.finishWith(store, ValueEvent(filter.value))
        }

    /**
     * Every screen gets the same wrapping and fixed key, so the screens differ only in their inner
     * content.
     */
    private fun screen(content: Any): ComposableContent =
        ComposeUtils.wrap(ComposableContent(content, true, 2012564242))

    private fun ResultWrapper.requireUnit() {
        // The safe cast yields null for any value that is not Unit, including a null value, so all
        // of these throw.
        if (value as? Unit == null) {
            throw IllegalStateException("expected Unit screen result but was " + value)
        }
    }

    /**
     * The reified T lets the cast be checked at run time. A wrong or null value fails with a
     * message such as "expected StepResult screen result but was null".
     */
    private inline fun <reified T : Any> ResultWrapper.requireResult(): T =
        value as? T ?: throw IllegalStateException(
            "expected " + T::class.java.simpleName + " screen result but was " + value
        )
}
