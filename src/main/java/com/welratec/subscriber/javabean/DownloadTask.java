/*
 * Serializable download record holding a URL, a target file path and an int progress. Its identity
 * is the URL compared without regard to case.
 */
package com.welratec.subscriber.javabean;

import java.io.Serializable;

public class DownloadTask implements Serializable {

    private static final String TAG = "DownloadInfo";

    public String url;

    public String filePath;

    public int progress;

    public DownloadTask(String url, String filePath) {
        this.url = url;
        this.filePath = filePath;
    }

    /**
     * Matches only an object whose class is exactly DownloadTask, not a subclass, and returns
     * false for null.
     */
    @Override
    public boolean equals(Object obj) {
        if(obj != null) {
            if(DownloadTask.class == obj.getClass()) {
                return (((DownloadTask)obj).url).equalsIgnoreCase(this.url);
            }
        }
        return false;
    }

    /**
     * Folds each char the same way equalsIgnoreCase does, so URLs that are equal ignoring case get
     * the same hash. For example, "Ab" and "aB" both give 31*97+98 = 3105.
     */
    @Override
    public int hashCode() {
        if(url == null) {
            return 0;
        }
        int h = 0;
        for(int i = 0; i < url.length(); i++) {
            h = 31 * h + Character.toLowerCase(Character.toUpperCase(url.charAt(i)));
        }
        return h;
    }
}
