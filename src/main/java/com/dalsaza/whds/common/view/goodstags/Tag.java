/*
 * Serializable data holder for one tag: its id, display title, checked state and drawable resource
 * ids, plus a code and the id and name of the tag type it belongs to.
 */
package com.dalsaza.whds.common.view.goodstags;

import java.io.Serializable;

/**
 * 标签自定义类
 * 
 */
public class Tag implements Serializable {

	/**
	 * Fixed value, so serialized instances stay readable after compatible changes to the fields.
	 */
	private static final long serialVersionUID = 2684657309332033242L;

	private int id;

	private String title;

	/**
	 * TagListView reads this flag to set a chip's checked state when the tag is added and when
	 * single-select clicks are handled.
	 */
	private boolean checked;

	private int backgroundResId;

	private int leftDrawableResId;

	private int rightDrawableResId;
	
	private String code;
	
	private String tagTypeName;
	
	private String tagTypeId;
	
	public Tag() {

	}

	public Tag(int id, String title) {
		this.id = id;
		this.title = title;
	}

	public int getBackgroundResId() {
		return backgroundResId;
	}

	public int getId() {
		return id;
	}

	public int getLeftDrawableResId() {
		return leftDrawableResId;
	}

	public int getRightDrawableResId() {
		return rightDrawableResId;
	}

	public String getTitle() {
		return title;
	}

	public void setBackgroundResId(int backgroundResId) {
		this.backgroundResId = backgroundResId;
	}

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setLeftDrawableResId(int leftDrawableResId) {
		this.leftDrawableResId = leftDrawableResId;
	}

	public void setRightDrawableResId(int rightDrawableResId) {
		this.rightDrawableResId = rightDrawableResId;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getTagTypeName() {
		return tagTypeName;
	}

	public void setTagTypeName(String tagTypeName) {
		this.tagTypeName = tagTypeName;
	}

	public String getTagTypeId() {
		return tagTypeId;
	}

	public void setTagTypeId(String tagTypeId) {
		this.tagTypeId = tagTypeId;
	}
	
	/**
	 * Builds a "typeId=code" pair. A null part is written as the text "null", so type "5" with no
	 * code gives "5=null".
	 */
	public String getKeyValue(){
		return this.getTagTypeId()+"="+this.getCode();
	}
	
}
