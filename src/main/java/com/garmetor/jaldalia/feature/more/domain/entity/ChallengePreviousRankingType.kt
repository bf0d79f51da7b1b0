/*
 * Names the three period lengths a previous challenge ranking can cover.
 */
package com.garmetor.jaldalia.feature.more.domain.entity

enum class ChallengePreviousRankingType {

    Week, Month, Year

}
