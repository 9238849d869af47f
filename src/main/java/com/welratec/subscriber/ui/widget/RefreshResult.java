/*
 * Refresh outcomes: success, error, empty, no more data, loading.
 */
package com.welratec.subscriber.ui.widget;

/**
 * 刷新结果
 */
public enum RefreshResult {
    SUCCESS, ERROR, EMPTY, NO_MORE, LOADING
}
