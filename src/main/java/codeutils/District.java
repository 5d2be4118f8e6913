package codeutils;

/** One district of a state: its name and its path "state/District_Name". */
public class District {
    public String districtName;
    public String districtUrl;
}
