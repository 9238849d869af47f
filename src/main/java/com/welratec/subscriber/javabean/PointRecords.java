package com.welratec.subscriber.javabean;

import java.io.Serializable;

/**
 * 积分流水中的一条 (MyPointsResult.pointRecords). No caller reads a field of it yet.
 */
public class PointRecords implements Serializable {
}
