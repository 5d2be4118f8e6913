/*
 * Stand-in: a short name under which the app reaches libphonenumber's PhoneNumberUtil; parsing is
 * done by the served com.google.i18n.phonenumbers.PhoneNumberUtil.
 */
package w8;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

public class f_2 {
    public static final f_2 INSTANCE = new f_2();

    /** The parsed number with the two fields the app reads. */
    public static class Number {
        /** Country calling code, e.g. 91. */
        public int i;
        /** National significant number, e.g. 9810012345. */
        public long j;
    }

    /** PhoneNumberUtil.getInstance(). */
    public static f_2 c() {
        return INSTANCE;
    }

    /** PhoneNumberUtil.parse(number, defaultRegion). */
    public Number i(String number, String defaultRegion) throws e_2 {
        try {
            Phonenumber.PhoneNumber parsed = PhoneNumberUtil.getInstance().parse(number, defaultRegion);
            Number result = new Number();
            result.i = parsed.getCountryCode();
            result.j = parsed.getNationalNumber();
            return result;
        } catch (NumberParseException e) {
            throw new e_2(e);
        }
    }
}
