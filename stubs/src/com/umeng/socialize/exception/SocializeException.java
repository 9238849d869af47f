// Stand-in for the umeng social SDK 4.x's SocializeException: the error an auth listener receives.
package com.umeng.socialize.exception;

public class SocializeException extends RuntimeException {
}
