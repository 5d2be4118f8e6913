package models;

import java.util.List;

/** A whole country asset: {"cities": [City, ...]}. */
public class CityData {
    public List<City> cities;
}
