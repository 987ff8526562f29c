/*
 * Declares an empty class with no members of its own.
 */
package com.fw.tzo.activity;

class PlaceholderStub {
}
