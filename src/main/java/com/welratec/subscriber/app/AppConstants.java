package com.welratec.subscriber.app;

public class AppConstants {
	public static final int MAX_RETRY = 10;
	public static final int REQUEST_CODE = 0x1001;
	public static final int PAGE_SIZE = 10;
	public static final int SHORT_DELAY_MS = 1000;
	public static final int LONG_DELAY_MS = 5000;

	public static final long NO_VALUE = -1L;
	
	public static final String START_TIME = "07:59:50";

	public static final String END_TIME = "21:00:30";
}
