/*
 * Wraps the list of StorePaperInfo entries in the field magzines, with no null defaulting.
 */
package com.welratec.subscriber.entity;

import java.util.List;

public class StorePaperResult extends BaseBean {
    private List<StorePaperInfo> magzines;

    public List<StorePaperInfo> getMagzines() {
        return magzines;
    }

    public void setMagzines(List<StorePaperInfo> magzines) {
        this.magzines = magzines;
    }
}
