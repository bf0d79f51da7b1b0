/*
 * MVI intent holder for the author profile and its posts. It declares nine parameterless intent
 * factories and twelve one-argument ones, and each is registered under a string equal to its field
 * name. PostIntentEmitter emits PostId values into the one-argument post factories. The
 * property-reference classes return these same fields and carry the same names.
 */
package app.authorprofile;

import ru.evlarex.mvi.UiIntentFactory0;
import ru.evlarex.mvi.UiIntentFactory1;

import viewmodel.MviIntentHolder;

public final class PostViewModel extends MviIntentHolder {
    /**
     * Field initializers run after super(1, false) returns and in declaration order, so every
     * factory is created on an already constructed holder. Keep each string argument equal to its
     * field name, because the property references carry that name next to their getter.
     */
    public final UiIntentFactory0 navigateBack = uiIntentFactory0("navigateBack");
    public final UiIntentFactory0 createPost = uiIntentFactory0("createPost");
    public final UiIntentFactory0 editAbout = uiIntentFactory0("editAbout");
    public final UiIntentFactory0 openQuateVel = uiIntentFactory0("openQuateVel");
    public final UiIntentFactory0 openMessage = uiIntentFactory0("openMessage");
    public final UiIntentFactory0 copyUsername = uiIntentFactory0("copyUsername");
    public final UiIntentFactory0 shareProfile = uiIntentFactory0("shareProfile");
    public final UiIntentFactory0 toggleSubscribe = uiIntentFactory0("toggleSubscribe");
    public final UiIntentFactory0 toggleNotifications = uiIntentFactory0("toggleNotifications");
    public final UiIntentFactory1 likePost = uiIntentFactory1("likePost");
    public final UiIntentFactory1 savePost = uiIntentFactory1("savePost");
    public final UiIntentFactory1 openPost = uiIntentFactory1("openPost");
    public final UiIntentFactory1 commentPost = uiIntentFactory1("commentPost");
    public final UiIntentFactory1 openInstrument = uiIntentFactory1("openInstrument");
    public final UiIntentFactory1 editPost = uiIntentFactory1("editPost");
    public final UiIntentFactory1 deletePost = uiIntentFactory1("deletePost");
    public final UiIntentFactory1 sharePost = uiIntentFactory1("sharePost");
    public final UiIntentFactory1 reportPost = uiIntentFactory1("reportPost");
    public final UiIntentFactory1 downloadPostImage = uiIntentFactory1("downloadPostImage");
    public final UiIntentFactory1 copyPostImageLink = uiIntentFactory1("copyPostImageLink");
    public final UiIntentFactory1 sharePostImageLink = uiIntentFactory1("sharePostImageLink");

    public PostViewModel() {
        super(1, false);
    }
}
