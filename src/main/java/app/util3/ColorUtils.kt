/*
 * Maps every InstrumentType to a fixed display Color, and decides from an HTTP method name whether
 * a request carries a body.
 */
package app.util3

import androidx.compose.ui.graphics.Color
import app.ralvovo.model.InstrumentType

object ColorUtils {
    /**
     * The when is used as a value with no else branch, so adding an InstrumentType value stops
     * compilation until it gets a color here.
     */
    fun toColorLong(kind: InstrumentType): Color {
        return when (kind) {
            InstrumentType.Currency -> Color(0xFFEF0082)
            InstrumentType.Metal -> Color(0xFFFF7340)
            InstrumentType.Energy -> Color(0xFFFFAA00)
            InstrumentType.Agricultural -> Color(0xFFFFE700)

            InstrumentType.Indexes -> Color(0xFFA7F43D)
            InstrumentType.Stocks -> Color(0xFF36D88E)
            InstrumentType.CFD -> Color(0xFF00DDDD)
            InstrumentType.Bonds -> Color(0xFF0397DF)

            InstrumentType.Crypto -> Color(0xFF497EDB)
            InstrumentType.Futures -> Color(0xFF3B06E4)

            InstrumentType.Forex -> Color(0xFF8803E3)
            InstrumentType.ETFs -> Color(0xFF6B727C)
        }
    }

    /** True for every method other than GET and HEAD */
    fun hasRequestBody(method: String): Boolean = method != "GET" && method != "HEAD"
}
