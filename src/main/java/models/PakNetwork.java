package models;

/** One entry of assets/paknetwork.json: a mobile prefix with its leading zero, e.g. "0300", and its carrier. */
public class PakNetwork {
    public String prefix;
    public String name;
}
