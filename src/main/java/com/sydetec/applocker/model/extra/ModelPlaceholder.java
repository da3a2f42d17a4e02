/*
 * Declares an empty class with no fields or methods.
 */
package com.sydetec.applocker.model.extra;

public class ModelPlaceholder {
}
