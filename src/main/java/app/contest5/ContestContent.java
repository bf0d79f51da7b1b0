/*
 * Fills the list scope it is given with the contest screen's items, each added under a fixed key.
 * The order is image, title and description from the NewYear resources, then progress. A wins item
 * follows only when the resolved wins list is not empty, and last comes either an error item or a
 * numbers item. An error, when present, replaces the numbers and discards the contest's own wins.
 */
package app.contest5;

import app.competition.NewYear;
import app.competition.NewYearDetails;
import app.contest2.ContentLambda;
import app.menu.ErrorResult;
import app.state.ScreenContentLambda;
import app.tradehistory.ComposeLambda;
import app.widget.openpositions.PositionWidgetLambda;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ContestContent implements Function1 {
    public final NewYearDetails contest;
    public final ErrorResult error;
    public final boolean useNumberGrid;
    public final NewYear resources;
    public final ContestIntents intents;
    public final ContestViewState numberFactory;

    public ContestContent(NewYearDetails contest, 
            ErrorResult error, boolean useNumberGrid, NewYear resources, 
            ContestIntents intents, ContestViewState numberFactory) {
        this.contest = contest;
        this.error = error;
        this.useNumberGrid = useNumberGrid;
        this.resources = resources;
        this.intents = intents;
        this.numberFactory = numberFactory;
    }

    @Override
    public Object invoke(Object scope) {
        // The scope is cast without a check, so any other type throws ClassCastException.
        k1.i_2 listScope = (k1.i_2) scope;
        var resources = this.resources;

        var imageContent = new k2.b_2(
            new ContestSlotContent(resources, 0),
            true,
            851947449
        );
        j90.e_2.A(listScope, "contest image", imageContent, 2);

        var titleContent = new k2.b_2(
            new ContestSlotContent(resources, 1),
            true,
            -1451502544
        );
        j90.e_2.A(listScope, "contest title", titleContent, 2);

        var descriptionContent = new k2.b_2(
            new ContestSlotContent(resources, 2),
            true,
            1000715505
        );
        j90.e_2.A(listScope, "contest description", descriptionContent, 2);

        var contest = this.contest;
        var error = this.error;
        var progressContent = new k2.b_2(
            new PositionWidgetLambda(contest, this.useNumberGrid, error, resources),
            true,
            -842033742
        );
        j90.e_2.A(listScope, "contest progress", progressContent, 2);

        // Wins resolve in steps: a null contest or a null wins list falls back to s70.f0_2.a, and
        // any error also discards the contest's wins in favour of that fallback. For example, a
        // contest with three wins plus a non-null error ends with the fallback list.
        List wins = null;
        if (contest != null) {
            wins = contest.wins;
        }
        if (wins == null) {
            wins = s70.f0_2.a;
        }
        if (error != null) {
            wins = null;
        }
        if (wins == null) {
            wins = s70.f0_2.a;
        }
        // An empty resolved list adds no wins item, so that key is absent rather than shown empty.
        if (!wins.isEmpty()) {
            var winsContent = new k2.b_2(new ComposeLambda(12, wins), true, 1077418324);
            j90.e_2.A(listScope, "contest wins", winsContent, 2);
        }
        // With an error only the error item is added here, and no numbers item appears.
        if (error != null) {
            var errorContent = new k2.b_2(new ComposeLambda(13, error), true, 477643531);
            j90.e_2.A(listScope, "contest details error", errorContent, 2);
        } else {
            var intents = this.intents;
            boolean z = this.useNumberGrid;
            var state = this.numberFactory;
            if (z) {
                // Grid mode reads contest.pagination.total directly, so it needs a non-null
                // contest. A total of 0 or less adds no numbers item, while a total of 5 passes 5
                // to ContentLambda.
                int i = contest.pagination.total;
                if (i > 0) {
                    var numbersContent = new k2.b_2(new ContentLambda(intents, i, 1), true, 551903119);
                    j90.e_2.A(listScope, "contest numbers", numbersContent, 2);
                }
            } else {
                // List mode always adds the numbers item, handing it the view state, contest,
                // intents and the same resolved wins list used above.
                var numbersContent = new k2.b_2(
                    new ScreenContentLambda(state, contest, intents, wins),
                    true,
                    -38142764
                );
                j90.e_2.A(listScope, "contest numbers", numbersContent, 2);
            }
        }
        return Unit.INSTANCE;
    }
}
