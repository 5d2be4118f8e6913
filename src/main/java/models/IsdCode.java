package models;

/**
 * One entry of assets/isdcodes.json: a country and its dial code with the plus, e.g. "France" and
 * "+33".
 */
public class IsdCode {
    public String countryName;
    public String code;
}
