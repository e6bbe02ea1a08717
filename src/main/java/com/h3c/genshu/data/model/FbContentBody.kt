package com.h3c.genshu.data.model

/**
 * images: the uploaded images' addresses joined with ','.
 */
data class FbContentBody(val userId: Long, val content: String, val images: String?)
