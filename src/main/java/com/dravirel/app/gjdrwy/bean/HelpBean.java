/*
 * Holds one help record that Gson fills from the server's JSON, with @SerializedName mapping each
 * key to a field. Several keys differ from the Java names, for example status to state,
 * helpcontent to helpContent and ordernumber to orderNumber. The class implements Serializable.
 * Most getters return the stored strings as they are, but the three time getters reformat their
 * values, while the matching setters store raw strings.
 */
package com.dravirel.app.gjdrwy.bean;

import com.google.gson.annotations.SerializedName;
import com.dravirel.app.gjdrwy.utils.DateFormatter;

import java.io.Serializable;

public class HelpBean implements Serializable {
    @SerializedName("contenttypeName")
    String contenttypeName;
    @SerializedName("id")
    String id;
    @SerializedName("helpcontent")
    String helpContent;
    @SerializedName("content")
    String content;
    @SerializedName("helptime")
    String helpTime;
    @SerializedName("tempcontent")
    String tempContent;
    /**
     * The JSON status arrives as a number in this int; a missing key leaves it at 0.
     */
    @SerializedName("status")
    int state;
    @SerializedName("remark")
    String remark;
    @SerializedName("images")
    String images;
    @SerializedName("score")
    String score;
    @SerializedName("ordernumber")
    String orderNumber;
    @SerializedName("dotime")
    String doTime;
    @SerializedName("commenttime")
    String commentTime;

    /**
     * Passes the raw commentTime to DateFormatter.formatDate with the pattern yyyy-MM-dd
     * HH:mm:ss.0 and the same pattern without the trailing .0. The result therefore need not equal
     * what setCommentTime stored.
     */
    public String getCommentTime() {
        return DateFormatter.formatDate("yyyy-MM-dd HH:mm:ss.0",
                "yyyy-MM-dd HH:mm:ss", commentTime);
    }

    public String getContent() {
        return content;
    }

    public String getContenttypeName() {
        return contenttypeName;
    }

    /**
     * Same conversion as getCommentTime, applied to doTime.
     */
    public String getDoTime() {
        return DateFormatter.formatDate("yyyy-MM-dd HH:mm:ss.0",
                "yyyy-MM-dd HH:mm:ss", doTime);
    }

    public String getHelpContent() {
        return helpContent;
    }

    /**
     * Same conversion as getCommentTime, applied to helpTime.
     */
    public String getHelpTime() {
        return DateFormatter.formatDate("yyyy-MM-dd HH:mm:ss.0",
                "yyyy-MM-dd HH:mm:ss", helpTime);
    }

    public String getId() {
        return id;
    }

    public String getImages() {
        return images;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getRemark() {
        return remark;
    }

    public String getScore() {
        return score;
    }

    public int getState() {
        return state;
    }

    public String getTempContent() {
        return tempContent;
    }

    public void setCommentTime(String commentTime) {
        this.commentTime = commentTime;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContenttypeName(String contenttypeName) {
        this.contenttypeName = contenttypeName;
    }

    public void setDoTime(String doTime) {
        this.doTime = doTime;
    }

    public void setHelpContent(String helpContent) {
        this.helpContent = helpContent;
    }

    public void setHelpTime(String helpTime) {
        this.helpTime = helpTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTempContent(String tempContent) {
        this.tempContent = tempContent;
    }
}
