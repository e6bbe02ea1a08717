/*
 * Names the reasons a list page may be loaded for.
 */
package com.h3c.genshu.common

/**
 * Why a page of a list is loaded: the first load of the screen, a pull to refresh or a load of
 * the next page.
 */
enum class PageMode {
    FIRST_IN_MODE, REFRESH_MODE, LOAD_MORE_MODE
}
