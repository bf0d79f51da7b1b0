/*
 * Declares every intent the chat room screen can fire as a final field, each made once at
 * construction by j (UiIntentFactory0) or k (UiIntentFactory1) from a name string.
 * ChatRoomViewModel returns this instance from f() and binds handlers to the fields in b().
 * CallbackAction calls b on confirmMessageDeletion and confirmComplainMessage, and the four
 * property classes read attachImage, clearAttachedImages, openImage and closeImage by field.
 */
package app.chat5;

import app.coroutine.UiIntentFactory0;
import app.coroutine.UiIntentFactory1;

public final class ChatRoomIntents extends de.l {

    /**
     * Each name string equals its field name; the property classes repeat the name and getter
     * signature, so a rename must update both places.
     */
    public final UiIntentFactory0 navigateBack = j("navigateBack");
    public final UiIntentFactory0 openRoomMenu = j("openRoomMenu");
    public final UiIntentFactory0 closeRoomMenu = j("closeRoomMenu");
    public final UiIntentFactory1 invokeRoomMenuAction = k("invokeRoomMenuAction");

    public final UiIntentFactory0 loadNextMessages = j("loadNextMessages");
    public final UiIntentFactory0 confirmLeaveRoom = j("confirmLeaveRoom");

    /**
     * openImage and closeImage are bound in the view model through OpenImageProperty and
     * CloseImageProperty, which read these two fields directly.
     */
    public final UiIntentFactory1 openImage = k("openImage");
    public final UiIntentFactory0 closeImage = j("closeImage");
    public final UiIntentFactory0 downloadImage = j("downloadImage");
    public final UiIntentFactory0 copyImageLink = j("copyImageLink");
    public final UiIntentFactory0 shareImage = j("shareImage");
    public final UiIntentFactory1 openUrl = k("openUrl");

    public final UiIntentFactory1 openChatUser = k("openChatUser");
    public final UiIntentFactory0 openQuateVel = j("openQuateVel");
    public final UiIntentFactory0 dismissChatUser = j("dismissChatUser");
    public final UiIntentFactory0 openChatWithUser = j("openChatWithUser");
    public final UiIntentFactory0 confirmBlockUser = j("confirmBlockUser");

    /**
     * Fired by CallbackAction with a MessageId once the user confirms the delete alert built by
     * ChatRoomAlertFactory.
     */
    public final UiIntentFactory1 confirmMessageDeletion = k("confirmMessageDeletion");
    public final UiIntentFactory1 changeMessage = k("changeMessage");
    /**
     * Reached through AttachImageProperty, and clearAttachedImages below through
     * ClearAttachedImagesProperty.
     */
    public final UiIntentFactory0 attachImage = j("attachImage");
    public final UiIntentFactory0 sendMessage = j("sendMessage");
    public final UiIntentFactory0 clearAttachedImages = j("clearAttachedImages");

    public final UiIntentFactory1 openMessageMenu = k("openMessageMenu");
    public final UiIntentFactory0 closeMessageMenu = j("closeMessageMenu");
    public final UiIntentFactory1 invokeMessageMenuAction = k("invokeMessageMenuAction");
    public final UiIntentFactory0 clearAnswer = j("clearAnswer");
    /**
     * Fired by CallbackAction after the report alert is confirmed.
     */
    public final UiIntentFactory1 confirmComplainMessage = k("confirmComplainMessage");

    public final UiIntentFactory1 selectSupportRating = k("selectSupportRating");
    public final UiIntentFactory1 sendSupportRating = k("sendSupportRating");

    public ChatRoomIntents() {
        super(1, false);
    }
}
