/*
 * Describes the Product entity to ObjectBox: its database name, entity id 1, Java class, cursor
 * factory, id getter and one Property for each stored field. MyObjectBox registers __INSTANCE with
 * the store builder, and ProductCursor reads the property ids from here. The static block creates
 * the properties only after __INSTANCE exists, because each Property is tied to that instance.
 */
package com.h3c.genshu.data.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class Product_ implements EntityInfo<Product> {
    public static final String __DB_NAME = "Product";
    public static final int __ENTITY_ID = 1;
    public static final String __ENTITY_NAME = "Product";
    public static final Class<Product> __ENTITY_CLASS = com.h3c.genshu.data.model.Product.class;
    public static final CursorFactory<Product> __CURSOR_FACTORY = new com.h3c.genshu.data.model.ProductCursor.Factory();
    @Internal
    static final Product_.ProductIdGetter __ID_GETTER = new Product_.ProductIdGetter();
    /**
     * Static fields with initializers run in textual order before the static block below.
     * __INSTANCE is therefore already set when the properties are built with it, and moving it
     * after the block would hand them null.
     */
    public static final Product_ __INSTANCE = new Product_();
    public static final Property<Product> id;
    public static final Property<Product> name;
    public static final Property<Product> pic;
    public static final Property<Product>[] __ALL_PROPERTIES;
    public static final Property<Product> __ID_PROPERTY;

    @Override
    public String getDbName() {
        return "Product";
    }

    @Override
    public Class<Product> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return "Product";
    }

    @Override
    public int getEntityId() {
        // Must equal __ENTITY_ID and the id 1 that MyObjectBox gives Product.
        return 1;
    }

    @Override
    public IdGetter<Product> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<Product> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public Property<Product>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<Product> getIdProperty() {
        return __ID_PROPERTY;
    }

    static {
        // The arguments are the owner, the position in __ALL_PROPERTIES, the model property id,
        // the Java type and the name. Only id passes true, marking it as the id property. Each
        // position is one less than the property id, so pic is at position 2 with id 3.
        id = new Property(__INSTANCE, 0, 1, Long.TYPE, "id", true, "id");
        name = new Property(__INSTANCE, 1, 2, String.class, "name");
        pic = new Property(__INSTANCE, 2, 3, String.class, "pic");
        // Array order must follow the positions passed above, 0 to 2.
        __ALL_PROPERTIES = new Property[]{id, name, pic};
        __ID_PROPERTY = id;
    }

    @Internal
    static final class ProductIdGetter implements IdGetter<Product> {
        @Override
        public long getId(Product object) {
            return object.getId();
        }
    }
}
