// Stands in for com.zhihu.matisse.filter.Filter (zhihu Matisse), which no registry serves: the
// type of the pick filter a selection takes. The system picker the stand-in opens has no filters,
// so nothing asks a filter.
package com.zhihu.matisse.filter;

/**
 * This stub declares none of the library's abstract methods.
 */
public abstract class Filter {
}
