package com.sydetec.cleaner.engine.trash.scanner.filter;

import com.sydetec.cleaner.engine.trash.ItemFilter;

/**
 * Path filter of LargeFileScanner: apply(path) is true for folders and files to scan.
 */
public interface LargeFileFilter extends ItemFilter<String, Boolean> {
}
