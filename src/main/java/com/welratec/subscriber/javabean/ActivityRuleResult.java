/*
 * Activity-rule result whose checkFields does nothing beyond the BaseBean check.
 */
package com.welratec.subscriber.javabean;

/**
 * 活动规则的实体
 */
public class ActivityRuleResult extends BaseBean {

	@Override
	public void checkFields() {
		super.checkFields();
	}

}
