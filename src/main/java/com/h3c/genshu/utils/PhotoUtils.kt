/*
 * Stateless helpers for image files: one names a cache file as a Uri, and the other shrinks and
 * re-encodes an image on disk.
 */
package com.h3c.genshu.utils

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import java.io.File
import java.io.FileOutputStream

object PhotoUtils {
    /**
     * The longer side a compressed image is scaled down to, at most.
     */
    private const val MAX_SIDE = 1920

    /**
     * A file of the given name in the app's cache folder.
     */
    fun buildUri(activity: Activity, name: String): Uri =
        Uri.fromFile(File(activity.externalCacheDir ?: activity.cacheDir, name))

    /**
     * Writes the image at srcPath as a JPEG of the given quality (0-100) to outPath, halving its
     * size until the longer side is at most MAX_SIDE, and returns the path written.
     */
    fun compressImage(srcPath: String, outPath: String?, quality: Int): String {
        // Without outPath, the JPEG goes next to the source, so "/x/a.png" becomes "/x/a.png.jpg".
        val out = outPath ?: "$srcPath.jpg"
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(srcPath, bounds)
        var sampleSize = 1
        // For a 4000x3000 image, 4000/1 and 4000/2 exceed 1920 but 4000/4 = 1000 does not, so the
        // image decodes at a quarter size, 1000x750.
        while (maxOf(bounds.outWidth, bounds.outHeight) / sampleSize > MAX_SIDE) sampleSize *= 2
        val bitmap = BitmapFactory.decodeFile(srcPath, BitmapFactory.Options().apply { inSampleSize = sampleSize })
            ?: return srcPath
        FileOutputStream(out).use { bitmap.compress(Bitmap.CompressFormat.JPEG, quality, it) }
        bitmap.recycle()
        return out
    }
}
