// Stand-in for com.gerenvip.filescaner (file scanner library, not served): media kind of a path by its extension.
package com.gerenvip.filescaner;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public class MediaTypeHelper {

    private static final MediaTypeHelper INSTANCE = new MediaTypeHelper();

    private final Set<String> audio = new HashSet<>(Arrays.asList("mp3", "wav", "ogg", "m4a", "aac", "flac", "amr", "wma", "mid", "midi"));
    private final Set<String> video = new HashSet<>(Arrays.asList("mp4", "mkv", "avi", "3gp", "mov", "wmv", "flv", "webm", "rmvb", "rm", "mpg", "mpeg", "ts"));
    private final Set<String> image = new HashSet<>(Arrays.asList("jpg", "jpeg", "png", "gif", "bmp", "webp", "heic"));

    public static MediaTypeHelper getInstance() {
        return INSTANCE;
    }

    public boolean isAudio(String path) {
        return audio.contains(extension(path));
    }

    public boolean isVideo(String path) {
        return video.contains(extension(path));
    }

    public boolean isImage(String path) {
        return image.contains(extension(path));
    }

    private static String extension(String path) {
        int dot = path == null ? -1 : path.lastIndexOf('.');
        return dot < 0 || dot < path.lastIndexOf('/') ? "" : path.substring(dot + 1).toLowerCase(Locale.ENGLISH);
    }
}
