/*
 * Maps a View to a related object in its view tree. The mode is fixed when the instance is built.
 * Modes 0 and 2 return the view's parent when that parent is itself a View. Mode 1 returns the
 * object stored under the lifecycle-owner tag, and any other mode returns the object under the
 * view-model-store-owner tag. Each returns null when the parent or tag has the wrong type. The
 * four shared instances g, h, i and j cover modes 0 to 3.
 */
package androidx.lifecycle;

import android.view.View;
import android.view.ViewParent;

import kotlin.jvm.functions.Function1;

import runtime.ArityLambda;

/* Returns a view's parent view or the owner kept in its view-tree tag, chosen by f. */
public final class r1_2 extends ArityLambda implements Function1 {

    /**
     * Selects the branch in invoke; any value other than 0, 1 or 2 falls through to the
     * view-model-store-owner tag lookup.
     */
    public final int f;
    public static final r1_2 g = new r1_2(1, 0);
    public static final r1_2 h = new r1_2(1, 1);
    public static final r1_2 i = new r1_2(1, 2);
    public static final r1_2 j = new r1_2(1, 3);

    /**
     * The first argument goes to the ArityLambda superclass; each shared instance passes 1,
     * matching the single argument of Function1.
     */
    public r1_2(int i, int i2) {
        super(i);
        this.f = i2;
    }

    @Override
    public final Object invoke(Object obj) {
        LifecycleOwner lifecycleOwner = null;
        ViewModelStoreOwner viewModelStoreOwner = null;
        View view = null;
        View view2 = null;
        switch (this.f) {
            case 0:
                ViewParent parent = ((View) obj).getParent();
                // At the root of a hierarchy getParent returns a ViewParent that is not a View, so
                // null comes back instead of a failing cast.
                if (parent instanceof View) {
                    view2 = (View) parent;
                }
                return view2;
            case 1:
                Object tag = ((View) obj).getTag(com.litefinance.cabinet.R.id.view_tree_lifecycle_owner);
                // A missing tag or a tag of another type yields null, so callers must handle null
                // rather than catch a ClassCastException.
                if (tag instanceof LifecycleOwner) {
                    lifecycleOwner = (LifecycleOwner) tag;
                }
                return lifecycleOwner;
            case 2:
                ViewParent parent2 = ((View) obj).getParent();
                if (parent2 instanceof View) {
                    view = (View) parent2;
                }
                return view;
            default:
                Object tag2 = ((View) obj).getTag(com.litefinance.cabinet.R.id.view_tree_view_model_store_owner);
                if (tag2 instanceof ViewModelStoreOwner) {
                    viewModelStoreOwner = (ViewModelStoreOwner) tag2;
                }
                return viewModelStoreOwner;
        }
    }
}
