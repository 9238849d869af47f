/*
 * Response describing the blocks of the activity page: a snap-up block, special-topic and
 * paper-rank values as strings, and advertisement lists for the top and bottom.
 */
package com.welratec.subscriber.entity;

import java.util.List;

/***
 * 活动页面位置信息
 */
public class ActivityAdInfoResult extends BaseBean {

    private SnapUpInfo snapup;
    private String specialTopic;
    private String paperRank;
    /**
     * Both lists hold AdvertisementInfo. The setters store the caller's list reference as it is,
     * so later changes to that list show through the getters.
     */
    private List<AdvertisementInfo> topADs;
    private List<AdvertisementInfo> bottomADs;

    public SnapUpInfo getSnapup() {
        return snapup;
    }

    public void setSnapup(SnapUpInfo snapup) {
        this.snapup = snapup;
    }

    public String getSpecialTopic() {
        return specialTopic;
    }

    public void setSpecialTopic(String specialTopic) {
        this.specialTopic = specialTopic;
    }

    public String getPaperRank() {
        return paperRank;
    }

    public void setPaperRank(String paperRank) {
        this.paperRank = paperRank;
    }

    public List<AdvertisementInfo> getTopADs() {
        return topADs;
    }

    public void setTopADs(List<AdvertisementInfo> topADs) {
        this.topADs = topADs;
    }

    public List<AdvertisementInfo> getBottomADs() {
        return bottomADs;
    }

    public void setBottomADs(List<AdvertisementInfo> bottomADs) {
        this.bottomADs = bottomADs;
    }
}
