/*
 * Serializable holder of six string fields that Gson fills from JSON. Each @SerializedName repeats
 * its field's name, which pins the JSON key, so a field can be renamed in Java without changing
 * what is read. The getters and setters only store and return the raw values.
 */
package com.dravirel.app.gjdrwy.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PropertyBean implements Serializable {
    @SerializedName("wyygId")
    String wyygId;
    @SerializedName("name")
    String name;
    @SerializedName("department")
    String department;
    @SerializedName("position")
    String position;
    /**
     * Gson matches keys case-sensitively, so onlineKey must keep its exact capitalisation.
     */
    @SerializedName("onlineKey")
    String onlineKey;
    @SerializedName("xqname")
    String xqname;

    public String getDepartment() {
        return department;
    }

    public String getName() {
        return name;
    }

    public String getOnlineKey() {
        return onlineKey;
    }

    public String getPosition() {
        return position;
    }

    public String getWyygId() {
        return wyygId;
    }

    public String getXqname() {
        return xqname;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOnlineKey(String onlineKey) {
        this.onlineKey = onlineKey;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setWyygId(String wyygId) {
        this.wyygId = wyygId;
    }

    public void setXqname(String xqname) {
        this.xqname = xqname;
    }
}
