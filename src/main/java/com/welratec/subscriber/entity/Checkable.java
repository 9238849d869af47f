/*
 * Base type whose subclasses implement checkFields to normalize their own fields.
 */
package com.welratec.subscriber.entity;

public abstract class Checkable {
    public abstract void checkFields();
}
