/*
 * An empty class with no fields, constructors or methods of its own.
 */
package com.fw.tzo.activity;

class ListPlaceholder {
}
