/*
 * Runs tasks on three pools that are fetched once from ThreadPoolManager and kept in static
 * fields, or on the main thread. runOnMainThread runs the task inline when already on the main
 * thread and otherwise posts it to the application handler, so in that case it returns before the
 * task runs.
 */
package com.belviren.lanpai.utils;

import com.belviren.lanpai.base.BaseApplication;

public class ThreadUtils {

	static ThreadPoolManager.ThreadPool largePool;
	static ThreadPoolManager.ThreadPool mediumPool;
	static ThreadPoolManager.ThreadPool singlePool;

	public static void runOnLargePool(Runnable r) {
		// Caching matters because each ThreadPoolManager getter returns a new pool.
		if (largePool == null) {
			largePool = ThreadPoolManager.getInstance().getLargePool();
		}
		largePool.execute(r);
	}

	public static void runOnSinglePool(Runnable r) {
		if (singlePool == null) {
			singlePool = ThreadPoolManager.getInstance().getSinglePool();
		}
		singlePool.execute(r);
	}

	public static void runOnMediumPool(Runnable r) {
		if (mediumPool == null) {
			mediumPool = ThreadPoolManager.getInstance().getMediumPool();
		}
		mediumPool.execute(r);
	}

	public static void runOnMainThread(Runnable r) {
		if (android.os.Process.myTid() == BaseApplication.getMainThreadId()) {
			r.run();
		} else {
			BaseApplication.mHandler.post(r);
		}
	}
}
