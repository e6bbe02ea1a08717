/*
 * Writes ToSeeImage objects to the store. Factory creates a cursor for each transaction, and getId
 * goes through ToSeeImage_'s id getter. put sends md5, data and the entity id in a single native
 * collect call, then copies the returned id back. md5 is unique in the model, so putting a second
 * object with an md5 that is already stored breaks that constraint.
 */
package com.h3c.genshu.data.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class ToSeeImageCursor extends Cursor<ToSeeImage> {
    private static final ToSeeImage_.ToSeeImageIdGetter ID_GETTER = ToSeeImage_.__ID_GETTER;


    private static final int __ID_md5 = ToSeeImage_.md5.id;
    private static final int __ID_data = ToSeeImage_.data.id;


    public ToSeeImageCursor(Transaction transaction, long cursorHandle, BoxStore boxStore) {
        super(transaction, cursorHandle, ToSeeImage_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(ToSeeImage entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(ToSeeImage entity) {
        String md5 = entity.getMd5();
        // A null md5 or data sends property id 0 in place of its real id, so collect stores
        // nothing for that slot.
        int __id2 = md5 != null ? __ID_md5 : 0;
        String data = entity.getData();
        int __id3 = data != null ? __ID_data : 0;

        // One collect call holds both strings and the entity id, so it is passed both flags. UserCursor
        // instead passes PUT_FLAG_FIRST and PUT_FLAG_COMPLETE across two calls.
        long id = collect313311(this.cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE, __id2, md5, __id3, data, 0, null, 0, null, 0, 0L, 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0D);
        // A new ToSeeImage put with id 0 receives the id the store assigned, so a repeat put
        // updates the same record instead of adding another.
        entity.setId(id);

        return id;
    }

    @Internal
    static final class Factory implements CursorFactory<ToSeeImage> {
        @Override
        public Cursor<ToSeeImage> createCursor(Transaction transaction, long cursorHandle, BoxStore boxStore) {
            return new ToSeeImageCursor(transaction, cursorHandle, boxStore);
        }
    }
}
