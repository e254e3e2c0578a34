package com.zhihu.matisse;

import java.util.EnumSet;
import java.util.Set;

/** Stand-in for Matisse (not served here): the image types a pick may return. */
public enum MimeType {
    /**
     * Only two types here; Matisse's enum also lists other image and video types.
     */
    JPEG("image/jpeg"), PNG("image/png");

    final String type;

    MimeType(String type) {
        this.type = type;
    }

    public static Set<MimeType> of(MimeType first, MimeType... rest) {
        return EnumSet.of(first, rest);
    }
}
