package com.zalronix.kuaiji.tiku.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

public class PoolUtil {


    /**
     * Null or already shut-down pools are ignored. Otherwise it waits at most 100 ms for queued
     * tasks, then interrupts whatever is still running.
     */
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
