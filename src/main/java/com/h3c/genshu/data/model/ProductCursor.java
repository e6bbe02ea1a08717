/*
 * Writes Product objects to the store. Factory creates a cursor for each transaction, and getId
 * reads the id through Product_'s id getter. put sends name, pic and the id in one native collect
 * call, then copies the stored id back onto the object. The property ids come from Product_, so
 * they stay in step with the model.
 */
package com.h3c.genshu.data.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class ProductCursor extends Cursor<Product> {
    private static final Product_.ProductIdGetter ID_GETTER = Product_.__ID_GETTER;


    private static final int __ID_name = Product_.name.id;
    private static final int __ID_pic = Product_.pic.id;


    public ProductCursor(Transaction transaction, long cursorHandle, BoxStore boxStore) {
        super(transaction, cursorHandle, Product_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(Product entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(Product entity) {
        String name = entity.getName();
        // A null string sends property id 0 instead of its real id, so collect skips that slot and
        // stores no value. For example, a null name is sent as 0 with null.
        int __id2 = name != null ? __ID_name : 0;
        String pic = entity.getPic();
        int __id3 = pic != null ? __ID_pic : 0;

        // Both strings and the id fit one collect call, so it is passed both flags. Split puts such as
        // UserCursor's pass PUT_FLAG_FIRST to the first call and PUT_FLAG_COMPLETE to the last.
        long id = collect313311(this.cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE, __id2, name, __id3, pic, 0, null, 0, null, 0, 0L, 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0D);
		// Writing the id back means a Product put with id 0 ends up holding the id the store
		// assigned, and a second put of it updates that record.
		entity.setId(id);

        return id;
    }

    @Internal
    static final class Factory implements CursorFactory<Product> {
        @Override
        public Cursor<Product> createCursor(Transaction transaction, long cursorHandle, BoxStore boxStore) {
            return new ProductCursor(transaction, cursorHandle, boxStore);
        }
    }
}
