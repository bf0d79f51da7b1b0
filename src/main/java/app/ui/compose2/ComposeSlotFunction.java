/*
 * Replays either ActionChip (kind 0) or RankingRow (kind 1) with a captured content object, a
 * boolean, a modifier, a long and two flag words. The two constructors set kind themselves and
 * take the same values in different orders. The argument order in invoke must therefore match each
 * callee rather than either constructor.
 */
package app.ui.compose2;

import app.competition.ChallengeUser2;
import app.contest.ContestComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeSlotFunction implements Function2 {
    public final int kind;
    /**
     * A Function0 click handler for kind 0 or a ChallengeUser2 for kind 1; invoke casts it back to
     * match.
     */
    public final Object content;
    public final boolean enabled;
    public final Modifier modifier;
    public final long duration;
    public final int changedBits;
    public final int flags;

    public ComposeSlotFunction(ChallengeUser2 challengeUser, boolean enabled, Modifier modifier, long duration, int changedBits, int flags) {
        this.kind = 1;
        this.content = challengeUser;
        this.enabled = enabled;
        this.modifier = modifier;
        this.duration = duration;
        this.changedBits = changedBits;
        this.flags = flags;
    }

    /**
     * In this constructor the modifier and duration come before enabled, whereas the other
     * constructor takes enabled first.
     */
    public ComposeSlotFunction(Function0 content, Modifier modifier, long duration, boolean enabled, int changedBits, int flags) {
        this.kind = 0;
        this.content = content;
        this.modifier = modifier;
        this.duration = duration;
        this.enabled = enabled;
        this.changedBits = changedBits;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // changedBits gets bit 0 set and passes through updateChangedFlags, flags is forwarded
        // untouched, and the second invoke argument is ignored.
        switch (this.kind) {
            case 0:
                ComposeComponentsKt.ActionChip((Function0) this.content,
                        this.modifier,
                        this.duration,
                        this.enabled,
                        (Composer) obj,
                        androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 0x1),
                        this.flags
                );
                return Unit.INSTANCE;
            default:
                // RankingRow takes enabled before the modifier, the reverse of ActionChip.
                ContestComposablesKt.RankingRow(
                        (ChallengeUser2) this.content,
                        this.enabled,
                        this.modifier,
                        this.duration,
                        (Composer) obj,
                        androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 0x1),
                        this.flags
                );
                return Unit.INSTANCE;
        }
    }
}
