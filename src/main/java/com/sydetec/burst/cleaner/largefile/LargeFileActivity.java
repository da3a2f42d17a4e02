/*
 * Shows the large-file scan: an animation and the current scan path while scanning, then a list of
 * found files with a total size, a selection count and a delete button. The presenter built in
 * onCreate drives it through the view interface. It feeds scan paths to updateProgress and hands
 * the found files to setFiles, then showResultPage. During deletion it calls showInitialState,
 * then onFileDeleted per file, then showResult. Selection lives in the adapter, and every total
 * here is recomputed by summing File.length over the adapter's lists.
 */
package com.sydetec.burst.cleaner.largefile;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.sydetec.burst.cleaner.R;
import com.sydetec.burst.cleaner.adapter.LargeFileAdapter;
import com.sydetec.burst.cleaner.base.BaseActivity;
import com.sydetec.burst.cleaner.databinding.LargeFileBinding;
import com.sydetec.burst.cleaner.result.ResultActivity;
import com.sydetec.burst.cleaner.utils.FormatUtils;
import com.sydetec.burst.cleaner.view.animator.CustomItemAnimator;

import java.io.File;
import java.util.List;

/**
 * Big Junk Files Scan and Clean Page View
 *
 */
public class LargeFileActivity extends BaseActivity implements LargeFileContract.LargeFileView {

    /**
     * Carries the scan-path text updates and the delayed result-page launch, so the scanner's
     * callback never sets view text directly in its own thread.
     */
    private static Handler uiHandler = new Handler();
    private LargeFileContract.LargeFilePresenter presenter;
    private LargeFileBinding binding;
    private LargeFileAdapter adapter;
    private RecyclerView recyclerView;
    /**
     * Time in ms of the last accepted progress update; starting at 0 lets the first call through.
     */
    private long lastProgressTime = 0;

    public static void start(Context context) {
        Intent intent = new Intent(context, LargeFileActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_large_file);
        // The presenter must exist before setupViews because the adapter is built with it, and
        // start runs last because it plays the animation and launches the scan into views that
        // must already be set up.
        presenter = new LargeFilePresenterImpl(this);
        binding.setLargeFileHandler(presenter);

        setupViews();
        presenter.start();
    }

