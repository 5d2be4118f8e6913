/*
 * Holds one dial code and its country code as plain mutable fields.
 */
package app.phone.ui;

public final class CountryCode {
    public String dialCode;
    public String countryCode;
}
