/*
 * Composes the screen for one challenge item, with kind deciding both the cast of the item and the
 * screen. Kind 0 treats the item as a Challenge for showContest, and 1 as a CompletedChallenge for
 * ChartContent. Any other kind treats it as a CompletedChallengeRanking for RankingContent, along
 * with its ranking.
 */
package app.widget.configure;

import app.actions2.Challenge;
import app.actions2.ChallengeItem;
import app.actions2.CompletedChallenge;
import app.actions2.CompletedChallengeRanking;
import app.contests.RankingComposables;
import history.RatingScreensKt;
import app.runtime.Composer;
import chart.ChartComposables;

import kotlin.jvm.functions.Function2;

public final class ScreenDispatcher implements Function2 {
    public final int kind;
    public final ChallengeItem content;

    /**
     * kind must match the item's runtime type, otherwise invoke fails with ClassCastException on
     * the cast.
     */
    public ScreenDispatcher(ChallengeItem content, int kind) {
        this.kind = kind;
        this.content = content;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        Composer composer = (Composer) rawComposer;
        ((Integer) rawChanged).getClass();
        switch (this.kind) {
            case 0: {
                composer.startReplaceableGroup(-1370900717);
                RatingScreensKt.showContest(((Challenge)this.content).challenge, null, composer, 2);
                composer.endGroup(false);
                break;
            }
            case 1: {
                composer.startReplaceableGroup(-831997947);
                ChartComposables.ChartContent(((CompletedChallenge)this.content).challenge, null, composer, 2);
                composer.endGroup(false);
                break;
            }
            default: {
                composer.startReplaceableGroup(-665600917);
                RankingComposables.RankingContent(((CompletedChallengeRanking)this.content).challenge, ((CompletedChallengeRanking)this.content).ranking, null, composer, 4);
                composer.endGroup(false);
                break;
            }
        }
        return null;
    }
}
