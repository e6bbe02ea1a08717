/*
 * Declares the app's local storage as single-row user and profile slots plus product and image
 * tables. Writes to the user and the profile replace whatever was there, while products and images
 * are upserted by id or key. Reads give null or 0 rather than failing when nothing is stored.
 */
package com.h3c.genshu.data.db;

import com.h3c.genshu.data.model.Product;
import com.h3c.genshu.data.model.ToSeeImage;
import com.h3c.genshu.data.model.User;
import com.h3c.genshu.data.model.UserInfo;

import java.util.List;

/**
 * The local ObjectBox store: the signed-in user, the product list kept for offline use and the
 * images stood in for by "db"+md5 keys in image lists.
 */
public interface DbHelper {
    /**
     * Id of the stored user, 0 when no user is stored.
     */
    long getUserId();

    /**
     * The signed-in user, null when no user is stored.
     */
    User getUser();

    /**
     * Stores the user as the only signed-in user.
     */
    void updateOrInsertUser(User user);

    /**
     * Removes the signed-in user and the profile kept for it (logout).
     */
    void deleteUser();

    /**
     * The profile kept for the signed-in user, null when none is kept.
     */
    UserInfo getUserInfo();

    /**
     * Keeps the profile as the only one.
     */
    void updateOrInsertUserInfo(UserInfo userInfo);

    /**
     * Returns every stored product in one list; the implementation gives an empty list, not null,
     * when none is stored.
     */
    List<Product> getProducts();

    /**
     * Product ids come from the server, so a product already stored is overwritten.
     */
    void updateOrInsertProducts(List<Product> list);

    /**
     * The image data stored under the key, null when none is.
     */
    String getDataByMd5(String md5);

    /**
     * An image whose key is already stored keeps its row and takes the new data.
     */
    void updateOrInsertImages(List<ToSeeImage> list);
}
