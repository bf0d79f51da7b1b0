/*
 * Cleans and checks the inputs of a bank card form. Both public entry points first find the card
 * fields among the form's visible fields by label, through groupFields. If there is no number
 * field or no expiry field, both return an empty list. maskCardFields returns the cleaned text for
 * each field it found. validate runs the same cleaning and reports at most one error per field.
 */
package app.camera2

import app.form3.FieldId2
import app.form3.Form
import app.form3.InputField
import app.form3.InputValue
import app.payment2.BankCardField

public object CardValidator {
    private val requiredFields = listOf(
        FieldId2("number"),
        FieldId2("expire"),
        FieldId2("expiration"),
        FieldId2("cvv"),
        FieldId2("holder")
    )

    private val NAME_PATTERN = Regex("^[A-Z ]+$")

    /**
     * Takes the first visible field whose label matches exactly. If that field is not an
     * InputField, the result is null, even when a later field would have matched.
     */
    private fun findField(
        form: Form,
        label: String,
    ): InputField? = form.visibleFields
        .firstOrNull {
            it.label == label
        }
        ?.let {
            it as? InputField
        }

    /**
     * Drops every non-digit before capping at 19 characters, so "4111 1111-1111 1111" becomes
     * "4111111111111111".
     */
    private fun extractCardNumber(value: String): String = value
        .filter { it.isDigit() }
        .take(19)

    /**
     * Drops non-digits and keeps four, so "12/25" becomes "1225", which validate reads as month
     * then two-digit year.
     */
    private fun extractExpire(value: String): String = value
        .filter { it.isDigit() }
        .take(4)

    /**
     * Keeps at most three digits, so "12a34" becomes "123".
     */
    private fun extractCvv(value: String): String = value
        .filter { it.isDigit() }
        .take(3)

    // Keeps only ASCII latin letters and spaces
    private fun normalizeHolder(value: String): String = value
        .filter { it in 'A'..'Z' || it in 'a'..'z' || it == ' ' }
        .uppercase()

    /**
     * A group needs both a number field and an expiry field; holder and cvv may be null. The
     * expiry field is looked up under "expire" first, then under "expiration".
     */
    private fun groupFields(form: Form): BankCardField? {
        val number: InputField? = findField(form, "number")
        val holder: InputField? = findField(form, "holder")
        val expiration: InputField? = findField(form, "expire") ?: findField(form, "expiration")
        val cvv: InputField? = findField(form, "cvv")

        return if (number != null && expiration != null) {
            BankCardField(
                number = number,
                expirationDate = expiration,
                holder = holder,
                cvv = cvv
            )
        } else {
            null
        }
    }

    public fun maskCardFields(form: Form): List<Pair<FieldId2, InputValue>> {
        // Without a card group there is nothing to mask, so the result is empty.
        val fields: BankCardField = groupFields(form) ?: return emptyList()

        // Pairs come out in the order number, expiry, cvv, holder, each keyed by its field's id.
        // An absent optional field adds no pair.
        return buildList{
            add(
                FieldId2(fields.number.id) to InputValue(
                    extractCardNumber(
                        fields.number.text
                    )
                )
            )
            add(
                FieldId2(fields.expirationDate.id) to InputValue(
                    extractExpire(
                        fields.expirationDate.text
                    )
                )
            )
            fields.cvv?.let {
                add(
                    FieldId2(it.id) to InputValue(
                        extractCvv(
                            it.text
                        )
                    )
                )
            }
            fields.holder?.let {
                add(
                    FieldId2(it.id) to InputValue(
                        normalizeHolder(
                            it.text
                        )
                    )
                )
            }
        }
    }

