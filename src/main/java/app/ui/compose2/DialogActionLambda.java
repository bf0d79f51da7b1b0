/*
 * Replays one of three dialog-style composables, picked by the constructor that built the object:
 * alertDialog for kind 0, showReferralHeader for kind 1 and ActionButtonGroup for kind 2. The
 * Object fields are shared slots whose real types depend on kind, and invoke casts them back to
 * match. Each replay passes updateChangedFlags(1) as the mask.
 */
package app.ui.compose2;

import app.chat.compose.ChatComposablesKt;
import app.chat3.ChatRoomDetails;
import app.menu.MenuMarker;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.ui2.ReferralMapper;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DialogActionLambda implements Function2 {
    /**
     * kind is fixed by the constructor and never changes, so the casts in invoke always match the
     * values that same constructor stored.
     */
    public final int kind;
    public final Object primary;
    public final Object title;
    public final Object subtitle;
    public final Object message;
    public final Object detail;
    public final Function0 onConfirm;
    public final Object onCancel;
    public final boolean enabled;

    /**
     * Kind 1: primary holds a MenuMarker and onCancel holds a Modifier rather than a callback. The
     * changed argument is not stored.
     */
    public DialogActionLambda(MenuMarker primary, String title, String subtitle, String message, String detail, Function0 onConfirm, Modifier onCancel, boolean enabled, int changed) {
        this.kind = 1;
        this.primary = primary;
        this.title = title;
        this.subtitle = subtitle;
        this.message = message;
        this.detail = detail;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.enabled = enabled;
    }

    /**
     * Kind 0: primary and onCancel both hold Function0 callbacks, and every text slot holds a
     * String.
     */
    public DialogActionLambda(String title, String subtitle, Function0 onConfirm, Function0 primary, Function0 onCancel, boolean enabled, String message, String detail, int changed) {
        this.kind = 0;
        this.title = title;
        this.subtitle = subtitle;
        this.onConfirm = onConfirm;
        this.primary = primary;
        this.onCancel = onCancel;
        this.enabled = enabled;
        this.message = message;
        this.detail = detail;
    }

    /**
     * Kind 2: title holds ChatRoomDetails, subtitle a List, message a Function1 and detail a
     * Modifier.
     */
    public DialogActionLambda(ChatRoomDetails title, List subtitle, boolean enabled, Function0 onConfirm, Function0 primary, Function0 onCancel, Function1 message, Modifier detail, int changed) {
        this.kind = 2;
        this.title = title;
        this.subtitle = subtitle;
        this.enabled = enabled;
        this.onConfirm = onConfirm;
        this.primary = primary;
        this.onCancel = onCancel;
        this.message = message;
        this.detail = detail;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Any kind other than 0 or 1 falls to the ActionButtonGroup branch. Only the three
        // constructors set kind, so that branch runs only for kind 2.
        switch (this.kind) {
            case 0:
                String str = (String) this.title;
                String str2 = (String) this.subtitle;
                Function0 function = (Function0) this.primary;
                Function0 function2 = (Function0) this.onCancel;
                String str3 = (String) this.message;
                String str4 = (String) this.detail;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // The argument order differs from the field order: onConfirm goes third, before
                // primary and onCancel. The mask is built from 1 alone, so no stored per-parameter
                // change bits reach the callee.
                ButtonKt.alertDialog(str, str2, this.onConfirm, function, function2, this.enabled, str3, str4, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                MenuMarker menuMarker = (MenuMarker) this.primary;
                String str5 = (String) this.title;
                String str6 = (String) this.subtitle;
                String str7 = (String) this.message;
                String str8 = (String) this.detail;
                Modifier modifier = (Modifier) this.onCancel;
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // onCancel is cast to Modifier here and passed after onConfirm as the modifier
                // argument.
                ReferralMapper.showReferralHeader(menuMarker, str5, str6, str7, str8, this.onConfirm, modifier, this.enabled, composer2, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                ChatRoomDetails chatRoomDetails = (ChatRoomDetails) this.title;
                List list = (List) this.subtitle;
                Function0 function0 = (Function0) this.primary;
                Function0 function02 = (Function0) this.onCancel;
                Function1 function1 = (Function1) this.message;
                Modifier modifier2 = (Modifier) this.detail;
                Composer composer3 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                ChatComposablesKt.ActionButtonGroup(chatRoomDetails, list, this.enabled, this.onConfirm, function0, function02, function1, modifier2, composer3, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
