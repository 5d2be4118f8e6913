package models;

/**
 * One city of a country asset (india.json, pakistan.json, usacities.json, uk.json): its name and
 * its STD code without the leading trunk 0, e.g. "Mumbai" and "22".
 */
public class City {
    public String name;
    public String code;
}
