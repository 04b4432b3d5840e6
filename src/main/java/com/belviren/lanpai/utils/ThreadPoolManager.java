/*
 * Hands out ThreadPool wrappers of fixed size (5, 1 or 3 threads), each creating its
 * ThreadPoolExecutor on its first execute call. Every getter call builds a new ThreadPool and
 * overwrites the stored field, so a caller that wants one shared pool must keep the first result,
 * as ThreadUtils does.
 */
package com.belviren.lanpai.utils;

import android.os.Build;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPoolManager {
    private static ThreadPoolManager instance = new ThreadPoolManager();
    private ThreadPool mediumPool;
    private ThreadPool largePool;
    private ThreadPool singlePool;
    private ThreadPoolManager() {
    }
    public static ThreadPoolManager getInstance() {
        return instance;
    }
    public ThreadPool getLargePool() {
        largePool = new ThreadPool(5, 5, 5000L);
        return largePool;
    }
    public ThreadPool getSinglePool() {
        singlePool = new ThreadPool(1, 1, 5000L);
        return singlePool;
    }
    public ThreadPool getMediumPool() {
        mediumPool = new ThreadPool(3, 3,5000L);
        return mediumPool;
    }
    public class ThreadPool {
        ThreadPoolExecutor executor = null;
        int corePoolSize;
        int maximumPoolSize;
        long keepAliveTime;
        public ThreadPool(int corePoolSize, int maximumPoolSize,long keepAliveTime) {
            this.corePoolSize = corePoolSize;
            this.maximumPoolSize = maximumPoolSize;
            this.keepAliveTime = keepAliveTime;
        }
        /**
         * Core size equals maximum size and the deque is unbounded, so the pool never grows past
         * its core threads and extra tasks wait in the queue; 5000 MICROSECONDS is 5 ms.
         */
        ThreadPoolExecutor createExecutor() {
            // LinkedBlockingDeque exists only from API level 9, hence the other queue below that
            // level.
            if (Build.VERSION.SDK_INT >= 9) {
                executor = new ThreadPoolExecutor(corePoolSize, maximumPoolSize, keepAliveTime,
                        TimeUnit.MICROSECONDS, new LinkedBlockingDeque<Runnable>());
            } else {
                executor = new ThreadPoolExecutor(corePoolSize, maximumPoolSize, keepAliveTime,
                        TimeUnit.MICROSECONDS, new PriorityBlockingQueue<Runnable>());
            }
            return executor;
        }
        public void execute(Runnable r) {
            // The executor is built on the first task, so a pool that is never used starts no
            // threads.
            if (executor == null) {
                executor = this.createExecutor();
            }
            executor.execute(r);
        }
    }

}
