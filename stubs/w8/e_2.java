/*
 * Stand-in: a short name under which the app reaches libphonenumber's NumberParseException; it
 * carries the served exception.
 */
package w8;

public class e_2 extends Exception {
    public e_2(com.google.i18n.phonenumbers.NumberParseException cause) {
        super(cause.getMessage(), cause);
    }
}
