// Stands in for com.zhihu.matisse.Matisse (zhihu Matisse), which no registry serves: from() starts a
// selection, and obtainPathResult reads the files picked in the system image picker it opens.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class Matisse {
  // Resolves picked content URIs to files; kept from the last from() call.
  private static Context appContext;
  private final Activity activity;

  private Matisse(Activity activity) {
    this.activity = activity;
  }

  public static Matisse from(Activity activity) {
    appContext = activity.getApplicationContext();
    return new Matisse(activity);
  }

  /**
   * mediaTypeExclusive is ignored here, whatever its value, unlike in the library.
   */
  public SelectionCreator choose(Set<MimeType> mimeTypes, boolean mediaTypeExclusive) {
    return new SelectionCreator(activity, mimeTypes);
  }

  /**
   * The paths of the files picked, in order. A file URI gives its own path; a content URI, which
   * has no path, is copied into the cache folder first. A URI that can't be read is left out.
   */
  public static List<String> obtainPathResult(Intent data) {
    // The library reads the paths from an extra that its own picker screen puts on the result;
    // this stub reads the URIs that the system picker returns instead.
    List<Uri> uris = new ArrayList<>();
    ClipData clip = data.getClipData();
    if (clip != null) {
      for (int i = 0; i < clip.getItemCount(); i++) {
        uris.add(clip.getItemAt(i).getUri());
      }
    } else if (data.getData() != null) {
      uris.add(data.getData());
    }
    List<String> paths = new ArrayList<>();
    for (int i = 0; i < uris.size(); i++) {
      String path = toPath(uris.get(i), i);
      if (path != null) {
        paths.add(path);
      }
    }
    return paths;
  }

  private static String toPath(Uri uri, int index) {
    if (uri == null) {
      return null;
    }
    if ("file".equals(uri.getScheme())) {
      return uri.getPath();
    }
    if (appContext == null) {
      return null;
    }
    File out = new File(appContext.getCacheDir(),
        "picked_" + System.currentTimeMillis() + "_" + index + "_" + uri.getLastPathSegment());
    try (InputStream in = appContext.getContentResolver().openInputStream(uri);
         OutputStream os = new FileOutputStream(out)) {
      if (in == null) {
        throw new IOException("no stream for " + uri);
      }
      byte[] buffer = new byte[8192];
      for (int n; (n = in.read(buffer)) > 0; ) {
        os.write(buffer, 0, n);
      }
    } catch (IOException | SecurityException e) {
      out.delete();
      return null;
    }
    return out.getPath();
  }
}
