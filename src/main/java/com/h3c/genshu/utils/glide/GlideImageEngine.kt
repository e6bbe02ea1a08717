package com.h3c.genshu.utils.glide

import com.zhihu.matisse.engine.ImageEngine

/**
 * The image loader handed to the picker. The picker stand-in (stubs/android) shows the system
 * picker, which loads its own thumbnails, so it asks this engine for nothing.
 */
class GlideImageEngine : ImageEngine
