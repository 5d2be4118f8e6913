package data;

/**
 * One post office's details as the PIN-code service gives them, with the slugs that lead to its
 * own, its district's and its state's screens.
 */
public class PostOffice {
    public String officeName;
    public String pincode;
    public String districtName;
    public String stateName;
    public String officeType;
    public String deliveryStatus;
    public String divisionName;
    public String regionName;
    public String circleName;
    public String taluk;
    public String telephone;
    public String relatedSubOffice;
    public String relatedHeadOffice;
    public String officeSlug;
    public String districtSlug;
    public String stateSlug;
}
