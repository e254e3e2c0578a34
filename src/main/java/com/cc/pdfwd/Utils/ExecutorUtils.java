/*
 * Lazily creates one shared fixed pool of four threads and hands it out, using double-checked
 * locking so concurrent first calls build only one instance.
 */
package com.cc.pdfwd.Utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ExecutorUtils {
    private ExecutorService executorService;
    /**
     * volatile keeps another thread from seeing a partly built instance through the unlocked first
     * null check.
     */
    private static volatile ExecutorUtils executorUtils;

    private ExecutorUtils() {
        executorService = Executors.newFixedThreadPool(4);
    }

    public static ExecutorUtils getInstance() {
        if (executorUtils == null) {
            synchronized (ExecutorUtils.class) {
                if (executorUtils == null) {
                    executorUtils = new ExecutorUtils();
                }
            }
        }
        return executorUtils;
    }

    public ExecutorService getExecutorService() {
        return executorService;
    }
}
