// Stands in for Mp4Composer (com.daasuu.mp4compose, GL video encoder): with no GL here it copies the
// source to the destination off the main thread, reporting progress, completion or failure.
package com.daasuu.mp4compose.composer;

import com.daasuu.mp4compose.FillMode;
import com.daasuu.mp4compose.filter.GlFilter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies the source byte for byte on a new thread instead of re-encoding, so progress is the share
 * of bytes copied; unlike the library, fillMode and filter are ignored.
 */
public class Mp4Composer {
    private final String srcPath;
    private final String destPath;
    private Listener listener;

    public Mp4Composer(String srcPath, String destPath) {
        this.srcPath = srcPath;
        this.destPath = destPath;
    }

    public Mp4Composer fillMode(FillMode fillMode) {
        return this;
    }

    public Mp4Composer filter(GlFilter filter) {
        return this;
    }

    public Mp4Composer listener(Listener listener) {
        this.listener = listener;
        return this;
    }

    public Mp4Composer start() {
        new Thread(this::compose, "Mp4Composer").start();
        return this;
    }

    private void compose() {
        double total = new File(srcPath).length();
        try (InputStream in = new FileInputStream(srcPath); OutputStream out = new FileOutputStream(destPath)) {
            byte[] buffer = new byte[64 * 1024];
            long done = 0;
            for (int n; (n = in.read(buffer)) != -1; ) {
                if (listener != null) listener.onProgress(done / total);
                out.write(buffer, 0, n);
                done += n;
            }
        } catch (IOException e) {
            if (listener != null) listener.onFailed(e);
            return;
        }
        if (listener != null) listener.onCompleted();
    }

    public interface Listener {
        void onProgress(double progress);

        void onCompleted();

        void onCanceled();

        void onFailed(Exception exception);
    }
}
