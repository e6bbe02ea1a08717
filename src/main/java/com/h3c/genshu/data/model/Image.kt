package com.h3c.genshu.data.model

/**
 * An uploaded image: pic is its address.
 */
data class Image(var pic: String? = null)