    public fun validate(
        form: Form,
        requiredMessage: String,
        invalidMessage: String,
    ): List<BankCardFieldError> {
        val fields: BankCardField = groupFields(form) ?: return emptyList()

        // Each field yields at most one error. It is requiredMessage when nothing survives
        // cleaning, otherwise invalidMessage for the first rule that fails. Errors follow the
        // order number, expiry, cvv, holder.
        return buildList {
            // ── 1. Номер карты ──────────────────────────────────────────
            val numberFieldId: FieldId2 = FieldId2(fields.number.id)

            val cardNumber: String = extractCardNumber(fields.number.text)

            when {
                cardNumber.isBlank() -> {
                    add(
                        BankCardFieldError(
                            id = numberFieldId,
                            message = requiredMessage
                        )
                    )
                }
                // Length is counted after cleaning, so "4111 1111 1111" (12 digits) reports
                // invalid.
                cardNumber.length !in 13..19 -> {
                    add(
                        BankCardFieldError(
                            id = numberFieldId,
                            message = invalidMessage
                        )
                    )
                }
            }


            // ── 2. Срок действия (MM/YY) ────────────────────────────────
            val expirationId: FieldId2 = FieldId2(fields.expirationDate.id)
            val expire: String = extractExpire(fields.expirationDate.text)

            // Each failed check leaves run through return@run, so only the first expiry problem is
            // reported.
            run {
                if (expire.isBlank()) {
                    add(
                        BankCardFieldError(
                            id = expirationId,
                            message = requiredMessage
                        )
                    )
                    return@run
                }

                // Fewer than four digits, such as "125", cannot be split into a month and a year.
                if (expire.length < 4) {
                    add(
                        BankCardFieldError(
                            id = expirationId,
                            message = invalidMessage
                        )
                    )
                    return@run
                }

                val month = expire.take(2).toIntOrNull()
                val year = expire.takeLast(2).toIntOrNull()

                // The month comes from the first two digits and must be 1..12, so "1325" fails
                // here.
                if (month == null || year == null || month !in 1..12) {
                    add(
                        BankCardFieldError(
                            id = expirationId,
                            message = invalidMessage
                        )
                    )

                    return@run
                }

                // YearMonth.now reads the system clock in the default time zone. The two-digit
                // year is placed in 2000..2099, so "0328" becomes March 2028.
                val now = java.time.YearMonth.now()
                val cardDate =
                    java.time.YearMonth.of(
                        2000 + year,
                        month
                    )

                // Only months before the current one fail, so a card expiring in the current month
                // still passes.
                if (cardDate < now) {
                    add(
                        BankCardFieldError(
                            id = expirationId,
                            message = invalidMessage
                        )
                    )
                }
            }


            // ── 3. CVV ─────────────────────────────────────────────────
            fields.cvv?.let { cvvField ->
                val cvvId: FieldId2 = FieldId2(cvvField.id)
                val cvv: String = extractCvv(cvvField.text)

                when {
                    cvv.isBlank() -> {
                        add(
                            BankCardFieldError(
                                id = cvvId,
                                message = requiredMessage
                            )
                        )
                    }
                    // Because extractCvv keeps at most three digits, this only catches one or two
                    // digits, such as "12".
                    cvv.length !in 3..3 -> {
                        add(
                            BankCardFieldError(
                                id = cvvId,
                                message = invalidMessage
                            )
                        )
                    }
                }
            }


            // ── 4. Имя держателя ────────────────────────────────────────
            fields.holder?.let { holderField ->
                val holderId: FieldId2 = FieldId2(holderField.id)
                val holder: String = normalizeHolder(holderField.text)

                when {
                    // A holder made only of spaces, or with no latin letters such as "Иван", is
                    // blank after normalizing and reports required.
                    holder.isBlank() -> {
                        add(
                            BankCardFieldError(
                                id = holderId,
                                message = requiredMessage
                            )
                        )
                    }

                    !NAME_PATTERN.matches(holder) -> {
                        add(
                            BankCardFieldError(
                                id = holderId,
                                message = invalidMessage
                            )
                        )
                    }
                }
            }
        }
    }
}
