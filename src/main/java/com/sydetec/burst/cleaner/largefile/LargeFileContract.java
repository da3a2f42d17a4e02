/*
 * Defines the two halves of the large-file screen. The presenter runs the scan, confirms and
 * performs deletion, and reacts to selection clicks. The view renders scan progress, the file
 * list, the delete button and the result, and reports the current selection.
 */
package com.sydetec.burst.cleaner.largefile;

import com.sydetec.burst.cleaner.mvp.presenter.Presenter;
import com.sydetec.burst.cleaner.mvp.view.BaseView;

import java.io.File;
import java.util.List;

public interface LargeFileContract {

    interface LargeFilePresenter extends Presenter {

        void confirmDelete();

        void onFileRemoved(File file);

        void close();
    }


    interface LargeFileView extends BaseView<LargeFilePresenter> {

        void onFileDeleted(File file);

        void setFiles(List<File> files);

        void onFileSelectionChanged(File file);

        List<File> getSelectedFiles();

        void updateDeleteButton();

        void showResult(String sizeStr);

        void showResultPage();

        void finish();

        void showInitialState();

        void updateProgress(String path);

        void startAnimation();
    }
}
