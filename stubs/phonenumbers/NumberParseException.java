/*
 * Stand-in: libphonenumber's NumberParseException under the package name the app imports; it
 * carries the served exception.
 */
package phonenumbers;

public class NumberParseException extends Exception {
    public NumberParseException(com.google.i18n.phonenumbers.NumberParseException cause) {
        super(cause.getMessage(), cause);
    }
}
