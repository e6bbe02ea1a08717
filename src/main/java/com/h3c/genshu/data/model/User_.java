/*
 * Describes the User entity to ObjectBox: database name, entity id 3, Java class, cursor factory,
 * id getter and six properties. MyObjectBox registers __INSTANCE, and UserCursor takes the
 * property ids for its two collect calls from here. The static block creates the properties after
 * __INSTANCE is set, because each Property refers to it. type is the only property that is not a
 * String or the long id.
 */
package com.h3c.genshu.data.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class User_ implements EntityInfo<User> {
    public static final String __DB_NAME = "User";
    public static final int __ENTITY_ID = 3;
    public static final String __ENTITY_NAME = "User";
    public static final Class<User> __ENTITY_CLASS = com.h3c.genshu.data.model.User.class;
    public static final CursorFactory<User> __CURSOR_FACTORY = new com.h3c.genshu.data.model.UserCursor.Factory();
    @Internal
    static final User_.UserIdGetter __ID_GETTER = new User_.UserIdGetter();
    /**
     * Static field initializers run in textual order before the static block. Keeping __INSTANCE
     * above the block ensures the properties are not built with null.
     */
    public static final User_ __INSTANCE = new User_();
    public static final Property<User> id;
    public static final Property<User> name;
    public static final Property<User> type;
    public static final Property<User> phone;
    public static final Property<User> email;
    public static final Property<User> pic;
    public static final Property<User>[] __ALL_PROPERTIES;
    public static final Property<User> __ID_PROPERTY;

    @Override
    public String getDbName() {
        return "User";
    }

    @Override
    public Class<User> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return "User";
    }

    @Override
    public int getEntityId() {
        // Must equal __ENTITY_ID and the id 3 that MyObjectBox declares for User.
        return 3;
    }

    @Override
    public IdGetter<User> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<User> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public Property<User>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<User> getIdProperty() {
        return __ID_PROPERTY;
    }

    static {
        // The arguments are the owner, the position in __ALL_PROPERTIES, the model property id,
        // the type and the name. Only id passes true, which marks it as the id property. Each
        // position is one below its property id, so pic is at position 5 with id 6.
        id = new Property(__INSTANCE, 0, 1, Long.TYPE, "id", true, "id");
        name = new Property(__INSTANCE, 1, 2, String.class, "name");
        // type is a primitive int, so it always has a value. This is why the model marks it
        // NOT_NULL, and UserCursor sends its id without a null check.
        type = new Property(__INSTANCE, 2, 3, Integer.TYPE, "type");
        phone = new Property(__INSTANCE, 3, 4, String.class, "phone");
        email = new Property(__INSTANCE, 4, 5, String.class, "email");
        pic = new Property(__INSTANCE, 5, 6, String.class, "pic");
        // The array order must match the positions 0 to 5 given above.
        __ALL_PROPERTIES = new Property[]{id, name, type, phone, email, pic};
        __ID_PROPERTY = id;
    }

    @Internal
    static final class UserIdGetter implements IdGetter<User> {
        @Override
        public long getId(User object) {
            return object.getId();
        }
    }
}
