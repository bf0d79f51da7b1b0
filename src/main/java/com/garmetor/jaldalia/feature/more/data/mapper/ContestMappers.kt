/*
 * Turns the contest list response into Contest domain objects, picking a subtype from each model's
 * marker string. Models missing a start or end date are dropped, and the status string is reduced
 * to Active, Completed or Undefined. Missing optional numbers and labels fall back to zero or
 * empty strings. Prize funds are always in USD, unlike the detail mappers, which use the account
 * currency.
 */
package com.garmetor.jaldalia.feature.more.data.mapper

import com.garmetor.common.domain.entity.money.Currency
import com.garmetor.common.domain.entity.money.Money
import com.garmetor.core.domain.entity.UrlPath
import com.garmetor.jaldalia.feature.more.data.entity.ContestsResponse
import com.garmetor.jaldalia.feature.more.domain.entity.Contest
import java.math.BigDecimal

/**
 * Marker values compared exactly against model.marker to choose the Contest subtype.
 */
private const val NEW_YEAR_MARKER = "new-year"
private const val BEST_OF_THE_BEST_MARKER = "best-of-the-best"
private const val ANNIVERSARY_MARKER = "20-years"

internal fun ContestsResponse.toDomainModel(): List<Contest> {
    // mapNotNull with the labelled returns skips any model lacking either date, so the result can
    // be shorter than contestModels.
    return contestModels.mapNotNull { model ->
        val startDate = model.startDate ?: return@mapNotNull null
        val endDate = model.endDate ?: return@mapNotNull null
        // Any status other than these two exact lowercase strings maps to Undefined.
        val status = when (model.status) {
            "active" -> Contest.Status.Active
            "completed" -> Contest.Status.Completed
            else -> Contest.Status.Undefined
        }
        // An unmatched marker still yields Contest.Unknown with the shared fields rather than
        // dropping the contest.
        when (model.marker) {
            // The prize fund passes through toLong before becoming a BigDecimal, so it is stored
            // as a whole number. A missing fund, label, prize count or account type falls back to
            // zero or an empty string.
            BEST_OF_THE_BEST_MARKER -> Contest.BestOfTheBest(
                title = model.competitionTitle,
                description = model.competitionDescription,
                daysLeft = (model.daysLeft ?: 0).toInt(),
                startDate = startDate,
                endDate = endDate,
                isNew = model.isNew,
                image = UrlPath(model.image),
                status = status,
                prizeFundLabel = model.labelPrizeFund ?: "",
                prizePlacesLabel = model.labelPrizes ?: "",
                prizeFund = Money(
                    model.prizeFund?.let { BigDecimal(it.toLong()) } ?: BigDecimal.ZERO,
                    Currency.USD,
                ),
                prizePlaces = model.prizes?.toInt() ?: 0,
                accountType = model.typeAccount ?: "",
            )
            // Carries only the shared fields, so any prize data on the model is ignored for this
            // marker.
            NEW_YEAR_MARKER -> Contest.NewYear(
                title = model.competitionTitle,
                description = model.competitionDescription,
                daysLeft = (model.daysLeft ?: 0).toInt(),
                startDate = startDate,
                endDate = endDate,
                isNew = model.isNew,
                image = UrlPath(model.image),
                status = status,
            )
            // Maps the prize fields the same way as BestOfTheBest but has no account type.
            ANNIVERSARY_MARKER -> Contest.Anniversary(
                title = model.competitionTitle,
                description = model.competitionDescription,
                daysLeft = (model.daysLeft ?: 0).toInt(),
                startDate = startDate,
                endDate = endDate,
                isNew = model.isNew,
                image = UrlPath(model.image),
                status = status,
                prizeFundLabel = model.labelPrizeFund ?: "",
                prizePlacesLabel = model.labelPrizes ?: "",
                prizeFund = Money(
                    model.prizeFund?.let { BigDecimal(it.toLong()) } ?: BigDecimal.ZERO,
                    Currency.USD,
                ),
                prizePlaces = model.prizes?.toInt() ?: 0,
            )
            else -> Contest.Unknown(
                title = model.competitionTitle,
                description = model.competitionDescription,
                daysLeft = (model.daysLeft ?: 0).toInt(),
                startDate = startDate,
                endDate = endDate,
                isNew = model.isNew,
                image = UrlPath(model.image),
                status = status,
            )
        }
    }
}
