/*
 * Lists files for the large-file screen and keeps the selection in a set separate from the list.
 * setFiles replaces the list, while toggleSelection and removeFile update the list and set and
 * notify the affected row. getSelectedSorted returns the selection with the largest file first.
 * Each row binds a LargeFileItem2 with its selected state, and every holder gets a FileDeleter
 * built on the presenter passed to the constructor.
 */
package com.sydetec.burst.cleaner.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.sydetec.burst.cleaner.R;
import com.sydetec.burst.cleaner.databinding.LargeFileItemBinding;
import com.sydetec.burst.cleaner.largefile.FileDeleter;
import com.sydetec.burst.cleaner.largefile.LargeFileContract;
import com.sydetec.burst.cleaner.largefile.LargeFileItem2;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public class LargeFileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  /**
   * setFiles stores the caller's list itself, so removeFile also removes from that same list.
   */
  private List<File> files = new ArrayList<>();
  /**
   * Selection is keyed by File equality, which compares paths, so it is kept across rebinds and
   * row reordering.
   */
  private Set<File> selectedFiles = new HashSet<>();
  private LargeFileContract.LargeFilePresenter listener;

  public LargeFileAdapter(LargeFileContract.LargeFilePresenter listener) {
    this.listener = listener;
  }

  public void setFiles(List<File> files) {
    this.files = files;
    notifyDataSetChanged();
  }

  public List<File> getFiles() {
    return this.files;
  }

  public void toggleSelection(File file) {
    final int pos = files.indexOf(file);
    if (selectedFiles.contains(file)) {
      selectedFiles.remove(file);
    } else {
      selectedFiles.add(file);
    }
    // Only the toggled row is rebound, and its bind reads the new state from selectedFiles.
    notifyItemChanged(pos);
  }

  public void removeFile(File file) {
    // The index is taken before the removal so the removed row's position can be notified.
    final int pos = files.indexOf(file);
    files.remove(file);
    selectedFiles.remove(file);
    notifyItemRemoved(pos);
  }

  public List<File> getSelectedSorted() {
    List<File> sorted = new LinkedList<>();
    sorted.addAll(selectedFiles);
    // Long.compare(f2, f1) orders by descending size: files of 10 and 30 bytes come out as 30 then
    // 10; length is read from disk on every comparison, and a missing file counts as 0 and sorts
    // last.
    Collections.sort(sorted, new Comparator<File>() {
      @Override
      public int compare(File o1, File o2) {
        return compareBySize(o1, o2);
      }

      public int compareBySize(File f1, File f2) {
        // Returns a positive value if the second file is larger than the first one
        return Long.compare(f2.length(), f1.length());
      }
    });
    return sorted;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
    final LargeFileItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
      R.layout.list_item_large_file, parent, false);
    return new LargeFileViewHolder(binding);
  }

  @Override
  public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
    final File file = files.get(position);
    ((LargeFileViewHolder) holder).bind(file, selectedFiles.contains(file));
  }

  @Override
  public int getItemCount() {
    // A null list, for example from setFiles(null), counts as zero items.
    return files == null ? 0 : files.size();
  }

  private class LargeFileViewHolder extends RecyclerView.ViewHolder {
    LargeFileItemBinding binding;

    LargeFileViewHolder(final LargeFileItemBinding binding) {
      super(binding.getRoot());

      this.binding = binding;
      binding.setHandler(new FileDeleter(listener));
    }

    void bind(File file, boolean isSelected) {
      // A recycled holder reuses its LargeFileItem2 and only swaps the file, so each holder
      // creates one item object.
      if (binding.getLargeFile() == null) {
        binding.setLargeFile(new LargeFileItem2(file));
      } else {
        binding.getLargeFile().setFile(file);
      }
      binding.getLargeFile().setSelected(isSelected);
    }
  }
}
