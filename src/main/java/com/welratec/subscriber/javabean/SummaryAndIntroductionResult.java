/*
 * Returns a paper's introduction on top of BaseBean's fields: a summary, the organizer, the
 * duration and the publish date as strings, plus a catalogue list of IntroductionCatalogue
 * entries. Unlike PaperDetailInfo, it has no step that fills in missing lists, so catalogue can be
 * null, and callers that iterate it need their own null check.
 */
package com.welratec.subscriber.javabean;

import java.util.List;

/**
 * 杂志的简介和目录
 */
public class SummaryAndIntroductionResult extends BaseBean {

    private String summary;

    private String organizer;

    private String duration;

    private String publishDate;

    private List<IntroductionCatalogue> catalogue;

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getOrganizer() {
        return organizer;
    }

    public void setOrganizer(String organizer) {
        this.organizer = organizer;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public void setPublishDate(String publishDate) {
        this.publishDate = publishDate;
    }

    public List<IntroductionCatalogue> getCatalogue() {
        return catalogue;
    }

    public void setCatalogue(List<IntroductionCatalogue> catalogue) {
        this.catalogue = catalogue;
    }
}
