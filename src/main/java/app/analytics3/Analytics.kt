/*
 * Holds one analysis entry as an immutable value with a title, text, language, timestamp and
 * category.
 */
package app.analytics3

import account.model.Icon2
import java.time.LocalDateTime

data class Analytics(
    val symbol: String?,
    val title: String,
    val text: String,
    val type: AnalysisType?,
    val short: String,
    val lang: String,
    val date: LocalDateTime,
    val category: InstrumentCategory,
    val icon: Icon2?,
)
