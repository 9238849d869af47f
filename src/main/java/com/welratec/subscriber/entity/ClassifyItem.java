/*
 * Serves as either a category cell or a grid row, depending on the constructor. The three-argument
 * form fills id, name and picture and leaves groupList null. The list form holds only the child
 * cells and leaves id, name and picture null. Anyone reading an instance must check which fields
 * were filled.
 */
package com.welratec.subscriber.entity;

import java.util.List;

public class ClassifyItem {

	private String id;
	private String name;
	private String pic;
	private List<ClassifyItem> groupList;

	public ClassifyItem() {
	}

	/** One category cell. */
	public ClassifyItem(String id, String name, String pic) {
		this.id = id;
		this.name = name;
		this.pic = pic;
	}

	/** A grid row that holds the sub-category cells. */
	public ClassifyItem(List<ClassifyItem> groupList) {
		this.groupList = groupList;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPic() {
		return pic;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}

	public List<ClassifyItem> getGroupList() {
		return groupList;
	}

	public void setGroupList(List<ClassifyItem> groupList) {
		this.groupList = groupList;
	}
}
