/*
 * Holds an id and a name that Gson fills from the JSON keys "id" and "name"; both are read through
 * getters only.
 */
package com.dravirel.app.gjdrwy.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ClassifyBean implements Serializable {
    @SerializedName("id")
    String id;
    @SerializedName("name")
    String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
