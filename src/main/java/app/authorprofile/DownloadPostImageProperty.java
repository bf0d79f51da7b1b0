/*
 * Property reference that exposes PostViewModel's downloadPostImage intent factory through one
 * shared INSTANCE, which carries the owner class, the property name and a getter signature naming
 * UiIntentFactory1.
 */
package app.authorprofile;

import reflection.PropertyReference;

public final class DownloadPostImageProperty extends PropertyReference {
    public static final DownloadPostImageProperty INSTANCE = new DownloadPostImageProperty(PostViewModel.class, "downloadPostImage", "getDownloadPostImage()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    @Override
    public final Object get(Object obj) {
        return ((PostViewModel) obj).downloadPostImage;
    }

    public DownloadPostImageProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
