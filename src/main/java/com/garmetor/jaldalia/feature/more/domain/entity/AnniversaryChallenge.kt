/*
 * Holds challenge data as nested immutable data classes: the top-level record groups optional
 * point-earning tasks, an app-install task, two social-network tasks and a list of subscription
 * entries, each carrying its own points value.
 */
package com.garmetor.jaldalia.feature.more.domain.entity

import androidx.compose.runtime.Immutable

@Immutable
data class AnniversaryChallenge(
    val length: Int,
    val trading: Task?,
    val userDeposit250: Task?,
    val userDeposit500: Task?,
    val referralDeposit250: Task?,
    val referralDeposit500: Task?,
    val tradingReferral: Task?,
    val socialNetworkPoints: Int?,
    val subscribes: List<Subscribe>,
    val installingApplication: InstallingApplicationTask?,
    val publishingPost: SocialNetworkTask?,
    val reelPublication: SocialNetworkTask?,
) {

    /**
     * Shared by the six nullable trading, deposit and referral fields of the outer class.
     */
    @Immutable
    data class Task(
        val value: Float,
        val points: Int,
        val weeklyLimit: Int,
    )

    @Immutable
    data class InstallingApplicationTask(
        val completed: Boolean,
        val points: Int,
    )

    /**
     * Used by both publishingPost and reelPublication.
     */
    @Immutable
    data class SocialNetworkTask(
        val completed: Boolean,
        val points: Int,
        val networks: List<SocialNetwork>,
    ) {
        @Immutable
        data class SocialNetwork(
            val key: String,
            val title: String,
        )
    }

    @Immutable
    data class Subscribe(
        val type: String,
        val isClose: Boolean,
        val isCurrentWeek: Boolean,
        val title: String,
        val points: Int,
        val status: Status,
    ) {
        /**
         * Declared order fixes each constant's ordinal: NotCompleted 0, Completed 1, Pending 2.
         */
        enum class Status {
            NotCompleted,
            Completed,
            Pending,
        }
    }
}
