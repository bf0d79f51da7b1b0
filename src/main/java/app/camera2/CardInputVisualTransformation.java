/*
 * Formats raw card-field input for display: kind 0 sanitizes a card number and groups its digits,
 * and any other kind sanitizes an expiry date and inserts a slash. Each result pairs the formatted
 * text with an object built from both the raw and the formatted string.
 */
package app.camera2;

import app.account.AccountRowLambda;

import app.collections.CollectionUtils;

import app.common.model.AnnotatedTextTransform;
import app.common.model.RequestResult;

import app.text3.ModifierOwner;

import app.util.Strings;

import kotlin.text.v_2;

public final class CardInputVisualTransformation implements AnnotatedTextTransform {
    public static final CardInputVisualTransformation CARD_NUMBER = new CardInputVisualTransformation(0);
    public static final CardInputVisualTransformation EXPIRATION_DATE = new CardInputVisualTransformation(1);
    public final int kind;

    public CardInputVisualTransformation(int kind) {
        this.kind = kind;
    }

    @Override
    public final RequestResult filter(ModifierOwner annotatedString) {
        switch (this.kind) {
            case 0:
                // Groups the digits in blocks of four separated by spaces.
                String digits = CardValidator.sanitizeCardNumber(annotatedString.text);
                String grouped = CollectionUtils.joinToString$default(v_2.Y(4, digits), " ", null, null, null, 62);
                return new RequestResult(new ModifierOwner(grouped), new AccountRowLambda(digits, grouped, 1));
            default:
                // Inserts a slash after the first two digits.
                String expire = CardValidator.sanitizeExpirationDate(annotatedString.text);
                // Fewer than two characters pass through unchanged, so "1" stays "1". Exactly two
                // gain a trailing slash, so "12" becomes "12/". Longer input joins two v_2 results
                // with the slash between them.
                String str2 = expire.length() < 2 ? expire : expire.length() == 2 ? expire.concat("/") : Strings.concat3(v_2.f0(2, expire), "/", v_2.Z(2, expire));
                return new RequestResult(new ModifierOwner(str2), new CentOption(expire, str2));
        }
    }
}
