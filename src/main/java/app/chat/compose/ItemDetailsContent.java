/*
 * Lays out a detail block in a fixed order: an optional ActionButton, an optional image
 * attachment, an optional link preview, then an ActionList that is drawn whenever the outer check
 * passes. The optional sections are gated by a non-null, non-hidden button title, by content.a,
 * and by content.c. All three build their modifier with the same a_2.o(10, 0.0F, 2, ...) call on
 * Modifier.Companion and share $renderer where it applies.
 */
package app.chat.compose;

import app.ui.compose2.s2_2;

import com.litefinance.cabinet.R;

import app.chat3.r_2;
import app.chat3.t_2;
import app.chat3.u_2;
import app.chat3.v_2;
import app.chat3.x_2;

import i1.y_2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import androidx.compose.ui.Modifier;

public final class ItemDetailsContent implements kotlin.jvm.functions.Function3 {
    public final String $buttonTitle;
    public final boolean $hideButton;
    public final String $buttonSubtitle;
    public final boolean $buttonEnabled;
    public final Function0 $onButtonClick;
    public final x_2 $content;
    public final r_2 $renderer;
    public final Function1 $onLinkClick;
    public final List $actions;
    public final boolean $actionsEnabled;
    public final Function1 $onActionClick;
    public final Function0 $onActionsCallback;

    public ItemDetailsContent(String buttonTitle, boolean hideButton, String buttonSubtitle, boolean buttonEnabled,
            Function0 onButtonClick, x_2 content, r_2 renderer, Function1 onLinkClick, List actions,
            boolean actionsEnabled, Function1 onActionClick, Function0 onActionsCallback) {
        this.$buttonTitle = buttonTitle;
        this.$hideButton = hideButton;
        this.$buttonSubtitle = buttonSubtitle;
        this.$buttonEnabled = buttonEnabled;
        this.$onButtonClick = onButtonClick;
        this.$content = content;
        this.$renderer = renderer;
        this.$onLinkClick = onLinkClick;
        this.$actions = actions;
        this.$actionsEnabled = actionsEnabled;
        this.$onActionClick = onActionClick;
        this.$onActionsCallback = onActionsCallback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        y_2 scope = (y_2) obj;
        c2.n_2 composer = (c2.n_2) obj2;
        int intValue = (Integer) obj3;
        // 0x11 keeps bits 1 and 16, and the second argument is false only when bit 16 is set and
        // bit 1 is clear. For example, 16 gives false, while 17 or 0 gives true.
        if (composer.T(intValue & 1, (intValue & 0x11) != 16)) {
            String buttonTitle = this.$buttonTitle;
            androidx.compose.ui.Modifier.Companion modifier = androidx.compose.ui.Modifier.Companion;
            // A null title or a true $hideButton both skip the button. Either branch starts with
            // d0, so the single q(false) after the if/else follows one d0 on every path.
            if (buttonTitle != null && !this.$hideButton) {
                composer.d0(690303021);
                Modifier padded = androidx.compose.foundation.layout.a_2.o(10, 0.0F, 2, modifier);
                ChatComposablesKt.ActionButton(24576, composer, buttonTitle, $buttonSubtitle, $onButtonClick, padded,
                        $buttonEnabled);
            } else {
                composer.d0(687275809);
            }
            composer.q(false);
            x_2 content = this.$content;
            t_2 image = content.a;
            v_2 link = content.c;
            r_2 renderer = this.$renderer;
            if (image != null) {
                u_2 preview = image.f;
                composer.d0(690564041);
                Modifier padded = androidx.compose.foundation.layout.a_2.o(10, 0.0F, 2, modifier);
                String contentDescription = image.b;
                String previewUrl = preview != null ? preview.a : null;
                String imageTitle = image.c;
                // The R.string.image text replaces the description only when image.b is empty and
                // a preview exists. An empty description without a preview stays empty, and
                // previewUrl is null in that case.
                if (contentDescription.length() == 0 && preview != null) {
                    contentDescription = r6.a_2.z(composer, 690829277, R.string.image, composer, false);
                } else {
                    composer.d0(690902127);
                    composer.q(false);
                }
                ChatComposablesKt.ImageAttachment(previewUrl, imageTitle, contentDescription, renderer, padded, composer,
                        24576);
                s2_2.x(8, null, composer, 6);
            } else {
                composer.d0(687275809);
            }
            composer.q(false);
            if (link != null) {
                composer.d0(691062459);
                s2_2.x(12, null, composer, 6);
                Modifier padded = androidx.compose.foundation.layout.d_2.c(androidx.compose.foundation.layout.a_2.o(10, 0.0F,
                        2, modifier), 1.0F);
                String linkTitle = link.b;
                String linkDescription = link.c;
                String linkUrl = link.d.a;
                Function1 onLinkClick = this.$onLinkClick;
                // Using | instead of || makes both g calls run on every pass, even when the first
                // already returns true.
                boolean changed = composer.g(onLinkClick) | composer.g(content);
                Object remembered = composer.O();
                // A new p50.d_2 holding the current callback and content is built and stored
                // through o0 when either g call returns true or the stored value is Composer's
                // empty marker. Otherwise the stored value is reused.
                if (changed || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                    remembered = new p50.d_2(10, onLinkClick, content);
                    composer.o0(remembered);
                }
                ChatComposablesKt.LinkPreview(linkTitle, linkDescription, linkUrl, renderer, (Function0) remembered,
                        padded, composer, 196608);
                s2_2.x(4, null, composer, 6);
            } else {
                composer.d0(687275809);
            }
            composer.q(false);
            // It is drawn after the optional sections whichever of them ran, with a null modifier
            // and the flag 0.
            ChatComposablesKt.ActionList(0, composer, $actions, $onActionsCallback, $onActionClick, null,
                    $actionsEnabled);
        } else {
            composer.W();
        }
        return Unit.INSTANCE;
    }
}
