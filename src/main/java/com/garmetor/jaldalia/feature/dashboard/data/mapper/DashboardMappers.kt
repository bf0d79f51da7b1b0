/*
 * Converts calendar and banner network responses into domain models. Date strings are parsed with
 * three fixed patterns, and banner action type strings become typed actions.
 */
package com.garmetor.jaldalia.feature.dashboard.data.mapper

import com.garmetor.jaldalia.feature.dashboard.data.entity.Banner
import com.garmetor.jaldalia.feature.dashboard.data.entity.BannersResponse
import com.garmetor.jaldalia.feature.dashboard.data.entity.CalendarResponse
import com.garmetor.jaldalia.feature.dashboard.domain.entity.BannersAndHints
import com.garmetor.jaldalia.feature.dashboard.domain.entity.CalendarEvent
import com.garmetor.jaldalia.feature.dashboard.domain.entity.Banner as InternalBanner

import java.text.SimpleDateFormat
import java.util.UUID

/**
 * Patterns use the default time zone and locale: event times are dd.MM.yyyy HH:mm, past events
 * yyyy-MM-dd and chart points dd.MM.yyyy.
 */
private val dateTimeFormat = SimpleDateFormat("dd.MM.yyyy HH:mm")
private val dateFormat = SimpleDateFormat("yyyy-MM-dd")
private val chartDateFormat = SimpleDateFormat("dd.MM.yyyy")

/**
 * A new random localUuid is generated on every mapping, so the same response mapped twice yields
 * events with different ids. A date that does not match its pattern makes parse throw a
 * ParseException.
 */
internal fun CalendarResponse.toDomainModel(): CalendarEvent = CalendarEvent(
    localUuid = UUID.randomUUID().toString(),
    event = this.event,
    countryCode = this.countryCode,
    time = dateTimeFormat.parse(this.date),
    priority = this.priority,
    actual = this.actual,
    forecast = this.forecast,
    previous = this.previous,
    description = this.eventDescription,
    lastEvents = this.lastEvents?.map { last ->
        CalendarEvent.LastEvent(
            time = dateFormat.parse(last.timeValue),
            actual = last.actualValue,
            forecast = last.forecastValue,
            previous = last.previousValue
        )
    },
    chartItems = this.chartData?.let { data ->
        data.time.zip(data.previous)
            .zip(data.forecast.zip(data.actual))
            .map {
                // The zips pair time with previous and forecast with actual, then pair those two
                // results, so it.first is (time, previous) and it.second is (forecast, actual).
                // The shortest list sets the item count, and the items come out in reverse of the
                // response's order.
                CalendarEvent.ChartItem(
                    time = chartDateFormat.parse(it.first.first),
                    actual = it.second.second.toFloat(),
                    forecast = it.second.first.toFloat(),
                    previous = it.first.second.toFloat(),
                )
            }
            .reversed()
    }
)

internal fun BannersResponse.toDomainModel(): BannersAndHints {
    return BannersAndHints(
        banners = this.banners.map { it.toDomainModel() },
        hints = this.hints.map { it.toDomainModel() }
    )
}

/**
 * A null actionType gives no action, and an unrecognised type is kept as Unknown with its raw
 * string. A deeplink action gets an empty image and reuses the banner's title and description.
 */
internal fun Banner.toDomainModel(): InternalBanner = InternalBanner(
    title = this.title,
    description = this.description,
    icon = this.icon,
    action = actionType?.let { type ->
        when (type) {
            "webview" -> InternalBanner.Action.WebView(link = this.actionUrl)
            "deeplink" -> InternalBanner.Action.Deeplink(
                link = this.actionUrl,
                image = "",
                title = this.title,
                description = this.description
            )
            else -> InternalBanner.Action.Unknown(type)
        }
    },
    actionTitle = this.actionTitle
)
