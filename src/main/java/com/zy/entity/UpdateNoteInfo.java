/*
 * Holds two string values, upcounts and counts, through plain getters and setters with no checks.
 */
package com.zy.entity;

public class UpdateNoteInfo {
	String upcounts;
	String counts;

	public String getUpcounts() {
		return upcounts;
	}

	public void setUpcounts(String upcounts) {
		this.upcounts = upcounts;
	}

	public String getCounts() {
		return counts;
	}

	public void setCounts(String counts) {
		this.counts = counts;
	}
}
