/*
 * Holds two helpers: a check that a text field holds a plausible card number or e-mail address,
 * and a reader that gathers a stream's bytes until end of stream. The check first runs a Luhn test
 * on the whitespace-stripped text, then accepts certain input types, then falls back to the
 * platform e-mail pattern. A view that is not a TextView fails the check, while password fields
 * pass without inspection.
 */
package app.ui2;

import android.text.method.PasswordTransformationMethod;
import android.util.Patterns;
import android.view.View;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import kotlin.text.Regex;

import views.TextHelper;

public abstract class InputValidators {
    public static final boolean isValidCardOrEmail(View view) {
        boolean valid;
        boolean luhnValid;
        if (!(view instanceof TextView)) {
            return false;
        }
        TextView textView = (TextView) view;
        // Input type 128, or a password transformation method, skips all checks and falls through
        // to return true.
        if (textView.getInputType() != 128 && !(textView.getTransformationMethod() instanceof PasswordTransformationMethod)) {
            String digits = new Regex("\\s").replace(TextHelper.textOf(textView), "");
            boolean luhnValid2 = false;
            // Only 12 to 19 characters after stripping whitespace are tested, and any non-digit
            // aborts the loop with the check failed.
            if (digits.length() >= 12 && digits.length() <= 19) {
                // Luhn checksum: every second digit from the right is doubled.
                int checksum = 0;
                boolean x2 = false;
                boolean allDigits = true;
                for (int i = digits.length() - 1; i >= 0; i--) {
                    char ch = digits.charAt(i);
                    if (Character.isDigit(ch)) {
                        int digit = kotlin.text.b_2.a(ch);
                        if (x2) {
                            // Folds a doubled digit back to one digit: 7 doubles to 14, which
                            // gives 4 + 1 = 5.
                            digit = (digit * 2) % 10 + (digit * 2) / 10;
                        }
                        checksum += digit;
                        x2 = !x2;
                    } else {
                        allDigits = false;
                        break;
                    }
                }
                if (allDigits && checksum % 10 == 0) {
                    luhnValid2 = true;
                }
                luhnValid = luhnValid2;
            } else {
                luhnValid = false;
            }
            boolean emailValid = false;
            // A Luhn pass, or input type 96, 112 or 3, is accepted whatever the text. Otherwise
            // type 32 is accepted outright, and any other field needs non-empty text matching the
            // e-mail pattern, so empty text fails.
            if (luhnValid || textView.getInputType() == 96 || textView.getInputType() == 112 || textView.getInputType() == 3) {
                valid = true;
            } else {
                if (textView.getInputType() == 32) {
                    emailValid = true;
                } else {
                    String input = TextHelper.textOf(textView);
                    if (!(input.length() == 0)) {
                        emailValid = Patterns.EMAIL_ADDRESS.matcher(input).matches();
                    }
                }
                if (!emailValid) {
                    valid = false;
                } else {
                    valid = true;
                }
            }
            return valid;
        }
        return true;
    }

    public static final byte[] readAllBytes(InputStream stream) throws IOException {
        // Initial capacity is the larger of 8192 and available(). Reading goes on in 8192-byte
        // chunks until read returns -1, and the stream is left open.
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(Math.max(8192, stream.available()));
        byte[] bArr = new byte[8192];
        for (int count = stream.read(bArr); count >= 0; count = stream.read(bArr)) {
            byteArrayOutputStream.write(bArr, 0, count);
        }
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        return byteArray;
    }
}
