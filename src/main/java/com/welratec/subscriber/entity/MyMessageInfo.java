/*
 * Serializable type with no fields or methods; instances carry no data.
 */
package com.welratec.subscriber.entity;

import java.io.Serializable;

public class MyMessageInfo implements Serializable {
}
