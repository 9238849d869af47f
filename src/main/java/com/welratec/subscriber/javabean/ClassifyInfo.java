/*
 * Serializable pair of MazinePagerCategoryInfo lists, one for magazine categories and one for
 * paper categories.
 */
package com.welratec.subscriber.javabean;

import com.welratec.subscriber.util.BeanFieldChecker;

import java.io.Serializable;
import java.util.List;

public class ClassifyInfo extends CheckableBean implements Serializable {

    private List<MazinePagerCategoryInfo> mazineCategory;

    private List<MazinePagerCategoryInfo> paperCategory;

    public List<MazinePagerCategoryInfo> getMazineCategory() {
        return mazineCategory;
    }

    public void setMazineCategory(List<MazinePagerCategoryInfo> mazineCategory) {
        this.mazineCategory = mazineCategory;
    }

    public List<MazinePagerCategoryInfo> getPaperCategory() {
        return paperCategory;
    }

    public void setPaperCategory(List<MazinePagerCategoryInfo> paperCategory) {
        this.paperCategory = paperCategory;
    }

    /**
     * Each list is reassigned from BeanFieldChecker.ensureList, so both fields end up holding
     * whatever that helper returns for them. The elements themselves are not passed to any checker
     * here.
     */
    @Override
    public void checkFields() {

        mazineCategory = BeanFieldChecker.ensureList(mazineCategory);

        paperCategory = BeanFieldChecker.ensureList(paperCategory);

    }
}
