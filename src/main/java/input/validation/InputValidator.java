/*
 * Decides whether a view is a TextView whose input type or current text marks it as sensitive,
 * returning true at the first test that matches. In order, it tests for a password type or
 * password transformation, a Luhn-valid digit string, the person-name, postal-address and phone
 * types, and last an email type or email-shaped text. Each test runs only while
 * ErrorHandler.isDisabled is false for the shared INSTANCE. A throwable from a test goes to
 * ErrorHandler.handle, so a failure in any test before the email one falls through to the next
 * test.
 */
package input.validation;

import android.text.method.PasswordTransformationMethod;
import android.util.Patterns;
import android.view.View;
import android.widget.TextView;

import kotlin.text.Regex;

import crashshield.ErrorHandler;

public final class InputValidator {
    public static final boolean isSensitiveInput(View view) {
        // The static entry is gated on the class, while the tests below are gated on INSTANCE;
        // when either is disabled, its part is skipped.
        if (ErrorHandler.isDisabled(InputValidator.class)) {
            return false;
        }
        try {
            // A non-TextView, null included, returns false before any test runs.
            if (!(view instanceof TextView)) {
                return false;
            }
            InputValidator validator = INSTANCE;
            TextView textView = (TextView) view;
            if (!ErrorHandler.isDisabled(validator)) {
                // getInputType() is compared for exact equality in each test, so a value with any
                // other bit also set matches none of 128, 96, 112, 3 or 32.
                try {
                    // password input type or masked text
                    if (textView.getInputType() == 128) {
                        return true;
                    }
                    if (textView.getTransformationMethod() instanceof PasswordTransformationMethod) {
                        return true;
                    }
                } catch (Throwable th2) {
                    ErrorHandler.handle(validator, th2);
                }
            }
            // The Luhn test reads the text, not the input type. It has its own disabled check and
            // catch and returns false instead of throwing.
            if (validator.passesLuhnCheck(textView)) {
                return true;
            }
            if (!ErrorHandler.isDisabled(validator)) {
                try {
                    // person name input type
                    if (textView.getInputType() == 96) {
                        return true;
                    }
                } catch (Throwable th3) {
                    ErrorHandler.handle(validator, th3);
                }
            }
            if (!ErrorHandler.isDisabled(validator)) {
                try {
                    // postal address input type
                    if (textView.getInputType() == 112) {
                        return true;
                    }
                } catch (Throwable th4) {
                    ErrorHandler.handle(validator, th4);
                }
            }
            if (!ErrorHandler.isDisabled(validator)) {
                try {
                    // phone input type
                    if (textView.getInputType() == 3) {
                        return true;
                    }
                } catch (Throwable th5) {
                    ErrorHandler.handle(validator, th5);
                }
            }
            // Unlike the earlier tests, a disabled validator here ends the call with false, since
            // no test follows.
            if (ErrorHandler.isDisabled(validator)) {
                return false;
            }
            try {
                // email input type, or text that looks like an email address
                if (textView.getInputType() == 32) {
                    return true;
                }
                String i12 = BatchLogEvent.getText(textView);
                if (i12 == null || i12.length() == 0) {
                    return false;
                }
                return Patterns.EMAIL_ADDRESS.matcher(i12).matches();
            } catch (Throwable th2) {
                ErrorHandler.handle(validator, th2);
                return false;
            }
        } catch (Throwable th6) {
            // A throwable from outside the per-test catches is reported against the class and
            // gives false.
            ErrorHandler.handle(InputValidator.class, th6);
            return false;
        }
    }

    // Luhn checksum over the text with whitespace removed, for 12 to 19 characters
    public final boolean passesLuhnCheck(TextView value) {
        if (ErrorHandler.isDisabled(this)) {
            return false;
        }
        try {
            String i11 = BatchLogEvent.getText(value);
            // Every whitespace character is removed first, so "4111 1111 1111 1111" becomes 16
            // digits; the 12 to 19 bound applies to this stripped length.
            String charSequence = new Regex("\\s").replace(i11, "");
            int length = charSequence.length();
            if (length < 12 || length > 19) {
                return false;
            }
            int i13 = 0;
            boolean z11 = false;
            // Digits are walked from the right, doubling every second one; a doubled value above 9
            // becomes the sum of its digits, e.g. 7 gives 14, then 14 % 10 + 1 = 5. For
            // 4111111111111111 the eight undoubled 1s give 8, the seven doubled 1s give 14 and the
            // doubled leftmost 4 gives 8, so the sum is 30 and the check passes.
            for (int length2 = length - 1; length2 >= 0; length2--) {
                char charAt = charSequence.charAt(length2);
                // Character.isDigit also accepts non-ASCII Unicode decimal digits, which
                // Character.digit maps to 0 to 9; any other character, such as a dash, returns
                // false.
                if (!Character.isDigit(charAt)) {
                    return false;
                }
                int digit = Character.digit((int) charAt, 10);
                if (digit < 0) {
                    throw new IllegalArgumentException("Char " + charAt + " is not a decimal digit");
                } else if (z11) {
                    digit *= 2;
                    if (digit > 9) {
                        digit = (digit % 10) + 1;
                    }
                }
                i13 += digit;
                z11 = !z11;
            }
            return i13 % 10 == 0;
        } catch (Throwable th2) {
            // A throwable, including one from reading the text, is reported against this instance
            // and gives false.
            ErrorHandler.handle(this, th2);
            return false;
        }
    }

    /**
     * The single instance that isSensitiveInput uses for every test and every per-test disabled
     * check.
     */
    public static final InputValidator INSTANCE = new InputValidator();
}
