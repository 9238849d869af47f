package com.welratec.subscriber.javabean;

import java.io.Serializable;

/**
 * 版本限制 (VersionLimitationResult.limitations). No caller reads a field of it yet.
 */
public class VersionLimitation implements Serializable {
}
