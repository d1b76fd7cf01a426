/*
 * Helpers for an ExecutorService: one blocks until earlier queued work has run, the other shuts a
 * pool down with a short grace period.
 */
package com.zalronix.kuaiji.tiku.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

public class PoolUtil {

    /**
     * Returns once every task queued on the single-thread pool before this call has run.
     */
    public static void awaitQueued(ExecutorService pool) {
        try {
            // The empty task finishes only after the tasks queued ahead of it on the single
            // worker; any failure, interruption included, is printed and swallowed.
            pool.submit(new Runnable() {
                @Override
                public void run() {
                }
            }).get();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void closePool(ExecutorService pool) {
        if (pool==null||pool.isShutdown()){
            return;
        }
        try {
            pool.shutdown();
            if (!pool.awaitTermination(100, TimeUnit.MILLISECONDS)) {
                pool.shutdownNow();
            }
        } catch (InterruptedException e) {
            pool.shutdownNow();
        }
    }
}
