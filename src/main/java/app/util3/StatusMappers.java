/*
 * Converts a Wallet into the Deposit and Withdrawal models, and reads class ids and names from a
 * NameResolver by index. Both wallet converters copy the wallet's identifiers, texts and amounts
 * field by field and take the method type from the payment method's label. A verification status
 * exists only when the payment method is a Card, chosen by the ordinal of the card status. The two
 * mappings produce different VerificationStatus enums, one from the deposit package and one from
 * the withdrawal package.
 */
package app.util3;

import collections.EmptyList;
import app.network.model.ChatKind;
import app.network.model.Deposit;
import deposit.VerificationStatus;
import app.network.model.WalletInfo;
import kotlin.NoWhenBranchMatchedException;
import lookup.WithdrawalMethodTypeCompanion;
import metadata.NameResolver;
import names.ClassIdImpl;
import names.JvmNames;
import app.compat.AppServices;
import support.QrCodeWriter;
import wallet.Card;
import app.finance.model.PaymentMethodInfo;
import app.finance.model.Wallet;
import app.withdrawal.Withdrawal;
import app.withdrawal.WithdrawalMethodType;

public abstract class StatusMappers {
    public static final Deposit toPaymentMethod(Wallet wallet) {
        String walletId = wallet.walletId;
        PaymentMethodInfo paymentMethodInfo = wallet.method;
        String method = paymentMethodInfo.getMethod();
        AppServices companion = ChatKind.Companion;
        String label = paymentMethodInfo.label();
        companion.getClass();
        ChatKind findByName = AppServices.findByName(label);
        String name = wallet.name;
        String commission = wallet.commission;
        String number = wallet.number;
        String icon = wallet.icon;
        String minPayment = wallet.minPayment;
        String description = wallet.description;
        String purse = wallet.purse;
        Card card = paymentMethodInfo instanceof Card ? (Card) paymentMethodInfo : null;
        VerificationStatus verificationStatus = null;
        // Non-card methods keep a null status. Card ordinals 0 to 3 map to NotVerified, Verified,
        // InProcess and Rejected in that order, and any other ordinal throws
        // NoWhenBranchMatchedException. A new card status therefore needs a branch here and in
        // toVerificationStatus.
        if (card != null) {
            int ordinal = card.status.ordinal();
            if (ordinal == 0) {
                verificationStatus = VerificationStatus.NotVerified;
            } else if (ordinal == 1) {
                verificationStatus = VerificationStatus.Verified;
            } else if (ordinal == 2) {
                verificationStatus = VerificationStatus.InProcess;
            } else {
                if (ordinal != 3) {
                    throw new NoWhenBranchMatchedException();
                }
                verificationStatus = VerificationStatus.Rejected;
            }
        }
        // The null fifth argument, the true and false flags and the trailing empty list are the
        // same for every wallet; only the WalletInfo carries the description, purse and status.
        return new Deposit(walletId, method, findByName, name, null, commission, number, true, icon, minPayment, new WalletInfo(description, purse, verificationStatus), false, EmptyList.INSTANCE);
    }

    public static final Withdrawal toApplicantInfo(Wallet wallet) {
        String walletId = wallet.walletId;
        PaymentMethodInfo paymentMethodInfo = wallet.method;
        String method = paymentMethodInfo.getMethod();
        WithdrawalMethodTypeCompanion companion = WithdrawalMethodType.Companion;
        String label = paymentMethodInfo.label();
        companion.getClass();
        WithdrawalMethodType methodType = WithdrawalMethodTypeCompanion.fromLabel(label);
        String purse = wallet.purse;
        String name = wallet.name;
        String description = wallet.description;
        String commission = wallet.commission;
        String number = wallet.number;
        String icon = wallet.icon;
        String minPayment = wallet.minPayment;
        // toVerificationStatus runs twice on the same input: once for the status, and once for the
        // flag after it. That flag is true only for a Verified card and false for any non-card
        // method.
        withdrawal.VerificationStatus verificationStatus = toVerificationStatus(paymentMethodInfo);
        return new Withdrawal(walletId, method, methodType, name, null, commission, description, purse, number, true, icon, minPayment, verificationStatus, toVerificationStatus(paymentMethodInfo) == withdrawal.VerificationStatus.Verified, false, EmptyList.INSTANCE);
    }

    public static final ClassIdImpl readClassId(NameResolver nameResolver, int index) {
        // Combines the qualified class name at index with the resolver's local-class flag at the
        // same index into one class id.
        return QrCodeWriter.createClassId(nameResolver.getQualifiedClassName(index), nameResolver.isLocalClassName(index));
    }

    public static final JvmNames readName(NameResolver nameResolver, int index) {
        return JvmNames.fromString(nameResolver.getString(index));
    }

    public static final withdrawal.VerificationStatus toVerificationStatus(PaymentMethodInfo paymentMethodInfo) {
        // Returns null for any method that is not a Card; otherwise uses the same ordinal order as
        // toPaymentMethod and throws the same exception for unknown ordinals.
        Card card = paymentMethodInfo instanceof Card ? (Card) paymentMethodInfo : null;
        if (card == null) {
            return null;
        }
        int ordinal = card.status.ordinal();
        if (ordinal == 0) {
            return withdrawal.VerificationStatus.NotVerified;
        }
        if (ordinal == 1) {
            return withdrawal.VerificationStatus.Verified;
        }
        if (ordinal == 2) {
            return withdrawal.VerificationStatus.InProcess;
        }
        if (ordinal == 3) {
            return withdrawal.VerificationStatus.Rejected;
        }
        throw new NoWhenBranchMatchedException();
    }
}
