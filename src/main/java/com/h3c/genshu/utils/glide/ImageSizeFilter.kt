package com.h3c.genshu.utils.glide

import com.zhihu.matisse.filter.Filter

/**
 * The picker's limits for an image: at least minWidth x minHeight pixels and at most maxSizeBytes.
 * The picker stand-in (stubs/android) shows the system picker, which takes no filters.
 */
class ImageSizeFilter(val minWidth: Int, val minHeight: Int, val maxSizeBytes: Int) : Filter()
