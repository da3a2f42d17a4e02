/*
 * Glide gets a loader from the factory, asks buildLoadData for a cache key and a Fetcher for each
 * request, and then calls loadData on that fetcher. Its cleanup and cancel calls pass straight to
 * the source. The stream the source opens is handed to Glide unread, so decoding is left to
 * whichever decoder Glide picks for InputStream data, such as the SVG decoder ImageLoader
 * registers.
 */
package com.sydetec.imageloader.glide.customsrc;

import android.support.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;

import java.io.FileNotFoundException;
import java.io.InputStream;

/**
 * Loads a CustomStreamSource by reading the stream it opens.
 */
public class CustomStreamLoader implements ModelLoader<CustomStreamSource, InputStream> {

    @Override
    public LoadData<InputStream> buildLoadData(@NonNull CustomStreamSource model, int width, int height,
                                               @NonNull Options options) {
        // Sources that share an id share a cache entry, so two sources with id "avatar-1" hit the
        // same cached image; without an id the key is the source object itself, compared by its
        // equals and hashCode.
        Object key = model.getId() != null ? model.getId() : model;
        return new LoadData<>(new ObjectKey(key), new Fetcher(model));
    }

    @Override
    public boolean handles(@NonNull CustomStreamSource model) {
        return true;
    }

    private static class Fetcher implements DataFetcher<InputStream> {
        private final CustomStreamSource source;

        Fetcher(CustomStreamSource source) {
            this.source = source;
        }

        @Override
        public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super InputStream> callback) {
            try {
                // A null stream becomes a FileNotFoundException, and an exception thrown by
                // getSource goes to the callback instead of escaping into Glide's worker.
                InputStream stream = source.getSource();
                if (stream == null) {
                    callback.onLoadFailed(new FileNotFoundException("no stream for " + source.getId()));
                } else {
                    callback.onDataReady(stream);
                }
            } catch (Exception e) {
                callback.onLoadFailed(e);
            }
        }

        @Override
        public void cleanup() {
            source.cleanup();
        }

        @Override
        public void cancel() {
            source.cancel();
        }

        @NonNull
        @Override
        public Class<InputStream> getDataClass() {
            return InputStream.class;
        }

        @NonNull
        @Override
        public DataSource getDataSource() {
            return DataSource.LOCAL;
        }
    }

    public static class Factory implements ModelLoaderFactory<CustomStreamSource, InputStream> {
        @NonNull
        @Override
        public ModelLoader<CustomStreamSource, InputStream> build(@NonNull MultiModelLoaderFactory multiFactory) {
            return new CustomStreamLoader();
        }

        @Override
        public void teardown() {
        }
    }
}
