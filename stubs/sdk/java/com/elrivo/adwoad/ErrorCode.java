// Stand-in: part of a plain stand-in for the Adwo ad SDK (an ad service that no registry serves);
// an error code with its text.
package com.elrivo.adwoad;

public class ErrorCode {
	private final int errorCode;
	private final String errorString;

	public ErrorCode(int errorCode, String errorString) {
		this.errorCode = errorCode;
		this.errorString = errorString;
	}

}
