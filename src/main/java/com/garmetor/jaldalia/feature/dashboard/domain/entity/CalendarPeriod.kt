/*
 * Calendar periods, each with the string held in value; NextWeek holds next_week.
 */
package com.garmetor.jaldalia.feature.dashboard.domain.entity

enum class CalendarPeriod(
    val value: String,
) {
    Soon("soon"),
    Today("today"),
    Yesterday("yesterday"),
    Tomorrow("tomorrow"),
    Week("week"),
    NextWeek("next_week"),
}
