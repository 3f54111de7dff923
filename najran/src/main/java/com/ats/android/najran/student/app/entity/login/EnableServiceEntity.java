/*
 * Holds one service entry: two description texts, an index, enabled and parent flags, a category
 * letter and an image resource id. All of these are set and read only through plain accessors.
 * Unlike the JSON entities, it has no parsing method. It implements Serializable, so instances can
 * be written with Java serialization.
 */
package com.ats.android.najran.student.app.entity.login;

import java.io.Serializable;

public class EnableServiceEntity implements Serializable {
    /**
     * Fixed at 1 so the stream id does not depend on the field list. Changing it stops forms
     * written earlier from being read back.
     */
    private static final long serialVersionUID = 1L;
    private String serviceDesc;
    private String serviceDescS;
    private int serviceIndex;
    private boolean isEnable;
    private char categoryType;
    private int serviveImageResourceId;
    private boolean isParent;

    public boolean isParent() {
        return isParent;
    }

    public void setParent(boolean parent) {
        isParent = parent;
    }

    public int getServiveImageResourceId() {
        return serviveImageResourceId;
    }

    public void setServiveImageResourceId(int serviveImageResourceId) {
        this.serviveImageResourceId = serviveImageResourceId;
    }

    public char getCategoryType() {
        return categoryType;
    }

    public void setCategoryType(char serviceCategoryName) {
        this.categoryType = serviceCategoryName;
    }

    public boolean isEnable() {
        return isEnable;
    }

    public void setEnable(boolean enable) {
        this.isEnable = enable;
    }

    public int getServiceIndex() {
        return serviceIndex;
    }

    public void setServiceIndex(int serviceIndex) {
        this.serviceIndex = serviceIndex;
    }

    public String getServiceDesc() {
        return serviceDesc;
    }

    public void setServiceDesc(String serviceDesc) {
        this.serviceDesc = serviceDesc;
    }

    public String getServiceDescS() {
        return serviceDescS;
    }

    public void setServiceDescS(String serviceDescS) {
        this.serviceDescS = serviceDescS;
    }
}
