// Stands in for Matisse (com.zhihu.matisse, image picker): starts the system's image picker and gives
// back the picked files' paths.
package com.zhihu.matisse;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.zhihu.matisse.engine.impl.GlideEngine;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Opens the system's ACTION_GET_CONTENT picker, not Matisse's own gallery, so theme and image
 * engine are ignored, and a maxSelectable above one allows multiple picks without capping them.
 */
public final class Matisse {
    private static Context context;

    private final Fragment fragment;
    private String type = "image/*";
    private int maxSelectable = 1;

    private Matisse(Fragment fragment) {
        this.fragment = fragment;
    }

    public static Matisse from(Fragment fragment) {
        context = fragment.requireContext().getApplicationContext();
        return new Matisse(fragment);
    }

    public Matisse choose(Set<MimeType> mimeTypes) {
        type = mimeTypes.iterator().next().type;
        return this;
    }

    /** The system picker keeps its own theme. */
    public Matisse theme(int themeId) {
        return this;
    }

    public Matisse maxSelectable(int maxSelectable) {
        this.maxSelectable = maxSelectable;
        return this;
    }

    public Matisse imageEngine(GlideEngine engine) {
        return this;
    }

    public void forResult(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType(type).addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectable > 1);
        fragment.startActivityForResult(intent, requestCode);
    }

    /** A file:// uri gives its path; any other is copied into the cache dir. Unreadable ones are left out. */
    public static List<String> obtainPathResult(Intent data) {
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        List<String> paths = new ArrayList<>();
        for (Uri uri : uris) {
            if ("file".equals(uri.getScheme())) {
                paths.add(uri.getPath());
                continue;
            }
            // Non-file uris become cache copies named .jpg whatever their type, unlike Matisse,
            // which returns the picked files' own paths.
            File file = new File(context.getCacheDir(), "matisse_" + System.nanoTime() + ".jpg");
            try (InputStream in = context.getContentResolver().openInputStream(uri);
                 OutputStream out = new FileOutputStream(file)) {
                in.transferTo(out);
                paths.add(file.getPath());
            } catch (IOException e) {
                file.delete();
            }
        }
        return paths;
    }
}
