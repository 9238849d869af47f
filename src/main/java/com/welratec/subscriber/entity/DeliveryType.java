/*
 * Empty Serializable type that declares no fields, so its instances hold no state.
 */
package com.welratec.subscriber.entity;

import java.io.Serializable;

public class DeliveryType implements Serializable {
}
