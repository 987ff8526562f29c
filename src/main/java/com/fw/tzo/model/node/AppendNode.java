package com.fw.tzo.model.node;

/**
 * An opaque payload the server hands out and gets back with the next request.
 */
public class AppendNode {
	private Object data;

	public Object getData() {
		return data;
	}

	public void setData(Object data) {
		this.data = data;
	}
}
