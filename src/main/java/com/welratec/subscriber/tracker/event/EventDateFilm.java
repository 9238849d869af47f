/*
 * String constants for the poster event: its name, the join and issue action codes, and TBD.
 */
package com.welratec.subscriber.tracker.event;

import java.io.Serializable;

/**
 * 海报
 */
public class EventDateFilm implements Serializable{
    public static final String EVENT_NAME = "dateFilm";

    public static final String JOIN = "joinDateFilm";//参加
    public static final String ISSUE = "issueDateFilm";//发布
    public static final String TBD = "TBD";
}
