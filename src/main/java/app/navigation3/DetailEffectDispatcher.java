/*
 * Turns a DispatchScreenResult into one call on an ActionDispatcher: invoke casts the stored
 * result to the subtype its variant expects, wraps the id it carries in a destination and
 * dispatches it with a paired second function. Variants 0 and 1 build this package's AuthorProfile
 * and EditPost; 2 and any other value build their app.dispatch3 counterparts from the same fields.
 */
package app.navigation3;

import app.dispatch3.AuthorProfileRemover;
import app.dispatch3.EditPostFilter;
import app.dispatch3.ListPairHandler;
import app.nav.stack.ActionDispatcher;
import app.postdetail.DispatchScreenResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DetailEffectDispatcher implements Function1 {
    // Selects which of the merged lambda bodies runs.
    public final int variant;
    /**
     * Its runtime type must match the variant: app.postdetail.AuthorProfile for 0 and 2,
     * app.postdetail.EditPost otherwise, or invoke throws ClassCastException.
     */
    public final DispatchScreenResult source;

    public DetailEffectDispatcher(DispatchScreenResult dispatchScreenResult, int i) {
        this.variant = i;
        this.source = dispatchScreenResult;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.variant;
        DispatchScreenResult dispatchScreenResult = this.source;
        ActionDispatcher actionDispatcher = (ActionDispatcher) obj;
        switch (i) {
            case 0:
                AuthorProfile authorProfile = new AuthorProfile(((app.postdetail.AuthorProfile) dispatchScreenResult).authorId);
                // Variant 1 of ExcludeFilterC here; NavEffectDispatcher uses variant 0 for the
                // same destination.
                actionDispatcher.dispatch(new ExcludeFilterC(authorProfile, 1), new ListPairCheck(8));
                return Unit.a;
            case 1:
                EditPost editPost = new EditPost(((app.postdetail.EditPost) dispatchScreenResult).postId);
                actionDispatcher.dispatch(new ExcludeUserFilter(editPost, 2), new ListPairCheck(9));
                return Unit.a;
            case 2:
                app.dispatch3.AuthorProfile authorProfile2 = new app.dispatch3.AuthorProfile(((app.postdetail.AuthorProfile) dispatchScreenResult).authorId);
                actionDispatcher.dispatch(new AuthorProfileRemover(authorProfile2, 1), new ListPairHandler(1));
                return Unit.a;
            default:
                app.dispatch3.EditPost editPost2 = new app.dispatch3.EditPost(((app.postdetail.EditPost) dispatchScreenResult).postId);
                actionDispatcher.dispatch(new EditPostFilter(editPost2, 2), new ListPairHandler(2));
                return Unit.a;
        }
    }
}
