package jpcities;

import DataModels.AlertItem;

/**
 * A place picked in the Japanese city picker, with the province it was picked under.
 */
public class JpCityItem {
    public final String province;
    public final AlertItem city;

    public JpCityItem(String province, AlertItem city) {
        this.province = province;
        this.city = city;
    }

    @Override
    public String toString() {
        return "JpCityItem{province=" + province + ", city=" + (city != null ? city.name : null) + "}";
    }
}
