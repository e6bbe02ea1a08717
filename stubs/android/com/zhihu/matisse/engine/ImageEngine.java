// Stands in for com.zhihu.matisse.engine.ImageEngine (zhihu Matisse), which no registry serves:
// the type of the image loader a selection takes. The system picker the stand-in opens loads its
// own thumbnails, so nothing asks an engine to load.
package com.zhihu.matisse.engine;

/**
 * This stub declares none of the library's loading methods.
 */
public interface ImageEngine {
}
