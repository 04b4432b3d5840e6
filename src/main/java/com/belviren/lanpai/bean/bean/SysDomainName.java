/*
 * Gson-mapped server domain and HTTPDNS switch, also passable between Android components as a
 * Parcelable. Its string constants are the SPUtil keys that UrlManager reads back: getDomainName
 * falls back to the base URL when SP_DOMAIN_NAME is empty, and getHttpDnsOpen falls back to
 * FORBIDDEN_HTTPDNS.
 */
package com.belviren.lanpai.bean.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SysDomainName implements Parcelable {
    public static final String SP_DOMAIN_NAME = "sp_domain_name";

    public static final int OPEN_HTTPDNS = 1;
    public static final int FORBIDDEN_HTTPDNS = 0;
    public static final String SP_IS_OPEN_HTTPDNS = "sp_is_open_httpdns";

    @SerializedName("domain_name")
    public String domainName;

    @SerializedName("httpdns")
    public int httpdns;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order, string then int, must match the reads in the Parcel constructor, or the
        // fields come back misread.
        dest.writeString(this.domainName);
        dest.writeInt(this.httpdns);
    }

    public SysDomainName() {
    }

    /**
     * Reads in the same order writeToParcel wrote them; CREATOR calls this to rebuild an instance.
     */
    protected SysDomainName(Parcel in) {
        this.domainName = in.readString();
        this.httpdns = in.readInt();
    }

    public static final Parcelable.Creator<SysDomainName> CREATOR = new Parcelable.Creator<SysDomainName>() {
        @Override
        public SysDomainName createFromParcel(Parcel source) {
            return new SysDomainName(source);
        }

        @Override
        public SysDomainName[] newArray(int size) {
            return new SysDomainName[size];
        }
    };
}
