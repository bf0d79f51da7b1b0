/*
 * Property reference that exposes PostViewModel's sharePostImageLink intent factory through one
 * shared INSTANCE, which carries the owner class, the property name and a getter signature naming
 * UiIntentFactory1.
 */
package app.authorprofile;

import reflection.PropertyReference;

public final class SharePostImageLinkProperty extends PropertyReference {
    public static final SharePostImageLinkProperty INSTANCE = new SharePostImageLinkProperty(PostViewModel.class, "sharePostImageLink", "getSharePostImageLink()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    @Override
    public final Object get(Object obj) {
        return ((PostViewModel) obj).sharePostImageLink;
    }

    public SharePostImageLinkProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
