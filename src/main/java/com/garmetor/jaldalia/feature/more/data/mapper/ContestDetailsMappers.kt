package com.garmetor.jaldalia.feature.more.data.mapper

import com.garmetor.common.data.mappers.tryExtractMoneyFromString
import com.garmetor.common.domain.entity.money.Currency
import com.garmetor.common.domain.entity.money.Money
import com.garmetor.core.domain.entity.UrlPath
import com.garmetor.jaldalia.feature.more.data.entity.CompetitionTableModel
import com.garmetor.jaldalia.feature.more.data.entity.ConditionModel
import com.garmetor.jaldalia.feature.more.data.entity.ContestDetailsResponse
import com.garmetor.jaldalia.feature.more.data.entity.ContestInfoModel
import com.garmetor.jaldalia.feature.more.data.entity.MyRatingModel
import com.garmetor.jaldalia.feature.more.data.entity.PaginationModel
import com.garmetor.jaldalia.feature.more.data.entity.ParticipantModel
import com.garmetor.jaldalia.feature.more.domain.entity.BestOfTheBestDetails
import com.garmetor.jaldalia.feature.more.domain.entity.CompetitionTable
import com.garmetor.jaldalia.feature.more.domain.entity.Condition
import com.garmetor.jaldalia.feature.more.domain.entity.ContestInfo
import com.garmetor.jaldalia.feature.more.domain.entity.ContestTypeTime
import com.garmetor.jaldalia.feature.more.domain.entity.MyRating
import com.garmetor.jaldalia.feature.more.domain.entity.Participant
import com.garmetor.jaldalia.feature.more.domain.entity.RatingPagination

/**
 * Builds the first state from one response; participatesFollowingCompetition stays null unless the
 * caller supplies it, and null participants give an empty list.
 */
internal fun ContestDetailsResponse.toDomainModel(
    participatesFollowingCompetition: Boolean? = null,
    accountCurrency: String?,
): BestOfTheBestDetails {
    // A null account currency is passed on as an empty code, and the same conversion is repeated
    // in each public mapper here.
    val currency = Currency.fromCode(accountCurrency.orEmpty(), 100)

    return BestOfTheBestDetails(
        participants = this.result.participants?.map { it.toDomainModel(currency) } ?: emptyList(),
        ratingPagination = this.result.pagination.toDomainModel(),
        info = this.result.info.toDomainModel(),
        myRating = this.result.myRating?.toDomainModel(currency),
        participatesFollowingCompetition = participatesFollowingCompetition,
    )
}

internal fun ContestDetailsResponse.checkParticipationFollowingCompetition(
    details: BestOfTheBestDetails,
    accountCurrency: String?,
): BestOfTheBestDetails {
    val currency = Currency.fromCode(accountCurrency.orEmpty(), 100)
    // True only when this response has a rating whose ratingTypeTime id resolves to Next; a null
    // rating or an id that fromId does not recognise gives false. The whole rating is mapped just
    // to read this type.
    val participatesFollowingCompetition = result.myRating?.toDomainModel(currency)?.ratingTypeTime?.type ==
        ContestTypeTime.Type.Next
    // Every other field is copied from details unchanged, so only the flag comes from this
    // response.
    return BestOfTheBestDetails(
        participants = details.participants,
        ratingPagination = details.ratingPagination,
        info = details.info,
        myRating = details.myRating,
        participatesFollowingCompetition = participatesFollowingCompetition,
    )
}

internal fun ContestDetailsResponse.addParticipants(
    details: BestOfTheBestDetails,
    accountCurrency: String?,
): BestOfTheBestDetails {
    val currency = Currency.fromCode(accountCurrency.orEmpty(), 100)
    // Appends this page's participants after the ones already held, e.g. 20 loaded plus 20 new
    // gives 40, while a null list leaves the held list as is. Pagination, info and my rating are
    // replaced by this response, but the flag is kept from details.
    return BestOfTheBestDetails(
        participants = result.participants?.let { details.participants + it.map { it.toDomainModel(currency) } }
            ?: details.participants,
        ratingPagination = this.result.pagination.toDomainModel(),
        info = this.result.info.toDomainModel(),
        myRating = this.result.myRating?.toDomainModel(currency),
        participatesFollowingCompetition = details.participatesFollowingCompetition,
    )
}

/**
 * An empty avatar name becomes null, and prize text goes through tryExtractMoneyFromString
 * regardless of the account currency.
 */
private fun ParticipantModel.toDomainModel(accountCurrency: Currency): Participant {
    return Participant(
        nickname = nickname,
        accountNumber = Participant.AccountNumber(accountNumber),
        profit = profit,
        balance = Money(balance, accountCurrency),
        equity = Money(equity, accountCurrency),
        leverage = leverage,
        risk = risk,
        avatarUrl = avatarUrl?.let(::UrlPath),
        avatarName = avatarName.takeIf(String::isNotEmpty),
        prize = prizeAmount?.let(::tryExtractMoneyFromString),
    )
}

private fun PaginationModel.toDomainModel(): RatingPagination {
    return RatingPagination(
        page = page,
        pageCount = pageCount,
        pageSize = pageSize,
        totalCount = totalCount,
    )
}

/**
 * checkNotNull throws IllegalStateException when either next date is missing, so such a response
 * fails the whole mapping instead of yielding partial info.
 */
private fun ContestInfoModel.toDomainModel(): ContestInfo {
    return ContestInfo(
        numberParticipants = numberParticipants,
        labelStatusContest = labelStatusContest,
        statusContest = statusContest,
        typeCompetition = typeCompetition,
        conditionCompetition = conditionCompetition.map { it.toDomainModel() },
        nextStartDate = checkNotNull(nextStartDate) { "nextStartDate is null" },
        nextEndDate = checkNotNull(nextEndDate) { "nextEndDate is null" },
    )
}

/**
 * Mirrors the participant mapping and adds rating and ratingTypeTime; an id for which
 * ContestTypeTime.Type.fromId returns null leaves ratingTypeTime null.
 */
private fun MyRatingModel.toDomainModel(currency: Currency): MyRating {
    return MyRating(
        nickname = nickname,
        accountNumber = Participant.AccountNumber(accountNumber),
        profit = profit,
        balance = Money(balance, currency),
        equity = Money(equity, currency),
        leverage = leverage,
        risk = risk,
        avatarUrl = avatarUrl?.let(::UrlPath),
        avatarName = avatarName.takeIf(String::isNotEmpty),
        rating = rating,
        ratingTypeTime = ContestTypeTime.Type.fromId(ratingTypeTime)?.let(::ContestTypeTime),
        prize = prizeAmount?.let(::tryExtractMoneyFromString),
    )
}

/**
 * The when has no else branch, so a new ConditionModel subtype needs its own case here; only
 * tables need nested mapping.
 */
internal fun ConditionModel.toDomainModel(): Condition {
    return when (this) {
        is ConditionModel.Title -> Condition.Title(content)
        is ConditionModel.ListContent -> Condition.ListContent(content)
        is ConditionModel.Table -> Condition.Table(content.toDomainModel())
    }
}

private fun CompetitionTableModel.toDomainModel(): CompetitionTable {
    return CompetitionTable(
        head = head,
        body = body,
    )
}
