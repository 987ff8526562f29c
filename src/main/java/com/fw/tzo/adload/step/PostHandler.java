package com.fw.tzo.adload.step;

public interface PostHandler<T> {
	public void process(T context);
}
