/*
 * Gson-mapped record of one PZW club. Every field is a String bound by its SerializedName key, so
 * a key missing from the JSON leaves that field null.
 */
package pl.brarelor.angler.api.pojo;

import com.google.gson.annotations.SerializedName;

/**
 * One PZW club with its address and contacts.
 */
public class Areas {
    @SerializedName("id") public String id;
    @SerializedName("name") public String name;
    @SerializedName("area") public String area;
    @SerializedName("province") public String province;
    @SerializedName("district") public String district;
    @SerializedName("postal") public String postal;
    @SerializedName("street") public String street;
    @SerializedName("phone") public String phone;
    @SerializedName("fax") public String fax;
    @SerializedName("email") public String email;
    @SerializedName("www") public String www;
    @SerializedName("link") public String link;
    @SerializedName("authorities") public String authorities;

    /**
     * The argument order matches the field order. With thirteen String parameters, swapping two of
     * them still compiles, so callers must keep the positions exact.
     */
    public Areas(String id, String name, String area, String province, String district, String postal,
                 String street, String phone, String fax, String email, String www, String link,
                 String authorities) {
        this.id = id;
        this.name = name;
        this.area = area;
        this.province = province;
        this.district = district;
        this.postal = postal;
        this.street = street;
        this.phone = phone;
        this.fax = fax;
        this.email = email;
        this.www = www;
        this.link = link;
        this.authorities = authorities;
    }

    /**
     * The no-argument constructor lets Gson create an instance and then fill the fields from the
     * JSON.
     */
    public Areas() {
    }
}
