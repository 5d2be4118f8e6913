/*
 * Stand-in: libphonenumber's PhoneNumberUtil under the package name the app imports; parsing is
 * done by the served com.google.i18n.phonenumbers.PhoneNumberUtil.
 */
package phonenumbers;

import com.google.i18n.phonenumbers.Phonenumber;

public class PhoneNumberUtil {
    public static final PhoneNumberUtil INSTANCE = new PhoneNumberUtil();

    /** The parsed number with the two fields the app reads. */
    public static class PhoneNumber {
        public int countryCode;
        public long nationalNumber;
    }

    public static PhoneNumberUtil getInstance() {
        return INSTANCE;
    }

    public PhoneNumber parse(String number, String defaultRegion) throws NumberParseException {
        try {
            Phonenumber.PhoneNumber parsed = com.google.i18n.phonenumbers.PhoneNumberUtil.getInstance().parse(number, defaultRegion);
            PhoneNumber result = new PhoneNumber();
            result.countryCode = parsed.getCountryCode();
            result.nationalNumber = parsed.getNationalNumber();
            return result;
        } catch (com.google.i18n.phonenumbers.NumberParseException e) {
            throw new NumberParseException(e);
        }
    }
}
