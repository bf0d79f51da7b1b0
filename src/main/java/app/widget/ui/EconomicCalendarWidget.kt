package app.widget.ui

import app.ui2.oa_2

import app.deposit.l

import android.content.Context
import android.content.Intent

import app.widget.ui.EconomicCalendarContent

import com.garmetor.jaldalia.feature.widget.domain.economiccalendar.entity.EconomicCalendarSnapshot

import jb0.u_2

import app.ui.lambda.b_2

import app.coroutine2.b2_2
import app.coroutine2.d2_2
import app.coroutine2.e_2
import app.coroutine2.q0_2

import o40.EconomicCalendarEntryPoint

import app.store.DefaultEconomicCalendarRepository

import app.state6.SnapshotStatus

import app.di7.AppContainer

import app.ui.widgets.LocaleUtils
import app.ui.widgets.ServiceLocator
import app.ui.widgets.WidgetSizes

import tt.WidgetStateEntryPoint

class EconomicCalendarWidget : q0_2() {

    val sizeMode = b2_2(WidgetSizes.responsive)

    override fun b(): d2_2 = sizeMode

    override suspend fun d(context: Context, id: e_2) {
        val ctx = LocaleUtils.withAppLocale(context)
        val calendarRepository = ServiceLocator.get(context, EconomicCalendarEntryPoint::class.java)
            ?.let { (it as AppContainer).economicCalendarRepository() }
        val widgetStateRepository = ServiceLocator.get(context, WidgetStateEntryPoint::class.java)
            ?.let { (it as AppContainer).widgetStateRepository() }

        // Current snapshot, or an empty one when the repository is missing or has nothing yet
        val state = calendarRepository
            ?.let { u_2.w((it as DefaultEconomicCalendarRepository).snapshots) as EconomicCalendarSnapshot? }
            ?: EconomicCalendarSnapshot(SnapshotStatus.Empty)
        // Without a repository the fallback is built from the same state, so the stream and the
        // initial value always agree.
        val snapshotFlow = calendarRepository
            ?.let { (it as DefaultEconomicCalendarRepository).snapshots }
            ?: l(18, state)
        // Without a widget state repository the fallback starts from false.
        val widgetTargetState = if (widgetStateRepository != null) {
            widgetStateRepository.observe("economic_calendar")
        } else {
            l(18, false)
        }
        // Null when the package has no launcher activity, and the content then receives a null
        // intent.
        val launchIntent = context.packageManager
            .getLaunchIntentForPackage(context.packageName)
            ?.apply {
                // FLAG_ACTIVITY_NEW_TASK is required because the intent is started from outside an
                // activity. CLEAR_TOP closes activities above an existing instance so that
                // instance receives the deep link extra.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TOP
                putExtra(
                    "deep_link_value",
                    "dashboard_economic_calendar",
                )
            }

        oa_2.a(
            b_2(
                EconomicCalendarContent(
                    snapshotFlow,
                    state,
                    widgetTargetState,
                    ctx,
                    launchIntent,
                    9,
                ),
                true,
                -2957229,
            ),
        )
    }
}
