/*
 * Generic transform-and-stop contract: scanners run apply on their input list, then call accept
 * with their running item count and stop early on true.
 */
package com.sydetec.cleaner.engine.trash;

/**
 * 过滤与转换垃圾项
 */
public interface ItemFilter<T, R> {

    R apply(T input);

    boolean accept(int count);
}
