package com.garmetor.jaldalia.feature.more.domain

import java.time.LocalDate

/**
 * ISO day numbers run from Monday (1) to Sunday (7), so Sunday moves back six days.
 */
internal fun LocalDate.floorToMonday(): LocalDate =
    if (dayOfWeek.value > 1) minusDays(dayOfWeek.value - 1L) else this

/*
dates within the first seven days of the year are moved to the first day of the month
*/
internal fun LocalDate.transformFirstWeek(): LocalDate =
    if (dayOfYear - 1 < 7) withDayOfMonth(1) else this
