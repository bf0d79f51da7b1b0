/*
 * Exposes CardValidator.sanitizeCardHolder as a Function1 that casts its argument to String and
 * returns the sanitized result. The shared INSTANCE records the target class, method name and JVM
 * descriptor.
 */
package app.camera2;

import app.functions.CountryCodeFormatter;

import kotlin.jvm.functions.Function1;

public final class SanitizeCardHolderFunction extends CountryCodeFormatter implements Function1 {
    public static final SanitizeCardHolderFunction INSTANCE = new SanitizeCardHolderFunction(1, CardValidator.class, "sanitizeCardHolder", "sanitizeCardHolder(Ljava/lang/String;)Ljava/lang/String;", 1);

    public SanitizeCardHolderFunction(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object p0) {
        return CardValidator.sanitizeCardHolder((String) p0);
    }
}
