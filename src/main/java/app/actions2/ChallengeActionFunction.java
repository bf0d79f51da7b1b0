/*
 * Draws one of two composables from captured arguments when invoked with a Composer as its first
 * argument. The constructor decides the branch. The number-first form stores type 1 and draws
 * TradeStatisticsComposables.weightedStatRow. The title-first form stores type 0 and draws
 * ChallengeComposables.challengeCard. Both branches return Unit, so callers can hold this object
 * as a plain two-argument function.
 */
package app.actions2;

import app.cards.TradeStatisticsComposables;

import app.task.b_2;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

public final class ChallengeActionFunction implements Function2 {
    /**
     * Set only by the constructor that was used: 0 selects the challenge card, and any other value
     * selects the stat row.
     */
    public final int type;
    public final String title;
    public final String value;
    public final int number;
    public final Modifier modifier;
    public final int flags;

    public ChallengeActionFunction(int number, String title, String value, Modifier modifier, int flags) {
        this.type = 1;
        this.title = title;
        this.value = value;
        this.number = number;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object context, Object destination) {
        switch (this.type) {
            case 0: {
                Composer composer = (Composer) context;
                // The card branch passes b_2.F(1) and hands flags on unchanged as the last
                // argument, while the stat row branch ORs 1 into flags before calling b_2.F.
                int i = b_2.F(1);
                ChallengeComposables.challengeCard(this.title, this.value, this.number, this.modifier, composer, i, this.flags);
                return Unit.a;
            }
            default: {
                Composer composer = (Composer) context;
                int i2 = b_2.F(this.flags | 1);
                TradeStatisticsComposables.weightedStatRow(this.number, i2, composer, this.title, this.value, this.modifier);
                return Unit.a;
            }
        }
    }

    /**
     * The argument order differs from the other constructor, so calling the wrong one silently
     * switches which composable is drawn.
     */
    public ChallengeActionFunction(String title, String value, int number, Modifier modifier, int i, int flags) {
        this.type = 0;
        this.title = title;
        this.value = value;
        this.number = number;
        this.modifier = modifier;
        this.flags = flags;
    }
}
