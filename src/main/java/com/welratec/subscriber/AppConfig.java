package com.welratec.subscriber;

public final class AppConfig {

    public static final boolean DEBUG = false;

}
