package com.zhihu.matisse.internal.entity;

/** Stand-in for Matisse (not served here): where a camera capture would be stored. */
public class CaptureStrategy {
    public final boolean isPublic;
    public final String authority;

    public CaptureStrategy(boolean isPublic, String authority) {
        this.isPublic = isPublic;
        this.authority = authority;
    }
}
