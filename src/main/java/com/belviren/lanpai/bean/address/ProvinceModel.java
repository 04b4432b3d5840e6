/*
 * One province node in AddressModel's tree, holding a code, a name, a city list, a selection flag
 * and a position in the display order. AddressModel copies the province's position in the
 * "86_code" array into index, removes provinces still at -1, and sorts the rest with compareTo.
 * cityList stays null for a province with no object of its own in the JSON.
 */
package com.belviren.lanpai.bean.address;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.List;

public class ProvinceModel implements Serializable, Comparable<ProvinceModel> {

    private static final long serialVersionUID = 6977402643848374774L;
    public String name;
    public List<CityModel> cityList;
    public int code;
    public boolean isSelected;
    /**
     * -1 means the code was not found in the order array.
     */
    public int index = -1;


    public List<CityModel> getCityList() {
        return this.cityList;
    }


    public int getCode() {
        return this.code;
    }


    public int getIndex() {
        return this.index;
    }


    public String getName() {
        return this.name;
    }


    public boolean isSelected() {
        return this.isSelected;
    }


    public void setCityList(List<CityModel> cityList) {
        this.cityList = cityList;
    }


    public void setCode(int code) {
        this.code = code;
    }


    public void setIndex(int index) {
        this.index = index;
    }


    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }


    public void setName(String name) {
        this.name = name;
    }


    @Override
    public String toString() {
        return "ProvinceModel{name='" + this.name + '\'' + ", code=" + this.code + '}';
    }


    public ProvinceModel(String name, List<CityModel> cityList) {
        this.name = name;
        this.cityList = cityList;
    }


    public ProvinceModel(int code, String name) {
        this.code = code;
        this.name = name;
    }


    public ProvinceModel() {
    }

    @Override
    public int compareTo(@NonNull ProvinceModel o) {
        // Ascending by index; for example, index 0 minus index 2 is negative, so index 0 sorts
        // first.
        return this.index - o.index;
    }
}
