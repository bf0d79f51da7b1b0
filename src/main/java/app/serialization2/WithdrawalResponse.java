/*
 * Interface with no methods whose serialization goes through the custom
 * SubmitAccountWithdrawalResponseSerializer named in its annotation. Its Companion field points at
 * the shared companion singleton.
 */
package app.serialization2;

import com.garmetor.common.feature.otp.data.serializer.SubmitAccountWithdrawalResponseSerializer;

import org.jetbrains.annotations.NotNull;

import serialization.Serializable2;

@Serializable2(with = SubmitAccountWithdrawalResponseSerializer.class)
public interface WithdrawalResponse {
    @NotNull
    public static final WithdrawalResponseCompanion Companion = WithdrawalResponseCompanion.instance;
}
