/*
 * Describes the ToSeeImage entity to ObjectBox: database name, entity id 2, Java class, cursor
 * factory, id getter and one Property for each of id, md5 and data. MyObjectBox registers
 * __INSTANCE, and ToSeeImageCursor reads the md5 and data ids from the properties here. The static
 * block fills the properties after __INSTANCE is set, because every Property refers to it. The
 * unique hash index on md5 is declared in MyObjectBox's model, not here.
 */
package com.h3c.genshu.data.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class ToSeeImage_ implements EntityInfo<ToSeeImage> {
    public static final String __DB_NAME = "ToSeeImage";
    public static final int __ENTITY_ID = 2;
    public static final String __ENTITY_NAME = "ToSeeImage";
    public static final Class<ToSeeImage> __ENTITY_CLASS = com.h3c.genshu.data.model.ToSeeImage.class;
    public static final CursorFactory<ToSeeImage> __CURSOR_FACTORY = new com.h3c.genshu.data.model.ToSeeImageCursor.Factory();
    @Internal
    static final ToSeeImage_.ToSeeImageIdGetter __ID_GETTER = new ToSeeImage_.ToSeeImageIdGetter();
    /**
     * Static field initializers run in textual order before the static block. __INSTANCE must stay
     * above the block so the properties are not built with null.
     */
    public static final ToSeeImage_ __INSTANCE = new ToSeeImage_();
    public static final Property<ToSeeImage> id;
    public static final Property<ToSeeImage> md5;
    public static final Property<ToSeeImage> data;
    public static final Property<ToSeeImage>[] __ALL_PROPERTIES;
    public static final Property<ToSeeImage> __ID_PROPERTY;

    @Override
    public String getDbName() {
        return "ToSeeImage";
    }

    @Override
    public Class<ToSeeImage> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return "ToSeeImage";
    }

    @Override
    public int getEntityId() {
        // Must equal __ENTITY_ID and the id 2 that MyObjectBox declares for ToSeeImage.
        return 2;
    }

    @Override
    public IdGetter<ToSeeImage> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<ToSeeImage> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public Property<ToSeeImage>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<ToSeeImage> getIdProperty() {
        return __ID_PROPERTY;
    }

    static {
        // The arguments are the owner, the position in __ALL_PROPERTIES, the model property id,
        // the type and the name. Only id passes true, which marks it as the id property. The
        // positions run one below the ids: md5 is at position 1 with id 2.
        id = new Property(__INSTANCE, 0, 1, Long.TYPE, "id", true, "id");
        md5 = new Property(__INSTANCE, 1, 2, String.class, "md5");
        data = new Property(__INSTANCE, 2, 3, String.class, "data");
        // The array order must match the positions 0 to 2 given above.
        __ALL_PROPERTIES = new Property[]{id, md5, data};
        __ID_PROPERTY = id;
    }

    @Internal
    static final class ToSeeImageIdGetter implements IdGetter<ToSeeImage> {
        @Override
        public long getId(ToSeeImage object) {
            return object.getId();
        }
    }
}
