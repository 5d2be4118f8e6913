package common;

import java.util.HashMap;
import java.util.Map;

/**
 * State shared by the number-lookup screens, and the names behind the telecom circle and operator
 * codes of assets/indiannetworkinfo.json.
 */
public class AppState {
    /**
     * Which screen filled the lookup extras: 12 for a typed search, 13 for a search that also
     * brings a contact name and photo. The details screens read them only for these values.
     */
    public static int currentScreen;

    public static final Map<String, String> CIRCLES = new HashMap<>();
    public static final Map<String, String> OPERATORS = new HashMap<>();

    static {
        // India's telecom circles (licensed service areas).
        CIRCLES.put("AP", "Andhra Pradesh");
        CIRCLES.put("AS", "Assam");
        CIRCLES.put("BR", "Bihar");
        CIRCLES.put("CH", "Chennai");
        CIRCLES.put("DL", "Delhi");
        CIRCLES.put("GJ", "Gujarat");
        CIRCLES.put("HR", "Haryana");
        CIRCLES.put("HP", "Himachal Pradesh");
        CIRCLES.put("JK", "Jammu and Kashmir");
        CIRCLES.put("KA", "Karnataka");
        CIRCLES.put("KL", "Kerala");
        CIRCLES.put("KO", "Kolkata");
        CIRCLES.put("MP", "Madhya Pradesh");
        CIRCLES.put("MH", "Maharashtra");
        CIRCLES.put("MU", "Mumbai");
        CIRCLES.put("NE", "North East");
        CIRCLES.put("OR", "Odisha");
        CIRCLES.put("PB", "Punjab");
        CIRCLES.put("RJ", "Rajasthan");
        CIRCLES.put("TN", "Tamil Nadu");
        CIRCLES.put("UE", "Uttar Pradesh East");
        CIRCLES.put("UW", "Uttar Pradesh West");
        CIRCLES.put("WB", "West Bengal");

        OPERATORS.put("AC", "Aircel");
        OPERATORS.put("AT", "Airtel");
        OPERATORS.put("BS", "BSNL");
        OPERATORS.put("ID", "Idea");
        OPERATORS.put("JO", "Jio");
        OPERATORS.put("MT", "MTNL");
        OPERATORS.put("RC", "Reliance");
        OPERATORS.put("VF", "Vodafone");
    }

    /** The circle's name, or "Unknown" for a code not in the table. */
    public static String regionName(String circleCode) {
        String name = CIRCLES.get(circleCode);
        return name == null ? "Unknown" : name;
    }

    /** The operator's name, or "Unknown" for a code not in the table. */
    public static String operatorName(String operatorCode) {
        String name = OPERATORS.get(operatorCode);
        return name == null ? "Unknown" : name;
    }
}
