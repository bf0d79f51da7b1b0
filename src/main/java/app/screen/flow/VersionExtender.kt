/*
 * Drives a sequence of navigation screens and offers a version check, all through the companion of
 * an abstract class whose subclasses report a version. Each flow builds a composable screen
 * context, pushes it with appendNode on a DelegatingStore, and suspends until that screen produces
 * a ScreenResult. The result is then required to have one exact type, and its value picks the next
 * screen or sub-flow. The sub-flows call each other: navigation can lead into confirmation,
 * selection or dialog flows, and the dialog flow can end in the simple flow. The shared state is
 * the lazily created version extender, held in a volatile field.
 */
package app.screen.flow

import androidx.camera.core.Logger
import account2.AccountDetails
import account2.AccountState
import account2.Failed
import account2.Idle
import account2.Refresh
import app.account2.ActionFunction2
import app.actions.ScreenContentLambda
import app.actions2.Challenge
import app.actions2.ChallengeItem
import app.actions2.CompletedChallenge
import app.actions2.CompletedChallengeRanking
import app.catalog.WidgetSelected
import app.competition.Anniversary
import app.competition.BestOfTheBest
import app.competition.Campaign
import app.competition.NewYear
import app.competition.RankingMarker
import app.contest2.ContestApplication
import app.contest4.ContestScreenResult
import app.contest5.ContestResultMarker
import app.flow.ui.AuthAction
import app.flow.ui.DismissReason
import app.flow.ui.ErrorSource
import app.flow.ui.LoadingSource
import app.onboarding3.ComposeBlock
import app.state2.DelegatingStore
import app.task.ComposeUtils
import app.trade.close.ComposeLambda
import app.trading.intent.TradingIntentResult
import app.ui.lambda.ComposableLambdaImpl
import app.widget.configure.ContentLambda
import app.widget.configure.ScreenDispatcher
import app.widget.state.WidgetStateResult
import chart.RankingSelected
import history.AllPrevious
import history.HistoryScope
import history.Previous
import navigation.ScreenResult

abstract class VersionExtender {
     /**
      * Each subclass supplies the version that isVersionAtLeast compares, first by major and then
      * by minor.
      */
     abstract fun getVersion(): AboutModelCompanion

