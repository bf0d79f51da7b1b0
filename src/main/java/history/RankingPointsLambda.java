/*
 * Composable row content that shows one labelled points line for the challenge in a
 * PreviousRankingsState. Variant 0 shows trading-activity points, variant 1 shows deposit points,
 * and any other variant shows referral points. Each branch resolves a title string and a
 * pluralised points string, then passes both to showLabeledRow. When the composer reports that
 * rendering can be skipped, the branch jumps to the group end instead. The TabScope argument is
 * not used.
 */
package history;

import com.litefinance.cabinet.R;

import compose.UiComposer;

import functions.ComposableContent;

import kotlin.Unit;

import resources.StringResources;

import scope.TabScope;

public final class RankingPointsLambda implements ComposableContent {
    /**
     * Chooses which of the three point counts this instance renders; it is fixed per instance.
     */
    public final int variant;
    public final PreviousRankingsState state;

    public RankingPointsLambda(final PreviousRankingsState state, final int variant) {
        this.variant = variant;
        this.state = state;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        int variant = this.variant;
        PreviousRankingsState state = this.state;
        TabScope tabScope = (TabScope) first;
        UiComposer composer = (UiComposer) second;
        // Change flags supplied by the composer; only their bits are tested in shouldRender.
        int invoke = (Integer) third;
        switch (variant) {
            case 0: {
                // Skipping via skipToGroupEnd keeps the composer's group structure intact without
                // re-reading strings or points.
                if (composer.shouldRender(invoke & 1, (invoke & 0x11) != 16)) {
                    String title = StringResources.getString(R.string.contests_anniversaryChallenge_tradingActivity, composer);
                    int points = state.challenge.tradingPoints;
                    // The count serves both to choose the plural form and as the format argument,
                    // so a count of 1 and a count of 5 can give differently worded strings.
                    String points2 = StringResources.getPlural(R.plurals.points_score, points, new Object[]{points}, composer);
                    RatingScreensKt.showLabeledRow(title, points2, composer);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                if (composer.shouldRender(invoke & 1, (invoke & 0x11) != 16)) {
                    String title2 = StringResources.getString(R.string.contests_anniversaryChallenge_deposits, composer);
                    int points3 = state.challenge.depositPoints;
                    // Same pattern as variant 0, reading depositPoints instead.
                    String points4 = StringResources.getPlural(R.plurals.points_score, points3, new Object[]{points3}, composer);
                    RatingScreensKt.showLabeledRow(title2, points4, composer);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                if (composer.shouldRender(invoke & 1, (invoke & 0x11) != 16)) {
                    String title3 = StringResources.getString(R.string.referrals, composer);
                    int points5 = state.challenge.referralPoints;
                    // Same pattern again, reading referralPoints under the referrals title.
                    String points6 = StringResources.getPlural(R.plurals.points_score, points5, new Object[]{points5}, composer);
                    RatingScreensKt.showLabeledRow(title3, points6, composer);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
