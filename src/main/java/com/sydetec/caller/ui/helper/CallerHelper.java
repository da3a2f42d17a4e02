/*
 * Declares a class with no fields or methods of its own.
 */
package com.sydetec.caller.ui.helper;

public class CallerHelper {
}
