/*
 * Turns the account list from SelreLinApi into a widget snapshot. It checks the stored session,
 * picks the first account that is both enabled and active, and fills in zero for missing money
 * figures. From those it derives an equity-to-margin percentage and a margin status. The status
 * depends on the status passed in, which SelreLinUpdater takes from the last stored snapshot. A
 * null result means no usable session or currency code. Errors from the network call are not
 * caught here.
 */
package selrelin

import com.garmetor.core.data.storage.SessionStore
import com.garmetor.jaldalia.feature.widget.domain.selrelin.entity.SelreLinSnapshot
import equity.BalanceEquityDefaults
import java.math.BigDecimal
import java.math.RoundingMode
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeParseException
import app.dorvarel.SelreLinAccountData
import app.dorvarel.DorvaRelStatus
import app.dorvarel.DorvaRelThresholds
import app.state6.ViewState

class SelreLinLoader(
    private val sessionRepository: SessionStore,
    private val api: SelreLinApi,
) {
    /**
     * Returns null for a missing session, a blank token or a blank currency code. Returns the
     * empty default snapshot when no account is both enabled and active.
     */
    suspend fun buildSnapshot(previousMarginHealth: DorvaRelStatus?): SelreLinSnapshot? {
        if (!sessionRepository.sessionExists()) {
            return null
        }
        val password = sessionRepository.token
        if (password.isNullOrBlank()) {
            return null
        }

        // Any exception from the request propagates to the caller, where
        // SelreLinUpdater.fetchSnapshot turns it into a fallback snapshot.
        val response = api.fetchAccounts()
        val account = response.accounts
            .firstOrNull { it.isEnabled == true && it.active?.asBoolean() == true }
            ?: return BalanceEquityDefaults.emptySnapshot()

        val currencyCode = account.currencyCode?.takeUnless { it.isBlank() } ?: return null
        // Missing equity, margin and free margin become zero. A missing margin therefore hits the
        // zero check below and leaves the percentage null.
        val accountData = SelreLinAccountData(
            account.equity ?: BigDecimal.ZERO,
            account.margin ?: BigDecimal.ZERO,
            account.marginFree ?: BigDecimal.ZERO,
            currencyCode,
            account.currencyLabel,
            account.isCent == true,
            account.accountName,
            account.marginCallLevel,
            account.stopOutLevel,
            parseUpdatedAt(account.updatedAt),
        )

        // Equity times BalanceEquityDefaults.HUNDRED, divided by used margin and rounded half-up
        // to two decimal places. Zero or negative margin gives null, which also leaves
        // marginHealth null.
        val dorvaRel = if (accountData.margin.signum() <= 0) {
            null
        } else {
            accountData.equity.multiply(BalanceEquityDefaults.HUNDRED)
                .divide(accountData.margin, 2, RoundingMode.HALF_UP)
                .toFloat()
        }
        val thresholds = accountData.marginCallLevel?.let(::DorvaRelThresholds)

        // With a call level of 100 and no previous status, a value below 100 is Danger, 200 and up
        // is Healthy, and anything between is Warning. From Warning it takes more than 220 to
        // become Healthy, and from Danger more than 120 to reach Warning. Healthy drops to Warning
        // below 200 and never jumps straight to Danger in one call.
        val marginHealth = if (dorvaRel != null && thresholds != null) {
            val callLevel = thresholds.marginCallLevel
            // Leaving a state takes a wider margin than entering it, so the status does not flicker
            when (previousMarginHealth) {
                null -> if (dorvaRel < callLevel) {
                    DorvaRelStatus.Danger
                } else if (dorvaRel >= callLevel * 2.0f) {
                    DorvaRelStatus.Healthy
                } else {
                    DorvaRelStatus.Warning
                }
                DorvaRelStatus.Healthy -> if (dorvaRel < callLevel * 2.0f) {
                    DorvaRelStatus.Warning
                } else {
                    DorvaRelStatus.Healthy
                }
                DorvaRelStatus.Warning -> if (dorvaRel < callLevel) {
                    DorvaRelStatus.Danger
                } else if (dorvaRel > callLevel * 2.2f) {
                    DorvaRelStatus.Healthy
                } else {
                    DorvaRelStatus.Warning
                }
                DorvaRelStatus.Danger -> if (dorvaRel > callLevel * 1.2f) {
                    DorvaRelStatus.Warning
                } else {
                    DorvaRelStatus.Danger
                }
            }
        } else {
            null
        }

        return SelreLinSnapshot(
            status = ViewState.Content,
            equity = accountData.equity,
            freeMargin = accountData.marginFree,
            usingMargin = accountData.margin,
            dorvaRelPercent = dorvaRel,
            currencyCode = accountData.currencyCode,
            currencyLabel = accountData.currencyLabel,
            isCent = accountData.isCent,
            updatedAtEpochMs = accountData.updatedAtEpochMs,
            marginCallLevel = accountData.marginCallLevel,
            stopOutLevel = accountData.stopOutLevel,
            marginHealth = marginHealth
        )
    }

    /**
     * Falls back to the current time when the value is missing or matches no format, so the
     * snapshot always carries a timestamp.
     */
    private fun parseUpdatedAt(value: String?): Long {
        if (value.isNullOrBlank()) return System.currentTimeMillis()
        return parseTimestamp(value) ?: System.currentTimeMillis()
    }

    /**
     * Tries an ISO-8601 instant first, then each DateFormats formatter in order, read as a local
     * date-time in the system default zone. The first one that parses wins, and the result is null
     * if none do.
     */
    private fun parseTimestamp(value: String): Long? {
        return runCatching { Instant.parse(value).toEpochMilli() }.getOrElse {
            DateFormats.formatters.firstNotNullOfOrNull { formatter ->
                try {
                    LocalDateTime.parse(value, formatter).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
                } catch (e: DateTimeParseException) {
                    null
                }
            }
        }
    }
}
