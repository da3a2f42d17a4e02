/*
 * Declares no fields or methods; instances carry nothing beyond their type.
 */
package com.sydetec.burst.cleaner.model.holder;

public class ReportHolder {

}
