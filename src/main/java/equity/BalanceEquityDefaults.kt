package equity

import app.state6.ViewState
import com.garmetor.jaldalia.feature.widget.domain.selrelin.entity.SelreLinSnapshot
import java.math.BigDecimal

/** The balance widget's fixed values: percent base, the empty snapshot and the one kept on a failed load. */
object BalanceEquityDefaults {
    val HUNDRED: BigDecimal = BigDecimal(100)

    /** No account to show yet: the stored default, and the loader's answer when no account qualifies. */
    fun emptySnapshot(): SelreLinSnapshot = SelreLinSnapshot(ViewState.Empty)

    /** A load that failed keeps the previous values and time, marked as an error. */
    fun fallbackSnapshot(previous: SelreLinSnapshot): SelreLinSnapshot = previous.copy(status = ViewState.Error)
}
