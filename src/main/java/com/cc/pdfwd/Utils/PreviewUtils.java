/*
 * Holds one process-wide cache of page thumbnails keyed by string, shared by every caller through
 * the single instance.
 */
package com.cc.pdfwd.Utils;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * 预览缩略图缓存：页面缩略图按键保存，拆分页面关闭时清空。
 */
public class PreviewUtils {
    private static final PreviewUtils INSTANCE = new PreviewUtils();
    private final ImageCache imageCache = new ImageCache();

    public static PreviewUtils getInstance() {
        return INSTANCE;
    }

    public ImageCache getImageCache() {
        return imageCache;
    }

    public static class ImageCache {
        /**
         * Capacity is an eighth of the VM's maximum heap in bytes, because sizeOf counts each
         * bitmap's byte size. With a 256 MB limit that is 32 MB, and the least recently used
         * thumbnails are dropped once it is exceeded.
         */
        private final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 8)) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                return value.getByteCount();
            }
        };

        public Bitmap get(String key) {
            return cache.get(key);
        }

        public void put(String key, Bitmap bitmap) {
            cache.put(key, bitmap);
        }

        public void clearCache() {
            cache.evictAll();
        }
    }
}
