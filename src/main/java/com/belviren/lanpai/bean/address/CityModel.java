/*
 * One city node in AddressModel's tree, holding a numeric code, a display name and a district
 * list. AddressModel fills it through the setters while parsing, and countriesList stays null when
 * the region JSON has no object for the city's code. The two-argument constructor leaves code at
 * 0, and toString omits the code.
 */
package com.belviren.lanpai.bean.address;

import java.io.Serializable;
import java.util.List;

public class CityModel implements Serializable {
    private static final long serialVersionUID = 6977402643848374759L;
    public String name;
    public List<ContriesModel> countriesList;
    public int code;

    public int getCode() {
        return this.code;
    }


    public List<ContriesModel> getCountriesList() {
        return this.countriesList;
    }


    public String getName() {
        return this.name;
    }


    public void setCode(int code) {
        this.code = code;
    }


    public void setCountriesList(List<ContriesModel> countriesList) {
        this.countriesList = countriesList;
    }


    public void setName(String name) {
        this.name = name;
    }


    @Override
    public String toString() {
        return "CityModel [name=" + this.name + ", countriesList="
                + this.countriesList + "]";
    }


    public CityModel(String name, List<ContriesModel> countriesList) {
        this.name = name;
        this.countriesList = countriesList;
    }


    public CityModel() {
    }

}
