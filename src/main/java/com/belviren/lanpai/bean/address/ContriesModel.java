/*
 * A serializable value holder for one district, with public fields, getters for all three and
 * setters for code and name only.
 */
package com.belviren.lanpai.bean.address;

import java.io.Serializable;

/**
 * One district (county) of a city: its code, its name and its zip code.
 */
public class ContriesModel implements Serializable {
    private static final long serialVersionUID = 6977402643848374760L;
    public String name;
    public String zipcode;
    public int code;

    public ContriesModel() {
    }

    /**
     * Leaves code at 0 until setCode is called; zipcode has no setter, so only this constructor or
     * the public field sets it.
     */
    public ContriesModel(String name, String zipcode) {
        this.name = name;
        this.zipcode = zipcode;
    }

    public int getCode() {
        return this.code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getZipcode() {
        return this.zipcode;
    }
}
