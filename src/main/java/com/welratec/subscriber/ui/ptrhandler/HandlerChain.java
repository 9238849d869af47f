/*
 * Fans the pull-to-refresh UI callbacks out to several RefreshUiHandler objects kept in a singly
 * linked list of HandlerChain nodes, so the whole list can be registered as one handler. Lists are
 * made with create and changed only through the static addHandler and removeHandler, which match
 * handlers by reference and keep each one at most once. Each dispatch method starts at the node it
 * is called on and passes the event to every node's handler in insertion order. removeHandler can
 * unlink the head, so callers must keep the node it returns as the new head.
 */
package com.welratec.subscriber.ui.ptrhandler;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class HandlerChain implements RefreshUiHandler {
    /**
     * Handler held by this node; it is null only in an empty head made by create or by
     * removeHandler.
     */
    private RefreshUiHandler handler;
    private HandlerChain next;

    /**
     * Matches by reference, not equals, so two equal but distinct handlers are both kept.
     */
    private boolean containsHandler(RefreshUiHandler handler) {
        return this.handler != null && this.handler == handler;
    }

    private HandlerChain() {
    }

    public boolean hasHandler() {
        return handler != null;
    }

    private RefreshUiHandler getHandler() {
        return handler;
    }

    /**
     * Fills an empty head in place, otherwise walks to the tail and appends a new node. It stops
     * early if any node already holds this handler, so duplicates are ignored, and null arguments
     * do nothing.
     */
    public static void addHandler(HandlerChain chain, RefreshUiHandler handler) {
        if (handler == null || chain == null) {
            return;
        }
        if (chain.handler == null) {
            chain.handler = handler;
        } else {
            while (true) {
                if (chain.containsHandler(handler)) {
                    break;
                }
                if (chain.next == null) {
                    HandlerChain newNode = new HandlerChain();
                    newNode.handler = handler;
                    chain.next = newNode;
                    break;
                }
                chain = chain.next;
            }
        }
    }

    public static HandlerChain create() {
        return new HandlerChain();
    }

    /**
     * Unlinks every node holding this handler, with pre as the last kept node so the gap can be
     * spliced. Example: removing A from A→B→C makes B the head. If every node is removed, a fresh
     * empty node is returned instead of null, so the dispatch methods can still be called on the
     * result.
     */
    public static HandlerChain removeHandler(HandlerChain chain, RefreshUiHandler handler) {
        if (chain == null || handler == null || chain.handler == null) {
            return chain;
        }

        HandlerChain head = chain;
        HandlerChain pre = null;
        do {
            if (chain.containsHandler(handler)) {
                if (pre == null) {
                    head = chain.next;
                    // Detaches the removed node so it no longer reaches the rest of the list.
                    chain.next = null;
                    chain = head;
                } else {
                    pre.next = chain.next;
                    chain.next = null;
                    chain = pre.next;
                }
            } else {
                pre = chain;
                chain = chain.next;
            }
        } while (chain != null);

        if (head == null) {
            head = new HandlerChain();
        }
        return head;
    }

    @Override
    public void onUiReset(PtrFrameLayout frame) {
        HandlerChain chain = this;
        do {
            RefreshUiHandler handle = chain.getHandler();
            if (handle != null) {
                handle.onUiReset(frame);
            }
            chain = chain.next;
        } while (chain != null);
    }

    @Override
    public void onUiRefreshPrepare(PtrFrameLayout frame) {
        HandlerChain chain = this;
        // Returns when the head holds no handler, so later nodes are not notified in that case.
        if (!hasHandler()) {
            return;
        }
        do {
            RefreshUiHandler handle = chain.getHandler();
            if (handle != null) {
                handle.onUiRefreshPrepare(frame);
            }
            chain = chain.next;
        } while (chain != null);
    }

    @Override
    public void onUiRefreshBegin(PtrFrameLayout frame) {
        HandlerChain chain = this;
        do {
            RefreshUiHandler handle = chain.getHandler();
            if (handle != null) {
                handle.onUiRefreshBegin(frame);
            }
            chain = chain.next;
        } while (chain != null);
    }

    @Override
    public void onUiRefreshComplete(PtrFrameLayout frame) {
        HandlerChain chain = this;
        do {
            RefreshUiHandler handle = chain.getHandler();
            if (handle != null) {
                handle.onUiRefreshComplete(frame);
            }
            chain = chain.next;
        } while (chain != null);
    }

    @Override
    public void onUiPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, in.srain.cube.views.ptr.indicator.PtrIndicator ptrIndicator) {
        HandlerChain chain = this;
        do {
            RefreshUiHandler handle = chain.getHandler();
            if (handle != null) {
                handle.onUiPositionChange(frame, isUnderTouch, status, ptrIndicator);
            }
            chain = chain.next;
        } while (chain != null);
    }
}
