/*
 * Callback that finds where the entry matching this comment's h value sits in the stored comment
 * list. If found, it launches st.g0_2 on the given scope with that index, the list state, the
 * offset and the highlight objects. The state is the one captured when the callback was created,
 * so the search sees the list as of then.
 */
package app.postdetail;

import app.task.z0_2;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ScrollToCommentAction implements Function0 {
    public final PostDetailViewState state;
    public final gb0.b0_2 scope;
    public final l10.q_2 comment;
    public final b1.e_2 highlightAnimatable;
    public final k1.e0_2 listState;
    public final int itemOffset;
    public final z0_2 highlightState;

    public ScrollToCommentAction(PostDetailViewState state, gb0.b0_2 scope, l10.q_2 comment, b1.e_2 highlightAnimatable, k1.e0_2 listState, int itemOffset, z0_2 highlightState) {
        this.state = state;
        this.scope = scope;
        this.comment = comment;
        this.highlightAnimatable = highlightAnimatable;
        this.listState = listState;
        this.itemOffset = itemOffset;
        this.highlightState = highlightState;
    }

    @Override
    public final Object invoke() {
        // Find the position of the comment this one replies to
        Iterator iterator = this.state.comments.b.iterator();
        // Ends as the index of the first entry whose a matches h under l10.r_2.a, or -1. For
        // entries [x, y, z] with y matching, i1 ends at 1.
        int i1 = 0;
        while (true) {
            if (!iterator.hasNext()) {
                i1 = -1;
                break;
            }
            if (l10.r_2.a(((l10.q_2) iterator.next()).a, comment.h)) {
                break;
            }
            i1++;
        }
        // With no match nothing is launched and the call just returns.
        if (i1 >= 0) {
            z0_2 highlight = this.highlightState;
            b1.e_2 animatable = this.highlightAnimatable;
            k1.e0_2 lazyListState = this.listState;
            int offset = this.itemOffset;
            PostDetailViewState viewState = this.state;
            st.g0_2 scrollJob = new st.g0_2(animatable, lazyListState, i1, offset, viewState, highlight, null);
            gb0.e0_2.u(scope, null, null, scrollJob, 3);
        }
        return Unit.a;
    }
}
