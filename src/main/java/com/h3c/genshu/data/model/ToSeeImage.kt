package com.h3c.genshu.data.model

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.Index
import io.objectbox.annotation.IndexType
import io.objectbox.annotation.Unique

/**
 * ObjectBox entity 2 (ToSeeImage_, ToSeeImageCursor): an image kept in the database, found by the
 * "db"+md5 key that stands for it in image lists; data is the image itself.
 */
@Entity
data class ToSeeImage(@Id(assignable = true) var id: Long = 0,
                      @Unique @Index(type = IndexType.HASH) var md5: String? = null,
                      var data: String? = null)
