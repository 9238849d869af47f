/*
 * Builds a PayAction by reflection from a simple class name in PayAction's own package. It returns
 * null and logs the error when the class cannot be found or instantiated, so callers must check
 * for null.
 */
package com.welratec.subscriber.pay;

import com.welratec.subscriber.log.LogManager;

/**
 * 支付操作工厂
 */
public class PayActionFactory {

    public static PayAction create(String actionName) {

        PayAction action = null;

        try {

            // For example, the name "Foo" resolves to com.welratec.subscriber.pay.Foo, which needs
            // a public no-argument constructor.
            Class<?> clazz = Class.forName(PayAction.class.getPackage().getName() + "." + actionName);

            action = (PayAction) clazz.newInstance();

        } catch (InstantiationException e) {
            e.printStackTrace();
            LogManager.getInstance().error("payError", e.toString());
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            LogManager.getInstance().error("payError", e.toString());
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            LogManager.getInstance().error("payError", e.toString());
        }

        return action;
    }

}
