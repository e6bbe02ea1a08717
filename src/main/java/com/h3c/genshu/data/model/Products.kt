/*
 * Holds a product list; the list stays null when absent.
 */
package com.h3c.genshu.data.model

data class Products(var list: List<Product>? = null)
