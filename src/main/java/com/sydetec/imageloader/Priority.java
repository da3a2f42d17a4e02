/*
 * Maps each of four request priorities to the Glide priority of the same name; ImageLoader.display
 * puts glidePriority into the request options.
 */
package com.sydetec.imageloader;

/**
 * Load priority of a request, highest first.
 */
public enum Priority {
    IMMEDIATE(com.bumptech.glide.Priority.IMMEDIATE),
    HIGH(com.bumptech.glide.Priority.HIGH),
    NORMAL(com.bumptech.glide.Priority.NORMAL),
    LOW(com.bumptech.glide.Priority.LOW);

    final com.bumptech.glide.Priority glidePriority;

    Priority(com.bumptech.glide.Priority glidePriority) {
        this.glidePriority = glidePriority;
    }
}
