/*
 * Serializable pair of category lists, one named for magazines (mazineCategory) and one for papers
 * (paperCategory).
 */
package com.welratec.subscriber.entity;

import java.io.Serializable;
import java.util.List;

public class ClassifyInfo implements Serializable{

	
	/**
	 * Both lists hold MazinePagerCategoryInfo, so the same code can handle either one; each is
	 * null until set.
	 */
	private List<MazinePagerCategoryInfo> mazineCategory;
	private List<MazinePagerCategoryInfo> paperCategory;
	public List<MazinePagerCategoryInfo> getMazineCategory() {
		return mazineCategory;
	}
	public void setMazineCategory(
			List<MazinePagerCategoryInfo> mazineCategory) {
		this.mazineCategory = mazineCategory;
	}
	public List<MazinePagerCategoryInfo> getPaperCategory() {
		return paperCategory;
	}
	public void setPaperCategory(List<MazinePagerCategoryInfo> paperCategory) {
		this.paperCategory = paperCategory;
	}
}
