package com.sydetec.suandroidbase.model;

/**
 * Marks classes whose names and fields must survive shrinking (JSON models).
 */
public interface NoProguard {
}
