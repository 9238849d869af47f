/*
 * Table that maps each RefreshResult constant's ordinal to a case number from 1 to 5, for switch
 * statements over the five states listed here. The array has one slot per constant, and any
 * constant not listed keeps 0, which matches no case. Each assignment sits in its own try block,
 * so a constant missing at run time, raising NoSuchFieldError, leaves only its slot at 0.
 */
package com.welratec.subscriber.view;

import com.welratec.subscriber.ui.widget.RefreshResult;

class RefreshResultSwitchMapFull {

    static final int[] $SwitchMap$com$spider$subscriber$view$RefreshResult = new int[RefreshResult.values().length];

    static {
        try {
            $SwitchMap$com$spider$subscriber$view$RefreshResult[RefreshResult.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spider$subscriber$view$RefreshResult[RefreshResult.EMPTY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spider$subscriber$view$RefreshResult[RefreshResult.ERROR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spider$subscriber$view$RefreshResult[RefreshResult.LOADING.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spider$subscriber$view$RefreshResult[RefreshResult.NO_MORE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
    }
}
