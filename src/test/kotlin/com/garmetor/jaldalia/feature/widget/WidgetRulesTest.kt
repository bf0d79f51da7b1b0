package com.garmetor.jaldalia.feature.widget

import app.state6.ViewState
import app.widget.balance.formatBalance
import app.widget.quotes2.QuotesFormatter
import app.widget.quotes2.QuotesState
import com.garmetor.jaldalia.feature.widget.domain.quotes.entity.QuoteItem
import com.garmetor.jaldalia.feature.widget.domain.quotes.entity.QuotesSnapshot
import com.garmetor.jaldalia.feature.widget.domain.selrelin.entity.SelreLinSnapshot
import java.math.BigDecimal
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Test

class WidgetRulesTest {

    @Test
    fun widget_state_follows_login_then_items_then_update_time_and_refresh() {
        val item = QuoteItem("EURUSD", "EURUSD", 1, 5, BigDecimal.ONE, BigDecimal.ONE, BigDecimal.ONE, BigDecimal.ONE)
        assertEquals(QuotesState.LoggedOut, QuotesFormatter.resolveState(QuotesSnapshot(ViewState.LoggedOut, listOf(item)), false))
        assertEquals(QuotesState.Content, QuotesFormatter.resolveState(QuotesSnapshot(ViewState.Error, listOf(item)), false))
        assertEquals(QuotesState.Loading, QuotesFormatter.resolveState(QuotesSnapshot(ViewState.Loading), true))
        assertEquals(QuotesState.NoConnection, QuotesFormatter.resolveState(QuotesSnapshot(ViewState.Loading), false))
        assertEquals(QuotesState.NoConnection, QuotesFormatter.resolveState(QuotesSnapshot(ViewState.Error, updatedAtEpochMs = 5), false))
        assertEquals(QuotesState.Empty, QuotesFormatter.resolveState(QuotesSnapshot(ViewState.Content, updatedAtEpochMs = 5), false))
    }

    @Test
    fun prices_clamp_their_digits_and_changes_carry_their_sign() {
        assertEquals("1.23457", QuotesFormatter.formatPrice(BigDecimal("1.234567"), 5, Locale.US))
        assertEquals("1", QuotesFormatter.formatPrice(BigDecimal("1.2"), -1, Locale.US))
        assertEquals("+0.00%", QuotesFormatter.formatPercent(BigDecimal("0.001"), Locale.US))
        assertEquals("—", QuotesFormatter.formatPercent(null, Locale.US))
    }

    @Test
    fun balance_without_currency_or_amount_shows_a_dash() {
        assertEquals("—", formatBalance(SelreLinSnapshot(ViewState.Content, equity = BigDecimal.TEN), BigDecimal.TEN))
        assertEquals("—", formatBalance(SelreLinSnapshot(ViewState.Content, currencyCode = "USD"), null))
    }
}