    private void setupViews() {
        binding.animationView.setImageAssetsFolder("Image.LargeFile");

        adapter = new LargeFileAdapter(presenter);
        recyclerView = binding.fileRecyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new CustomItemAnimator());
    }

    @Override
    public void startAnimation() {
        binding.animationView.playAnimation();
    }

    @Override
    public void showResultPage() {
        binding.scanPathText.setVisibility(View.GONE);
        binding.animationView.setVisibility(View.GONE);
        binding.headerLayout.setVisibility(View.VISIBLE);
        binding.footerLayout.setVisibility(View.VISIBLE);
        binding.fileRecyclerView.setVisibility(View.VISIBLE);
        binding.totalSizeLayout.setVisibility(View.VISIBLE);
        binding.selectedCountText.setVisibility(View.VISIBLE);
        binding.deleteButton.setEnabled(false);
        // Nothing is selected yet, so the count reads 0 and the button stays disabled until
        // updateDeleteButton runs after a selection.
        binding.selectedCountText.setText(String.format(getResources().getString(R.string.item_count_select), 0));
        
        // 计算总大小和文件数量
        long totalSize = 0;
        List<File> files = adapter.getFiles();
        for (File file : files) {
            totalSize += file.length();
        }
        String totalSizeStr = FormatUtils.formatSize(totalSize);
        // Assumes formatSize puts a single space between number and unit, so a value such as "1.5
        // GB" splits into "1.5" for one text view and "GB" for the other.
        binding.totalSizeValueText.setText(totalSizeStr.split(" ")[0]);
        binding.totalSizeUnitText.setText(totalSizeStr.split(" ")[1]);
        
        // 更新文件数量显示
        int fileCount = files.size();
        binding.itemCountText.setText(getResources().getString(R.string.large_file_item_count, fileCount));
    }

    @Override
    public void updateDeleteButton() {
        // With no selection the button is disabled and shows the plain label; otherwise the label
        // carries the summed size of the selected files.
        List<File> selectedFiles = getSelectedFiles();
        if (selectedFiles.size() == 0) {
            binding.deleteButton.setEnabled(false);
            binding.deleteButtonText.setText(R.string.large_file_delete);
        } else {
            binding.deleteButton.setEnabled(true);
            long totalSize = 0;
            for (File file : selectedFiles) {
                totalSize += file.length();
            }
            String sizeStr = FormatUtils.formatSize(totalSize);
            binding.deleteButtonText.setText(getResources().getString(R.string.large_file_delete_count, sizeStr));
        }
    }

    @Override
    public void onFileDeleted(File file) {
        binding.deletingLayout.setVisibility(View.VISIBLE);
        adapter.removeFile(file);
        
        // 计算剩余文件的总大小
        long totalSize = 0;
        // The total covers what the adapter still reports as selected after removal; a file that
        // no longer exists on disk reports length 0, so a deleted file adds nothing.
        for (File f : adapter.getSelectedSorted()) {
            totalSize += f.length();
        }
        String sizeStr = FormatUtils.formatSize(totalSize);
        binding.deletingPathText.setText(file.getPath());
        binding.deletingSizeText.setText(sizeStr);
    }

    @Override
    public void onFileSelectionChanged(File file) {
        adapter.toggleSelection(file);
        binding.selectedCountText.setText(String.format(getResources().getString(R.string.item_count_select), adapter.getSelectedSorted().size()));
    }

    @Override
    public void setFiles(List<File> files) {
        adapter.setFiles(files);
    }

    @Override
    public List<File> getSelectedFiles() {
        return adapter.getSelectedSorted();
    }

    /**
     * Switches to the deletion view. The selected total is summed before the list changes, and
     * getSelectedFiles is evaluated before setFiles, so the adapter ends up listing only the files
     * selected on the result page.
     */
    @Override
    public void showInitialState() {
        binding.fileRecyclerView.scrollToPosition(0);
        long totalSize = 0;
        List<File> selectedFiles = adapter.getSelectedSorted();
        for (File file : selectedFiles) {
            totalSize += file.length();
        }
        String sizeStr = FormatUtils.formatSize(totalSize);
        
        binding.totalSizeLayout.setVisibility(View.GONE);
        binding.totalSizeValueText.setVisibility(View.INVISIBLE);
        binding.totalSizeUnitText.setVisibility(View.INVISIBLE);
        binding.itemCountText.setVisibility(View.INVISIBLE);
        binding.deletingSizeText.setVisibility(View.VISIBLE);
        binding.selectedCountText.setVisibility(View.GONE);
        binding.deletingSizeText.setText(sizeStr);
        
        adapter.setFiles(getSelectedFiles());
    }

    @Override
    public void updateProgress(String path) {
        // Drops updates closer than 100 ms to the last accepted one; with an update accepted at
        // 1000 ms, one at 1050 is dropped and one at 1130 is shown.
        if (System.currentTimeMillis() - lastProgressTime < 100) {
            return;
        }
        lastProgressTime = System.currentTimeMillis();
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                binding.scanPathText.setText(path);
            }
        });
    }

    @Override
    public void showResult(String sizeStr) {
        // Waits 300 ms, then opens the result screen with the freed size and finishes this
        // activity so it is not left on the back stack.
        uiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ResultActivity.showLargeFileResult(LargeFileActivity.this, sizeStr);
                finish();
            }
        }, 300);
    }

    @Nullable
    @Override
    public String getLabel() {
        return "LargeFiles";
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected boolean shouldSkipBaseLayout() {
        return true;
    }
}
