/*
 * Stand-in for Matisse (com.zhihu.android:matisse), the gallery multi-picker. The library is not
 * served by any registry the build can reach, so this small working replacement carries its real
 * names; only what the app calls is here. Picking goes through the system's own picker
 * (ACTION_GET_CONTENT with EXTRA_ALLOW_MULTIPLE) and the result is the picked Uris.
 */
package com.zhihu.matisse;

import java.util.EnumSet;
import java.util.Set;

/**
 * The kinds of file the picker may offer.
 */
public enum MimeType {
    JPEG("image/jpeg"),
    PNG("image/png"),
    GIF("image/gif"),
    BMP("image/x-ms-bmp"),
    WEBP("image/webp");

    private final String mimeTypeName;

    MimeType(String mimeTypeName) {
        this.mimeTypeName = mimeTypeName;
    }

    public static Set<MimeType> ofImage() {
        return EnumSet.of(JPEG, PNG, GIF, BMP, WEBP);
    }

    @Override
    public String toString() {
        return mimeTypeName;
    }
}
