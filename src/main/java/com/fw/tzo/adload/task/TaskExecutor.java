package com.fw.tzo.adload.task;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 在后台线程中执行SDK的加载任务
 */
public class TaskExecutor {

	private static TaskExecutor instance = null;

	/**
	 * A cached pool makes new threads as needed, so a task never waits behind another.
	 */
	private final ExecutorService pool = Executors.newCachedThreadPool();

	/**
	 * synchronized so that two threads cannot each create a pool.
	 */
	public static synchronized TaskExecutor getInstance() {
		if (instance == null) {
			instance = new TaskExecutor();
		}
		return instance;
	}

	public void execute(Runnable task) {
		pool.execute(task);
	}
}
