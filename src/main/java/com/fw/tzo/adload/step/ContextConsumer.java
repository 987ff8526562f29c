package com.fw.tzo.adload.step;

/**
 * 发送请求前执行的处理，与PostHandler相对
 */
public interface ContextConsumer<T> {
	/**
	 * Receives the context before the request is sent.
	 */
	public void onLoad(T context);
}
