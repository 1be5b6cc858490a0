// Stand-in for com.tsy.sdk.social (not served): the platforms a sign-in or share can go to.
package com.tsy.sdk.social;

public enum PlatformType { WEIXIN, WEIXIN_CIRCLE, QQ, QZONE }
