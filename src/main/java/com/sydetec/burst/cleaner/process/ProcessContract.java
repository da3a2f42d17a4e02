/*
 * Declares the two sides of the memory scan-and-clean screen. ProcessView lists the display calls
 * a presenter makes: memory and usage figures, health level, progress, and process rows that are
 * added, updated or removed. ProcessPresenter adds exit, clean and summary calls to the base
 * Presenter, and ProcessMemoryPresenter drives a ProcessView through them.
 */
package com.sydetec.burst.cleaner.process;

import com.sydetec.burst.cleaner.model.HEALTH_LEVEL;
import com.sydetec.burst.cleaner.mvp.presenter.Presenter;
import com.sydetec.burst.cleaner.mvp.view.BaseView;
import com.sydetec.cleaner.engine.process.AppCacheInfo;

/**
 * Contract of process clean view
 */
public interface ProcessContract {

    /**
     * Contract for memory scanning and clean view
     */
    interface ProcessView extends BaseView<ProcessPresenter> {
        void setMemoryUsage(String used, String unit);

        void setProgressPercent(int percent);

        void setHealthLevel(HEALTH_LEVEL level);

        void setStepProgress(int percent);

        void addProcess(AppCacheInfo process);

        void finish();

        void removeProcess(AppCacheInfo process);

        void showPackageName(String packageName);

        void setProcessCount(int size);

        void showLoading();

        void hideLoading();

        void setUsagePercent(int percent);

        void setTotalMemory(String text);

        void setCleaning(boolean cleaning);

        void showTotalMemory(String size, String unit);

        void updateProcess(AppCacheInfo process);
    }

    /**
     * Presenter to deliver model to view
     */
    interface ProcessPresenter extends Presenter {

        void onExit();

        /**
         * Meant to follow a finished scan, since it replays the processes that the scan collected.
         */
        void startClean();

        String getSummary();
    }
}
