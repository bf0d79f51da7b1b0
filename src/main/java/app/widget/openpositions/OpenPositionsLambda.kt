/*
 * Renders either a list of open-position rows or the order-level and close controls for one
 * position, with `kind` choosing which. The constructor captures seven untyped values whose
 * meaning changes with `kind`. invoke casts them back and takes the receiver scope, composer and
 * changed flags as its three arguments. Kind 0 hands each list item to an OpenPositionRowLambda
 * along with the shared context, snapshot, value map, locale, config and modifier. Any other kind
 * lays out TradeOrderRows.orderLevels and then a close action button, both driven by whether the
 * position state is Opened.
 */
package app.widget.openpositions

import android.content.Context
import app.task.n_2
import com.garmetor.jaldalia.feature.widget.domain.openpositions.entity.OpenPositionItem
import com.garmetor.jaldalia.feature.widget.domain.openpositions.entity.OpenPositionsSnapshot
import com.litefinance.cabinet.R
import e80.ComposableContent
import java.util.Locale
import kotlin.jvm.functions.Function0
import app.chart.model.Opened
import app.chart.model.PositionDetails
import app.chart.model.PositionState
import app.trading.ui.TradeOrderRows
import v20.StringResources

// One class serves two composable bodies; `kind` selects which one runs.
class OpenPositionsLambda(val first: Any?, val second: Any?, val third: Any?, val fourth: Any?, val fifth: Any?, val sixth: Any?, val seventh: Any?, val kind: Int) : ComposableContent {
  override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
    if (this.kind == 0) {
      // Kind 0: items is cast to a non-null List, so a null first value throws here, and values
      // captured for the other branch fail these casts with ClassCastException.
      val items = this.first as List<OpenPositionItem>
      val context = this.second as Context?
      val snapshot = this.third as OpenPositionsSnapshot?
      val values = this.fourth as Map<*, *>?
      val locale = this.fifth as Locale?
      val config = this.sixth as WidgetConfig?
      val modifier = this.seventh as l6.a_2?
      val column = p1 as s6.h_2?
      val composer = p2 as n_2
      p3 as Int
      // Emits one row per item in list order, and an empty list emits nothing. Every row also
      // receives the full items list.
      for (item in items) {
        android.support.v4.media.session.a_2.a(
          null,
          0,
          0,
          k2.c_2.e(-101558030, true, OpenPositionRowLambda(context, item, snapshot, values, locale, config, modifier, items), composer),
          composer,
          3072,
          7
        )
      }
      return Unit
    }
    val position = this.first as PositionDetails?
    val firstCallback = this.second as Function0<Unit>?
    val secondCallback = this.third as Function0<Unit>?
    val state = this.fourth as PositionState?
    val levelsCallback = this.fifth as Function0<Unit>?
    val closeCallback = this.sixth as Function0<Unit>?
    val closeSecondaryCallback = this.seventh as Function0<Unit>?
    val row = p1 as i1.y_2?
    val composer = p2 as n_2
    val changed = p3 as Int
    // The body runs only when composer.T accepts bit 0 of changed and whether changed and 17
    // differs from 16. For example, changed = 16 gives false for the second argument and changed =
    // 17 gives true. When T refuses, composer.W() runs instead.
    if (composer.T(changed and 1, (changed and 17) != 16)) {
      val last = i1.v_2.a(i1.j_2.g(12f), o2.c_2.m, composer, 6)
      val parentScope = composer.P
      val scheduledToShow = composer.m()
      val root = o2.m_2.a
      val settingsRowContext = o2.a_2.c(composer, root)
      composer.h0()
      if (composer.O) composer.l(n3.j_2.b) else composer.r0()
      val todayEdit = n3.j_2.f
      c2.b_2.B(composer, last, todayEdit)
      val interactionState = n3.j_2.e
      c2.b_2.B(composer, scheduledToShow, interactionState)
      val block = n3.j_2.g
      if (composer.O || composer.O() != parentScope) {
        a1.a_2.w(parentScope, composer, parentScope, block)
      }
      val tokens = n3.j_2.d
      c2.b_2.B(composer, settingsRowContext, tokens)
      // position must be non-null in this branch, because `!!` throws NullPointerException
      // otherwise.
      val takeProfit = position!!.takeProfit
      val stopLoss = position.stopLoss
      val precision = position.precision
      // isOpened controls both the level row and the close button, and a null state counts as not
      // opened. A missing trailing stop passes a null distance to orderLevels.
      val isOpened = state is Opened
      val trailingStop = position.trailingStop
      val distance = trailingStop?.distance
      val rows = TradeOrderRows
      rows.orderLevels(takeProfit, stopLoss, precision, firstCallback, secondCallback, isOpened, null, distance, levelsCallback, composer, 805306368, 64)
      val editText = androidx.compose.foundation.layout.d_2.c(root, 1.0f)
      rows.actionButton(StringResources.stringResource(R.string.close, composer), closeCallback, closeSecondaryCallback, editText, isOpened, null, composer, 1575936, 32)
      composer.q(true)
    } else {
      composer.W()
    }
    return Unit
  }
}
