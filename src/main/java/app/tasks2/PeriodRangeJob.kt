/*
 * Turns each period's index range into consecutive calendar slots counted back from one anchor
 * date, and asks the contest repository to load each slot. For every period, slots run from the
 * highest index down, each ending the day before the previous slot's start.
 */
package app.tasks2

import app.competition.Period2
import api.ContestRepository
import app.time.DateRange
import java.time.LocalDate

class PeriodRangeJob(private val store: BaseOption) {

    suspend operator fun invoke(
        periodToRange: Map<Period2, IntRange>,
        newAnchor: LocalDate,
        loadArchived: Boolean
    ) {
        val rangeIterator = periodToRange.iterator()

        while (rangeIterator.hasNext()) {
            val currentEntry = rangeIterator.next()
            val period = currentEntry.key

            val rangeValue = currentEntry.value
            // Clamping turns -2..-1 into 1..1, so one slot still loads. A descending range such as
            // 5..2 stays inverted and is skipped below.
            var startIndex = rangeValue.first
            var endIndex = rangeValue.last

            // 範囲の両端は 1 未満にならないよう切り上げる
            if (startIndex <= 0) startIndex = 1
            if (endIndex <= 0) endIndex = 1

            if (startIndex <= endIndex) {
                // 各期間は同じ基準日から遡って計算する
                var anchorDate = newAnchor

                for (index in endIndex downTo startIndex) {
                    // Each slot ends the day before the anchor. After each load the anchor moves
                    // to that slot's start, so slots never overlap.
                    val calculationBase = anchorDate.minusDays(1)

                    val rangeStart = when (period) {
                        Period2.WEEK -> {
                            // 月曜日まで戻し、年の最初の週は 1 日から始める
                            var start = calculationBase.minusDays(6)
                            // Example: a base on a Tuesday gives the Wednesday six days back,
                            // which moves two more days back to Monday, making a nine-day slot.
                            // The next slot ends on Sunday and spans a full Monday-to-Sunday week.
                            if (start.dayOfWeek.value > 1) start =
                                start.minusDays((start.dayOfWeek.value - 1).toLong())
                            // A start in the year's first seven days snaps to the 1st of its
                            // month.
                            if (start.dayOfYear - 1 < 7) start = start.withDayOfMonth(1)
                            start
                        }

                        Period2.MONTH -> LocalDate.of(
                            calculationBase.year,
                            calculationBase.month,
                            1
                        )

                        Period2.YEAR -> calculationBase.withDayOfYear(1)
                    }

                    // スロットごとにロードを実行
                    (store.repository as ContestRepository).loadAnniversaryChallenge(
                        period,
                        DateRange(rangeStart, calculationBase),
                        index,
                        loadArchived
                    )

                    // 次のスロットのために基準日を更新
                    anchorDate = rangeStart
                }
            }
        }
    }
}
