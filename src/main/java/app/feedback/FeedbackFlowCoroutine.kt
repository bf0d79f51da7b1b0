/*
 * Suspend helpers that each refresh one piece of state: feedback thresholds read from remote
 * config, every placed instance of a widget, transfer info and referral affiliate settings. The
 * three state helpers use MutableStateFlow.update, which reruns its lambda if another writer
 * changes the value first, so any loading done inside that lambda may run more than once.
 */
package app.feedback

import app.banking.BankRepository
import app.referral2.ReferralState
import app.referral2.ReferralViewModel
import app.trading.model.FeedbackThresholds
import app.ui.widgets.WidgetRefresher
import app.ui.widgets.localizedContext
import app.feedback.State as CheckoutState
import checkout.TransferViewModel
import app.coroutine2.y0_2
import widget2.WidgetEntry
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class FeedbackFlowCoroutine {

    suspend fun runBankLimits(repository: BankRepository, feedbackTriggerFlow: MutableStateFlow<State>) {
        with(feedbackTriggerFlow) {
            update {
                val remoteConfig = repository.remoteConfig
                // Each remote config value is a Long narrowed with toInt, so a value outside the
                // Int range wraps instead of clamping; arguments are positional, so their order
                // must match the constructor.
                val cabinetLimits = FeedbackThresholds(
                    remoteConfig.getLong("feedback_trigger_profit_threshold_percent").toInt(),
                    remoteConfig.getLong("feedback_trigger_open_demo_count").toInt(),
                    remoteConfig.getLong("feedback_trigger_analytics_reading_count").toInt(),
                    remoteConfig.getLong("feedback_trigger_active_user_count").toInt(),
                    remoteConfig.getLong("feedback_displaying_cooldown_days").toInt(),
                    remoteConfig.getLong("feedback_completion_cooldown_days").toInt()
                )
                it.copy(feedbackConfiguration = cabinetLimits)
            }
        }
    }

    suspend fun runRefreshWidgets(refresher: WidgetRefresher, entry: WidgetEntry) {
        val context = localizedContext(refresher.context, refresher.localeProvider.getLocale())
        val widget = entry.createWidget()
        // update every placed instance of this widget
        val glanceIds = y0_2(context).b(widget.javaClass)
        glanceIds.forEach { id ->
            widget.e(context, id)
        }
    }

    suspend fun runTransferState(viewModel: TransferViewModel, state: MutableStateFlow<CheckoutState>) {
        // loadTransferInfo is called inside the update lambda, so a concurrent change to the state
        // makes it load again before the copy is stored.
        with(state) { update { it.copy(info = viewModel.loadTransferInfo()) } }
    }

    suspend fun runReferralState(viewModel: ReferralViewModel, stateFlow: MutableStateFlow<ReferralState>) {
        with(stateFlow) { update { it.copy(info = viewModel.getAffiliateSettings()) } }
    }
}
