package com.h3c.genshu.data.model

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/**
 * ObjectBox entity 4 (UserInfo_, UserInfoCursor) and the profile fetchUserInfo answers; id is the
 * user's id.
 */
@Entity
data class UserInfo(@Id(assignable = true) var id: Long = 0,
                    var name: String? = null,
                    var address: String? = null,
                    var school: String? = null,
                    var company: String? = null,
                    var website: String? = null,
                    var introduce: String? = null)
