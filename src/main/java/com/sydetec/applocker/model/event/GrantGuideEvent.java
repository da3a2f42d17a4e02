package com.sydetec.applocker.model.event;

/**
 * Posted when the usage access guide shows.
 */
public class GrantGuideEvent {
}
