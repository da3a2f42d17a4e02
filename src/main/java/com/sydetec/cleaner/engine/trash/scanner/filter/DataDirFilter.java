package com.sydetec.cleaner.engine.trash.scanner.filter;

import com.sydetec.cleaner.engine.trash.ItemFilter;

import java.io.File;

/**
 * Filter of the Android/data folders AppExternalCacheScanner goes through.
 */
public interface DataDirFilter extends ItemFilter<File[], File[]> {
}
