/*
 * Zero-argument callback holding a target object and a long id that performs one of four actions
 * chosen by kind. Kinds 0 and 1 pass a PostId made from id to g1_2.c, along with the postDetail
 * destination of an AccessibilityStateHolder or a PortfolioViewModel. Kind 2 emits an event that
 * pairs the view model's own post id with id as a CommentId. Any other kind opens preferences
 * named after id.
 */
package app.authorprofile;

import androidx.glance.appwidget.protobuf.g1_2;
import app.chart.model.CommentId;
import app.chart.model.PostId;
import app.compose4.PortfolioViewModel;
import app.flow9.AccountPreferences;
import app.postdetail.PostDetailViewModel;
import app.ui2.CabinetComposables;
import app.ui2.PreferenceStores;
import events.UiEventFlow;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeferredAction implements Function0 {
    public final int kind;
    /**
     * Its runtime type must match kind, or invoke throws ClassCastException.
     */
    public final Object target;
    public final long id;

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                g1_2.c(((AccessibilityStateHolder) target).navigation.postDetail, new PostId(id), null, 6);
                return Unit.INSTANCE;
            }
            case 1: {
                g1_2.c(((PortfolioViewModel) target).settings.postDetail, new PostId(id), null, 6);
                return Unit.INSTANCE;
            }
            case 2: {
                final PostDetailViewModel viewModel = (PostDetailViewModel) target;
                UiEventFlow events = viewModel.repository.events;
                long postId = viewModel.postId;
                CabinetComposables.emit(events, new PostId(postId), new CommentId(id), null, 12);
                return Unit.INSTANCE;
            }
            default: {
                // For example, id 42 gives the name "42_preferences". This branch returns what
                // PreferenceStores.open returns instead of Unit.
                return PreferenceStores.open(((AccountPreferences) target).context, id + "_preferences");
            }
        }
    }

    public DeferredAction(Object target, long postId, int i) {
        kind = i;
        this.target = target;
        this.id = postId;
    }
}
