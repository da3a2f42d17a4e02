/*
 * Abstract RecyclerView adapter base whose createAdHolder returns an AdViewHolder; the holder
 * keeps the item view as an AdView only when it is one and leaves adView null otherwise, so
 * callers must check it.
 */
package com.sydetec.burst.cleaner.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

import com.sydetec.ad.view.AdView;
import com.sydetec.burst.cleaner.ad.AdPlacement;

public abstract class AdPlacementAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  private SparseArray<AdPlacement> adPlacements = new SparseArray<>();

  public static AdViewHolder createAdHolder(View root) {
    return new AdViewHolder(root);
  }

  public static class AdViewHolder extends RecyclerView.ViewHolder {
    AdView adView;

    public AdViewHolder(View itemView) {
      super(itemView);

      // Only keep a reference when the item view is an ad view
      if (itemView instanceof AdView) {
        adView = (AdView) itemView;
      }
    }
  }
}
