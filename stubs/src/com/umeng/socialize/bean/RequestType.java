// Stand-in for the umeng social SDK 4.x's RequestType: the kind of service asked of the factory.
package com.umeng.socialize.bean;

public enum RequestType {
    SOCIAL
}
