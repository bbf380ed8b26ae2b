/*
 * Generic holder that pairs a data string with a type string and an id. Dealers uses lists of it
 * for offers, working days and a price list.
 */
package com.dalnorio.delhiford.Models;

public class OtherData {
    private long otherDataId;
    /**
     * Both are free-form Strings; nothing here limits which type values can occur.
     */
    private String data, type;

    public String getData() {
        return data;
    }

    public long getOtherDataId() {
        return otherDataId;
    }

    public String getType() {
        return type;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setOtherDataId(long otherDataId) {
        this.otherDataId = otherDataId;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "OtherData{" +
                "otherDataId=" + otherDataId +
                ", data='" + data + '\'' +
                ", type='" + type + '\'' +
                '}';
    }
}
