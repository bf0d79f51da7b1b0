/*
 * Property reference that exposes PostViewModel's copyPostImageLink intent factory through one
 * shared INSTANCE, which carries the owner class, the property name and a getter signature naming
 * UiIntentFactory1.
 */
package app.authorprofile;

import reflection.PropertyReference;

public final class CopyPostImageLinkProperty extends PropertyReference {
    public static final CopyPostImageLinkProperty INSTANCE = new CopyPostImageLinkProperty(PostViewModel.class, "copyPostImageLink", "getCopyPostImageLink()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    @Override
    public final Object get(Object obj) {
        return ((PostViewModel) obj).copyPostImageLink;
    }

    public CopyPostImageLinkProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
