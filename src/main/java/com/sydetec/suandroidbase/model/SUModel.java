package com.sydetec.suandroidbase.model;

/**
 * Base class of the app's models.
 */
public class SUModel {
}
