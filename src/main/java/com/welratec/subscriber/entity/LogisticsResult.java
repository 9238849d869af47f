/*
 * Response that holds a list of LogisticsInfo records in the periods field, each carrying its own
 * period value.
 */
package com.welratec.subscriber.entity;

import java.util.List;

/**
 * <p>
 * 物流结果实体类
 *
 */
public class LogisticsResult extends BaseBean {
	private List<LogisticsInfo> periods;

	public List<LogisticsInfo> getPeriods() {
		return periods;
	}

	public void setPeriods(List<LogisticsInfo> periods) {
		this.periods = periods;
	}

}
