/*
 * Declares a class with no fields, accessors or behavior of its own.
 */
package com.welratec.subscriber.entity;

public class AliWap {
}
