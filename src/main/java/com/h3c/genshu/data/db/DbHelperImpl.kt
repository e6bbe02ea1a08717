/*
 * Implements the local storage on one injected BoxStore, taking one Box per entity at
 * construction. The user and profile boxes hold at most one row each, because every write clears
 * the box and puts inside one transaction. Products go straight to put, so a matching id
 * overwrites. Images are matched on md5 before put, and single-row reads take the first row the
 * query finds.
 */
package com.h3c.genshu.data.db

import com.h3c.genshu.data.model.Product
import com.h3c.genshu.data.model.ToSeeImage
import com.h3c.genshu.data.model.ToSeeImage_
import com.h3c.genshu.data.model.User
import com.h3c.genshu.data.model.UserInfo
import io.objectbox.BoxStore
import io.objectbox.query.QueryBuilder
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DbHelperImpl @Inject constructor(private val store: BoxStore) : DbHelper {

    private val userBox = store.boxFor(User::class.java)
    private val userInfoBox = store.boxFor(UserInfo::class.java)
    private val productBox = store.boxFor(Product::class.java)
    private val imageBox = store.boxFor(ToSeeImage::class.java)

    override fun getUserId(): Long = getUser()?.id ?: 0L

    /**
     * The write methods keep this box to one row, so the first row found is the only one.
     */
    override fun getUser(): User? = userBox.query().build().findFirst()

    /**
     * Removing and putting run in one transaction, so a reader never sees no user in between.
     */
    override fun updateOrInsertUser(user: User) {
        store.runInTx {
            userBox.removeAll()
            userBox.put(user)
        }
    }

    override fun deleteUser() {
        // Clearing both boxes in one transaction means no reader sees a profile left without its
        // user.
        store.runInTx {
            userBox.removeAll()
            userInfoBox.removeAll()
        }
    }

    override fun getUserInfo(): UserInfo? = userInfoBox.query().build().findFirst()

    override fun updateOrInsertUserInfo(userInfo: UserInfo) {
        store.runInTx {
            userInfoBox.removeAll()
            userInfoBox.put(userInfo)
        }
    }

    override fun getProducts(): List<Product> = productBox.all

    override fun updateOrInsertProducts(list: List<Product>) {
        productBox.put(list)
    }

    override fun getDataByMd5(md5: String): String? = findImage(md5)?.data

    override fun updateOrInsertImages(list: List<ToSeeImage>) {
        // md5 is unique: a key already stored, in the store or earlier in the list, gives its id
        // to the new row, so put overwrites it.
        store.runInTx {
            list.forEach { image ->
                image.md5?.let { findImage(it) }?.let { image.id = it.id }
                // An image with a null md5 skips the lookup and is put with whatever id it already
                // carries.
                imageBox.put(image)
            }
        }
    }

    /**
     * This is an exact, case-sensitive match on the unique md5, so at most one row can come back.
     */
    private fun findImage(md5: String): ToSeeImage? =
        imageBox.query().equal(ToSeeImage_.md5, md5, QueryBuilder.StringOrder.CASE_SENSITIVE).build().findFirst()
}
