package com.welratec.subscriber.javabean;

import java.io.Serializable;

/**
 * 新版本信息 (CheckVersionResult.versionInfo). No caller reads a field of it yet.
 */
public class ApkVersionInfo implements Serializable {
}
