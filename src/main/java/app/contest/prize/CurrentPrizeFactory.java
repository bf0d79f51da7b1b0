/*
 * Builds the contest's current prize entry from a mock config.
 */
package app.contest.prize;

import com.garmetor.jaldalia.feature.more.data.entity.NewYearContestResponse;

import java.time.LocalDateTime;

import app.fendemex.NewYearContestMockConfig;

public final class CurrentPrizeFactory {

public static NewYearContestResponse.CurrentPrize createCurrentPrize(NewYearContestMockConfig config) {
    // An inactive config yields null, so callers must handle an absent prize. Otherwise the prize
    // runs from ContestDates.contestStart to a fixed end.
    if (!config.active) {
        return null;
    }
    return new NewYearContestResponse.CurrentPrize(ContestDates.contestStart, LocalDateTime.of(2026, 12, 31, 23, 59));
}
}
