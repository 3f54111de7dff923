/*
 * Serializable holder for one service entry: an index, two descriptions, an enabled flag, a
 * category character, an image resource id and a parent flag. Nothing here parses input, so every
 * value comes through the setters, and unset fields keep Java defaults (0, null, false, the zero
 * char).
 */
package com.ats.android.jubail.student.app.entity.login;

import java.io.Serializable;

public class EnableServiceEntity implements Serializable {

	/**
	 * Java serialization compares this value when reading objects back, and a mismatch makes
	 * deserialization fail.
	 */
	private static final long serialVersionUID = 1L;

	private int serviceIndex;

	private String serviceDesc;
	private String serviceDescS;

	private boolean isEnable;

	private char categoryType;

	private int serviveImageResourceId;

	private boolean isParent;

	public boolean isParent() {
		return isParent;
	}

	public void setParent(boolean isParent) {
		this.isParent = isParent;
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

	/**
	 * The category character is stored as given; no set of allowed values is checked.
	 */
	public void setCategoryType(char serviceCategoryName) {
		this.categoryType = serviceCategoryName;
	}

	public boolean isEnable() {
		return isEnable;
	}

	public void setEnable(boolean isEnable) {
		this.isEnable = isEnable;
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
