/*
 * Stores the arguments of one RankingComposables.RankingList call so the call can be replayed
 * later as a two-argument function. invoke casts its first argument to the composer type, reruns
 * RankingList with the six stored values, and returns Unit.
 */
package app.contests;

import app.competition.PrizePlace;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class ChartInvokeLambda implements Function2 {

    public final PrizePlace source;
    public final Integer limit;
    public final long from;
    public final long to;
    public final String symbol;
    public final Modifier range;

    public ChartInvokeLambda(PrizePlace $source, Integer $limit, long $from, long $to, String $symbol, Modifier $range, int $changed) {
        this.source = $source;
        this.limit = $limit;
        this.from = $from;
        this.to = $to;
        this.symbol = $symbol;
        this.range = $range;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        c2.n_2 $composer = (c2.n_2) p1;
        // The second argument p2 is never read; only the composer from p1 is forwarded along with
        // the stored fields.
        RankingComposables.RankingList(this.source, this.limit, this.from, this.to, this.symbol, this.range, $composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(196609));
        return Unit.INSTANCE;
    }
}
