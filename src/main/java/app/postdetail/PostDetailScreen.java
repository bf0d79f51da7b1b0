/*
 * Entry composable for the post detail screen. It obtains the view model when none is passed in,
 * renders PostDetailBody through j8_2.b, and starts an effect that captures the view model and the
 * navigator. The class also holds a static keyframe spec.
 */
package app.postdetail;

import java.util.Arrays;

import kotlin.jvm.functions.Function2;

import app.util3.j8_2;

public abstract class PostDetailScreen {
    public static final b1.m0_2 highlightKeyframes;

    static {
        // Keyframe pairs are (0, 0), (1, 100), (1, 600) and (0, 1000). The value rises to 1 by
        // 100, holds there until 600 and returns to 0 at 1000, which equals config.b.
        b1.l0_2 config = new b1.l0_2(0);
        config.b = 1000;
        float start = 0.0f;
        config.g(Float.valueOf(start), 0).b = b1.z_2.c;
        config.g(Float.valueOf(1.0f), 100).b = b1.z_2.c;
        config.g(Float.valueOf(1.0f), 600).b = b1.z_2.a;
        config.g(Float.valueOf(start), 1000);
        highlightKeyframes = new b1.m0_2(config);
    }

    public static final void Content(long postId, PostDetailViewModel postDetailViewModel, c2.n_2 composer, int i1) {
        Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
        // Bit 2 of the defaults mask: no view model was passed in
        if ((i1 & 2) != 0) {
            // The wrapped postId is the only creation argument handed to viewModelProvider.b.
            Object[] objArr = {new l10.j0_2(postId)};
            lv.i_2 viewModelProvider = (lv.i_2) composer.k(lv.j_2.a);
            String tag = hv.g_2.a((hv.e_2) composer.k(hv.g_2.a));
            boolean changed = composer.g(viewModelProvider);
            Object remembered = composer.O();
            // Recreated only when the provider differs, so recomposition keeps the same view model
            // instance.
            if (changed || remembered == empty) {
                remembered = (PostDetailViewModel) viewModelProvider.b(tag, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(PostDetailViewModel.class), false, Arrays.copyOf(objArr, 1));
                composer.o0(remembered);
            }
            postDetailViewModel = (PostDetailViewModel) ((jd0.e_2) remembered);
        }
        k2.b_2 content = k2.c_2.e(1369135988, true, new PostDetailBody(postId), composer);
        hv.a_2 navigator = (hv.a_2) composer.k(hv.b_2.a);
        j8_2.b(postDetailViewModel, !(Boolean) composer.k(dv.a_2.e), content, composer, 384);
        boolean changed2 = composer.i(postDetailViewModel) | composer.i(navigator);
        Object effect = composer.O();
        if (changed2 || effect == empty) {
            effect = new wq.e_2(postDetailViewModel, navigator, null, 19);
            composer.o0(effect);
        }
        // LaunchedEffect restarts only when the view model changes. A new navigator alone replaces
        // the remembered block but does not restart the one already running.
        androidx.compose.runtime.EffectsKt.LaunchedEffect(postDetailViewModel, (Function2) effect, composer, 0);
    }
}
