/*
 * Receives the order-status reply for PersonFragment and, on success, passes the wait-pay and
 * part-pay counts to updateOrderCounts, which drives the tab badges. Parse errors are only logged
 * under the PersonFragment tag.
 */
package com.welratec.subscriber.fragment;

import com.welratec.subscriber.javabean.OrderStatusResult;
import com.welratec.subscriber.log.LogManager;
import com.welratec.subscriber.util.JsonResponseHandler;
import com.welratec.subscriber.util.ResultHelper;

import java.lang.reflect.Type;

/**
 * 获取订单状态回调
 */
class OrderStatusCallback extends JsonResponseHandler<OrderStatusResult> {

    final PersonFragment personFragment;

    OrderStatusCallback(PersonFragment fragment, Type reqType) {
        super(reqType);
        this.personFragment = fragment;
    }

    @Override
    public void handleParsed(int statusCode, OrderStatusResult data) {
        handleOrderStatus(statusCode, data);
    }

    public void handleOrderStatus(int statusCode, OrderStatusResult result) {
        if (ResultHelper.isSuccess(result)) {
            int partPay = result.getPartPay();
            int waitPay = result.getWaitPay();
            // Wait-pay goes first, matching the parameter order of updateOrderCounts; swapping
            // them would put each count on the other tab's badge.
            personFragment.updateOrderCounts(waitPay, partPay);
        }
    }

    @Override
    public void handleParseError(int statusCode, Throwable error) {
        LogManager.getInstance().error("PersonFragment", error.getMessage());
    }

}
