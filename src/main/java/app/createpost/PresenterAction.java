/*
 * Function3 that, whatever its variant, ignores its three arguments, calls j on the
 * CreatePostPresenter it was built with and returns Unit.
 */
package app.createpost;

import kotlin.Unit;

public final class PresenterAction implements kotlin.jvm.functions.Function3 {
    public final int variant;
    public final CreatePostPresenter presenter;

    public PresenterAction(CreatePostPresenter createPostPresenter, int i) {
        this.variant = i;
        this.presenter = createPostPresenter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The variant number changes nothing here, because all three branches make the same call.
        switch (this.variant) {
            case 0:
                this.presenter.j();
                return Unit.INSTANCE;
            case 1:
                this.presenter.j();
                return Unit.INSTANCE;
            default:
                this.presenter.j();
                return Unit.INSTANCE;
        }
    }
}
