/*
 * Singleton companion whose serializer method returns the
 * SubmitAccountWithdrawalResponseSerializer instance directly, without the lazy creation that the
 * enum companions use.
 */
package app.serialization2;

import com.garmetor.common.feature.otp.data.serializer.SubmitAccountWithdrawalResponseSerializer;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class WithdrawalResponseCompanion {
    public static final WithdrawalResponseCompanion instance = new WithdrawalResponseCompanion();

    @NotNull
    public final KSerializer serializer() {
        return SubmitAccountWithdrawalResponseSerializer.INSTANCE;
    }
}
