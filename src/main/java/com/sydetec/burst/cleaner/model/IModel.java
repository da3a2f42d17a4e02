/*
 * Empty app-level base type over SUModel; CleanerShareModel derives from it.
 */
package com.sydetec.burst.cleaner.model;

import com.sydetec.suandroidbase.model.SUModel;

public class IModel extends SUModel {

}
