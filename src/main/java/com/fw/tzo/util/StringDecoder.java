package com.fw.tzo.util;

/**
 * Stand-in for the decoder of the strings that Keys hides: it does not decode and returns what it
 * is given, so the hidden values stay hidden.
 */
public class StringDecoder {

	public static String decode(String hidden) {
		// Returns its input unchanged.
		return hidden;
	}
}
