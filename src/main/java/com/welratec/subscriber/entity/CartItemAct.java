/*
 * A Serializable class with no fields, so its instances carry no state.
 */
package com.welratec.subscriber.entity;

import java.io.Serializable;

public class CartItemAct implements Serializable {
}
