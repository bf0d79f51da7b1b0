/*
 * Builds the post editor's next CreatePostViewState for one of two events, chosen by variant.
 * Variant 0 adds an image URL to attachedImageUrls, and any other value writes a string into the
 * text over the current selection. invoke copies the state and the argument into a new instance,
 * then runs invokeSuspend on it at once with Unit. invokeSuspend has no suspension point and
 * returns the state made by CreatePostViewState.copy.
 */
package app.createpost;

import cache.model.UrlPath;
import app.common.model.c0_2;
import kotlin.Unit;
import kotlin.ranges.RangesKt;
import app.text3.n0;
import app.util3.e9_2;

public final class AttachImageUrlCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3 {
    public final int variant;
    public String query;
    public CreatePostViewState state;

    public AttachImageUrlCoroutine(int i, kotlin.coroutines.Continuation continuation, int i2) {
        super(i, continuation);
        this.variant = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.variant) {
            case 0:
                CreatePostViewState createPostViewState = (CreatePostViewState) obj;
                String str = ((UrlPath) obj2).value;
                kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj3;
                // Each call gets its own instance, so the state and query of one call never
                // overwrite another's; 3 is the lambda's arity.
                AttachImageUrlCoroutine attachImageUrlCoroutine = new AttachImageUrlCoroutine(3, continuation, 0);
                attachImageUrlCoroutine.state = createPostViewState;
                attachImageUrlCoroutine.query = str;
                return attachImageUrlCoroutine.invokeSuspend(Unit.INSTANCE);
            default:
                CreatePostViewState createPostViewState2 = (CreatePostViewState) obj;
                String str2 = (String) obj2;
                kotlin.coroutines.Continuation continuation2 = (kotlin.coroutines.Continuation) obj3;
                AttachImageUrlCoroutine attachImageUrlCoroutine2 = new AttachImageUrlCoroutine(3, continuation2, 1);
                attachImageUrlCoroutine2.state = createPostViewState2;
                attachImageUrlCoroutine2.query = str2;
                return attachImageUrlCoroutine2.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.variant) {
            case 0:
                CreatePostViewState createPostViewState = this.state;
                String str = this.query;
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                // The new image list is whatever s70.d0_2.T gives for the current
                // attachedImageUrls and a UrlPath rebuilt from query.
                return CreatePostViewState.copy(createPostViewState, null, s70.d0_2.T((Iterable) createPostViewState.attachedImageUrls, new UrlPath(str)), false, 27);
            default:
                CreatePostViewState createPostViewState2 = this.state;
                String str2 = this.query;
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons2 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                c0_2 textFieldValue = createPostViewState2.text;
                String str3 = textFieldValue.a.b;
                long j = textFieldValue.b;
                // Both ends are clamped to 0..length so that substring cannot throw: with a
                // 5-character text, a stored 9 becomes 5 and -1 becomes 0.
                int selectionStart = RangesKt.coerceIn(n0.e(j), 0, str3.length());
                int selectionEnd = RangesKt.coerceIn(n0.d(j), 0, str3.length());
                // Example: with text "hello", selectionStart 1, selectionEnd 3 and str2 "#", the
                // pieces "h", "#" and "lo" go to a1.a_2.y.
                String newText = a1.a_2.y(str3.substring(0, selectionStart), str2, str3.substring(selectionEnd));
                // Text longer than 4000 characters is rejected and the state keeps its old text
                if (newText.length() > 4000) {
                    return CreatePostViewState.copy(createPostViewState2, textFieldValue, null, false, 29);
                }
                // The offset just past the inserted string, 1 + 1 = 2 in the example, is given as
                // both arguments of e9_2.a.
                int length3 = str2.length() + selectionStart;
                return CreatePostViewState.copy(createPostViewState2, new c0_2(4, e9_2.a(length3, length3), newText), null, false, 29);
        }
    }
}
