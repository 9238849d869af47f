// Stand-in for the umeng social SDK 4.x's class "ar" (obfuscated name, as the app calls it): the
// entity handed to a post listener with the status code. It carries nothing here.
package com.umeng.socialize.bean;

public class ar {
}
