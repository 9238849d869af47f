/*
 * Declares how swipe items are tracked: items are opened and closed by position, the open
 * positions can be queried, a list of shown SwipeLayout views is kept, and the manager switches
 * between Single and Multiple mode.
 */
package com.zenmerio.enhancedrecyclerview.action;

import com.zenmerio.enhancedrecyclerview.view.SwipeLayout;

import java.util.List;

public interface SwipeItemManagerInterface {
    enum Mode {
        Single, Multiple
    }

    void openItem(int position);

    void closeItem(int position);

    List<Integer> getOpenItems();

    void removeShownLayout(SwipeLayout swipeLayout);

    void addShownLayout(SwipeLayout swipeLayout);

    List<SwipeLayout> getShownLayouts();

    boolean isItemOpen(int i);

    Mode getMode();

    void setMode(Mode mode);
}
