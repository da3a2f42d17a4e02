/*
 * Forwards a file given to deleteFile straight to the presenter's onFileRemoved callback; it does
 * no file-system work of its own.
 */
package com.sydetec.burst.cleaner.largefile;

import java.io.File;

public class FileDeleter {
    private LargeFileContract.LargeFilePresenter presenter;

    public FileDeleter(LargeFileContract.LargeFilePresenter presenter) {
        this.presenter = presenter;
    }

    public void deleteFile(File file) {
        presenter.onFileRemoved(file);
    }
}
