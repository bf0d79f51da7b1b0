/*
 * A named contest whose start date may be null.
 */
package app.account5

import java.time.LocalDateTime

data class Contest(
    val name: String,
    val startDate: LocalDateTime?,
)
