/*
 * Three challenge periods declared in the order Week, Month, Year, each with a title resource from
 * StatusFilters.singleFilter and a count. ChallengeSelectSuspendLambda switches on this ordinal
 * order, and ContestActionFunction turns each count into a one-value range.
 */
package app.actions2;

import app.ui2.StatusFilters;

import com.litefinance.cabinet.R;

import resource2.Res;

public enum ChallengePeriod {
    Week(StatusFilters.singleFilter(R.string.contests_anniversaryChallenge_weeklyChallenge_title), 51),
    Month(StatusFilters.singleFilter(R.string.contests_anniversaryChallenge_monthlyChallenge_title), 12),
    Year(StatusFilters.singleFilter(R.string.contests_anniversaryChallenge_yearlyChallenge_title), 1);

    public final int count;
    public final Res title;

    ChallengePeriod(Res title, int count) {
        this.title = title;
        this.count = count;
    }
}