    companion object {
         /**
          * Volatile, so a thread that reads it outside the lock sees an instance that another
          * thread has fully published.
          */
         @Volatile
         var instance: VersionExtender? = null

         		/**
         		 * Returns true when the current version is equal to or newer than the required
         		 * one. For example, current 2.3 against required 2.5 has equal majors, so minor 3
         		 * compared with 5 gives a negative result and false. Current 3.0 against 2.9
         		 * compares the majors only, giving true, and equal versions give 0 and true.
         		 */
         		fun isVersionAtLeast(requiredVersion: AboutModelCompanion): Boolean {
              // Lazily picks the versioning extender, falling back to the default one when it is missing.
              val currentVersion = (instance ?: synchronized(VersionExtender::class.java) {
                 // Read again under the lock, so a thread that waited here reuses the instance the
                 // first thread created instead of creating a second one.
                 val tempInstance = instance
                 if(tempInstance == null) {
                    try {
                       val newInstance = FromAccountLambda()
                       instance = newInstance
                    } catch (error: NoClassDefFoundError) {
                       Logger.d("ExtenderVersion", "No versioning extender found. Falling back to default.")
                       val newInstance = BarCompanion()
                       instance = newInstance

                    }

                 }
                 instance!!
              }).getVersion()

             val result = if(currentVersion.major == requiredVersion.major)
                 currentVersion.minor.compareTo(requiredVersion.minor)
             else
                 currentVersion.major.compareTo(requiredVersion.major)

             return result >= 0
         }
         	fun checkSizeAndStep(size: Int, step: Int) {
             // require throws IllegalArgumentException and builds the message only when the check
             // fails.
             require(size > 0 && step > 0) {
                 // With size 0 and step 0 the values are equal, so only size is named. With size 0
                 // and step 3 both values are named.
                 val message = if(size != step)
                     "Both size $size and step $step must be greater than zero."
                 else
                     "size $size must be greater than zero."
                 message
             }
         }
         	/**
         	 * Opens a screen that must return a ContestScreenResult, then branches on the type of
         	 * its attachment. NewYear leads to the confirmation flow, Anniversary to the selection
         	 * flow and BestOfTheBest to the dialog flow. Campaign shows one more screen that must
         	 * finish with Unit.
         	 */
         	suspend fun handleNavigationResult(store: DelegatingStore){
             val screenCtx = ComposeUtils.composable(ComposableLambdaImpl(ComposeBlock(22, ActionFunction2(19, 0.toByte())), true, 2012564242))
             // A result that is not a ScreenResult fails this cast with ClassCastException.
             val screenResult = store.appendNode(screenCtx, 0) as ScreenResult<*>
             // The safe cast plus error means that a null value or one of another type throws
             // IllegalStateException, and the message names the value that was received.
             val screenResultValue = screenResult.getValue() as? ContestScreenResult ?: error("expected ${ContestScreenResult::class.java.simpleName} screen result but was ${screenResult.getValue()}")
             when (val attachment = screenResultValue.attachment){
                 is NewYear -> handleConfirmationFlow(store)
                 is Anniversary -> handleSelectionFlow(store)
                 is BestOfTheBest -> handleDialogFlow(store)
                 is Campaign -> {
                     val screenCtx2 = ComposeUtils.composable(ComposableLambdaImpl(ComposeBlock(23, ActionFunction2(20, 0.toByte())), true, 2012564242))
                     val screenResult2 = store.appendNode(screenCtx2, 0) as ScreenResult<*>
                     val screenResultValue2 = screenResult2.getValue() as? Unit ?: error("expected Unit screen result but was ${screenResult2.getValue()}")
                 }
             }
     }
         	/**
         	 * Runs two screens in order. The WidgetSelected value from the first is passed into
         	 * the second, which must return a WidgetStateResult.
         	 */
         	suspend fun handleSettingsResult(store: DelegatingStore){
             val screenCtx = ComposeUtils.composable(ComposableLambdaImpl(ComposeBlock(27, ActionFunction2(18, 0.toByte())), true, 2012564242))
             val screenResult = store.appendNode(screenCtx, 0) as ScreenResult<*>
             val screenResultValue = screenResult.getValue() as? WidgetSelected ?: error("expected ${WidgetSelected::class.java.simpleName} screen result but was ${screenResult.getValue()}")
             val screenCtx2 = ComposeUtils.composable(ComposableLambdaImpl(ComposeBlock(28, ComposeLambda(14, screenResultValue)), true, 2012564242))
             val screenResult2 = store.appendNode(screenCtx2, 0) as ScreenResult<*>
             val screenResultValue2 = screenResult2.getValue() as? WidgetStateResult ?: error("expected ${WidgetStateResult::class.java.simpleName} screen result but was ${screenResult2.getValue()}")
         }
     	/**
     	 * Branches on which ChallengeItem subtype the first screen returned, so every path below
     	 * starts from that choice.
     	 */
     	suspend fun handleSelectionFlow(store: DelegatingStore){
             val screenCtx = ComposeUtils.composable(ComposableLambdaImpl(ComposeBlock(11, ActionFunction2(17, 0.toByte())), true, 2012564242))
             val screenResult = store.appendNode(screenCtx, 0) as ScreenResult<*>
             val screenResultValue = screenResult.getValue() as? ChallengeItem ?: error("expected ${ChallengeItem::class.java.simpleName} screen result but was ${screenResult.getValue()}")
             when (screenResultValue){
                 is Challenge -> {
                     // A Challenge goes on to a screen that returns a HistoryScope, and that scope
                     // decides the remaining steps.
                     val screenCtx2 = ComposeUtils.composable(ComposableLambdaImpl(ComposeBlock(12, ScreenDispatcher(screenResultValue, 0)), true, 2012564242))
                     val screenResult2 = store.appendNode(screenCtx2, 0) as ScreenResult<*>
                     val screenResultValue2 = screenResult2.getValue() as? HistoryScope ?: error("expected ${HistoryScope::class.java.simpleName} screen result but was ${screenResult2.getValue()}")
                     when (screenResultValue2){
                         is AllPrevious -> {
                             // For AllPrevious, the user first picks a ranking, and only its
                             // marker is passed on to the final screen.
                             val screenCtx3 = ComposeUtils.composable(ComposableLambdaImpl(ComposeBlock(13, ComposeLambda(17, screenResultValue2)), true, 2012564242))
                             val screenResult3 = store.appendNode(screenCtx3, 0) as ScreenResult<*>
                             val screenResultValue3 = screenResult3.getValue() as? RankingSelected ?: error("expected ${RankingSelected::class.java.simpleName} screen result but was ${screenResult3.getValue()}")
                             val screenCtx4 = ComposeUtils.composable(ComposableLambdaImpl(ComposeBlock(14, ScreenContentLambda(26, screenResultValue2, screenResultValue3.marker)), true, 2012564242))
                             val screenResult4 = store.appendNode(screenCtx4, 0) as ScreenResult<*>
                             val screenResultValue4 = screenResult4.getValue() as? Unit ?: error("expected Unit screen result but was ${screenResult4.getValue()}")
                         }
                         is Previous -> {
                             // For Previous, no ranking is picked. The final screen receives the
                             // challenge and the scope directly.
                             val screenCtx3 = ComposeUtils.composable(ComposableLambdaImpl(ComposeBlock(15, ScreenContentLambda(27, screenResultValue, screenResultValue2)), true, 2012564242))
                             val screenResult3 = store.appendNode(screenCtx3, 0) as ScreenResult<*>
                             val screenResultValue3 = screenResult3.getValue() as? Unit ?: error("expected Unit screen result but was ${screenResult3.getValue()}")
                         }
                     }
                 }
                 is CompletedChallenge -> {
                     // A CompletedChallenge also asks for a ranking first, then hands the
                     // challenge and the chosen marker to a screen that must finish with Unit.
                     val screenCtx2 = ComposeUtils.composable(ComposableLambdaImpl(ComposeBlock(16, ScreenDispatcher(screenResultValue, 1)), true, 2012564242))
                     val screenResult2 = store.appendNode(screenCtx2, 0) as ScreenResult<*>
                     val screenResultValue2 = screenResult2.getValue() as? RankingSelected ?: error("expected ${RankingSelected::class.java.simpleName} screen result but was ${screenResult2.getValue()}")
                     val screenCtx3 = ComposeUtils.composable(ComposableLambdaImpl(ComposeBlock(17, ScreenContentLambda(28, screenResultValue, screenResultValue2.marker)), true, 2012564242))
                     val screenResult3 = store.appendNode(screenCtx3, 0) as ScreenResult<*>
                     val screenResultValue3 = screenResult3.getValue() as? Unit ?: error("expected Unit screen result but was ${screenResult3.getValue()}")
                 }
                 is CompletedChallengeRanking -> {
                     // A CompletedChallengeRanking needs only one screen, which must finish with
                     // Unit.
                     val screenCtx2 = ComposeUtils.composable(ComposableLambdaImpl(ComposeBlock(18, ScreenDispatcher(screenResultValue, 2)), true, 2012564242))
                     val screenResult2 = store.appendNode(screenCtx2, 0) as ScreenResult<*>
                     val screenResultValue2 = screenResult2.getValue() as? Unit ?: error("expected Unit screen result but was ${screenResult2.getValue()}")
                 }
             }
         }
     	 /**
     	  * Collects a ContestApplication, passes it to a screen that yields an AccountState, and
     	  * lets that state pick the ending.
     	  */
     	 suspend fun handleDialogFlow(store: DelegatingStore){
             val screenCtx = ComposeUtils.composable(ComposableLambdaImpl(ComposeBlock(19, ActionFunction2(21, 0.toByte())), true, 2012564242))
             val screenResult = store.appendNode(screenCtx, 0) as ScreenResult<*>
             val screenResultValue = screenResult.getValue() as? ContestApplication ?: error("expected ${ContestApplication::class.java.simpleName} screen result but was ${screenResult.getValue()}")
             val screenCtx2 = ComposeUtils.composable(ComposableLambdaImpl(ComposeBlock(20, ComposeLambda(15, screenResultValue)), true, 2012564242))
             val screenResult2 = store.appendNode(screenCtx2, 0) as ScreenResult<*>
             val screenResultValue2 = screenResult2.getValue() as? AccountState ?: error("expected ${AccountState::class.java.simpleName} screen result but was ${screenResult2.getValue()}")
             // Idle, Failed and Refresh are matched by equality rather than by a type check, while
             // AccountDetails is matched by type.
             when (screenResultValue2){
                 // Idle and Failed both end in the simple flow. Only the AuthAction source passed
                 // to it differs between them.
                 Idle -> handleSimpleFlow(store, LoadingSource)
                 is AccountDetails -> {
                     val screenCtx3 = ComposeUtils.composable(ComposableLambdaImpl(ComposeBlock(21, ComposeLambda(16, screenResultValue2)), true, -2120390645))
                     // Unlike every other step, this screen is appended on store.sink with 1 as
                     // the second argument, and its context is built with a different final
                     // number.
                     val screenResult3 = store.sink.appendNode(screenCtx3, 1) as ScreenResult<*>
                     val screenResultValue3 = screenResult3.getValue() as? TradingIntentResult ?: error("expected ${TradingIntentResult::class.java.simpleName} screen result but was ${screenResult3.getValue()}")
                 }
                 Failed -> handleSimpleFlow(store, ErrorSource)
                 Refresh -> {
                     // Refresh shows no screen. It only resets the sink.
                     store.sink.reset()
                 }
             }
         }

    /**
     * Shows two screens in a fixed order. The ContestResultMarker from the first is checked but
     * not passed on, and the second must finish with Unit.
     */
    suspend fun handleConfirmationFlow(store: DelegatingStore) {
        val screenContext = ComposeUtils.composable(ComposableLambdaImpl(ComposeBlock(24, ActionFunction2(22, 0.toByte())), true, 2012564242))
        val screenResult = store.appendNode(screenContext, 0) as ScreenResult<*>
        val screenResultValue = screenResult.getValue() as? ContestResultMarker ?: error("expected ${ContestResultMarker::class.java.simpleName} screen result but was ${screenResult.getValue()}")
        val confirmationContext = ComposeUtils.composable(ComposableLambdaImpl(ComposeBlock(25, ActionFunction2(23, 0.toByte())), true, 2012564242))
        val confirmationResult = store.appendNode(confirmationContext, 0) as ScreenResult<*>
        val finalResultValue = confirmationResult.getValue() as? Unit ?: error("expected Unit screen result but was ${confirmationResult.getValue()}")
    }

    /**
     * Shows one screen built from the store itself and the given source, and requires it to close
     * with a DismissReason.
     */
    suspend fun handleSimpleFlow(store: DelegatingStore, source: AuthAction) {
        val simpleContext = ComposeUtils.composable(ComposableLambdaImpl(ComposeBlock(26, ContentLambda(store, source, 0)), true, 2012564242))
        val dismissResult = store.appendNode(simpleContext, 0) as ScreenResult<*>
        val dismissResultValue = dismissResult.getValue() as? DismissReason ?: error("expected ${DismissReason::class.java.simpleName} screen result but was ${dismissResult.getValue()}")
    }
}
}
