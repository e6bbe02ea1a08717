/*
 * Builds the ObjectBox schema for four entities and a store builder around it. builder passes the
 * model bytes from getModel to BoxStoreBuilder. It then registers the info object of each entity:
 * Product_, ToSeeImage_, User_ and UserInfo_. Their entity ids and property ids must equal the
 * ones declared here. getModel declares each entity with its id and uid, its highest property id,
 * and each property's type, flags and index.
 */
package com.h3c.genshu.data.model;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;
import io.objectbox.model.PropertyFlags;
import io.objectbox.model.PropertyType;

public class MyObjectBox {
    /**
     * Returns the builder without building it, so no store is opened here. The caller configures
     * the builder and builds the store.
     */
    public static BoxStoreBuilder builder() {
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        builder.entity(Product_.__INSTANCE);
        builder.entity(ToSeeImage_.__INSTANCE);
        builder.entity(User_.__INSTANCE);
        builder.entity(UserInfo_.__INSTANCE);
        return builder;
    }

    // Serialized model: entity and property ids with their uids, types and flags
    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // The last ids record the highest entity, index and relation ids in use. Entity 4 is
        // UserInfo, with the same uid as below, index 1 is the md5 index, and no relation is
        // declared. A new entity, index or relation must take the next id, and these calls must be
        // raised to match it.
        modelBuilder.lastEntityId(4, 7314906084540589292L);
        modelBuilder.lastIndexId(1, 297158202453189458L);
        modelBuilder.lastRelationId(0, 0L);

        ModelBuilder.EntityBuilder productEntityBuilder = modelBuilder.entity("Product");
        // lastPropertyId repeats the id and uid of the entity's highest property, here pic with id
        // 3.
        productEntityBuilder.id(1, 8658779350695223615L).lastPropertyId(3, 3957589801668155879L);

        // ObjectBox refuses NOT_NULL on an id property.
        productEntityBuilder.property("id", PropertyType.Long).id(1, 7035571473342307116L).flags(PropertyFlags.ID | PropertyFlags.ID_SELF_ASSIGNABLE);

        productEntityBuilder.property("name", PropertyType.String).id(2, 5421055315811855844L);

        productEntityBuilder.property("pic", PropertyType.String).id(3, 3957589801668155879L);

        productEntityBuilder.entityDone();

        ModelBuilder.EntityBuilder toSeeImageEntityBuilder = modelBuilder.entity("ToSeeImage");
        toSeeImageEntityBuilder.id(2, 7788195412884595359L).lastPropertyId(3, 8884674082741574405L);

        toSeeImageEntityBuilder.property("id", PropertyType.Long).id(1, 3080519809848694649L).flags(PropertyFlags.ID | PropertyFlags.ID_SELF_ASSIGNABLE);

        // md5 gets hash index 1 and the UNIQUE flag, so two ToSeeImage objects cannot be stored
        // with the same md5 value.
        toSeeImageEntityBuilder.property("md5", PropertyType.String).id(2, 1872765434409422280L).flags(PropertyFlags.INDEX_HASH | PropertyFlags.UNIQUE).indexId(1, 297158202453189458L);

        toSeeImageEntityBuilder.property("data", PropertyType.String).id(3, 8884674082741574405L);

        toSeeImageEntityBuilder.entityDone();

        ModelBuilder.EntityBuilder userEntityBuilder = modelBuilder.entity("User");
        userEntityBuilder.id(3, 942561766942627563L).lastPropertyId(6, 6214391835457215579L);

        userEntityBuilder.property("id", PropertyType.Long).id(1, 8311172704039601665L).flags(PropertyFlags.ID | PropertyFlags.ID_SELF_ASSIGNABLE);

        userEntityBuilder.property("name", PropertyType.String).id(2, 2977287299698568284L);

        // type is the only property outside the ids that is marked NOT_NULL. This matches User_,
        // which declares it as a primitive int.
        userEntityBuilder.property("type", PropertyType.Int).id(3, 5461606922735729484L).flags(PropertyFlags.NOT_NULL);

        userEntityBuilder.property("phone", PropertyType.String).id(4, 7320912017512207868L);

        userEntityBuilder.property("email", PropertyType.String).id(5, 5830484793144219975L);

        userEntityBuilder.property("pic", PropertyType.String).id(6, 6214391835457215579L);

        userEntityBuilder.entityDone();

        ModelBuilder.EntityBuilder userInfoEntityBuilder = modelBuilder.entity("UserInfo");
        // lastPropertyId is 8 even though only seven properties follow, because no UserInfo
        // property uses id 3. address starts at id 4, and UserInfo_ must keep the same gap.
        userInfoEntityBuilder.id(4, 7314906084540589292L).lastPropertyId(8, 1927240187707215539L);

        userInfoEntityBuilder.property("id", PropertyType.Long).id(1, 4767290297579178700L).flags(PropertyFlags.ID | PropertyFlags.ID_SELF_ASSIGNABLE);

        userInfoEntityBuilder.property("name", PropertyType.String).id(2, 2601006556676202492L);

        userInfoEntityBuilder.property("address", PropertyType.String).id(4, 2985086184640968379L);

        userInfoEntityBuilder.property("school", PropertyType.String).id(5, 3931031932198792311L);

        userInfoEntityBuilder.property("company", PropertyType.String).id(6, 1159301126246556881L);

        userInfoEntityBuilder.property("website", PropertyType.String).id(7, 4203923817700421010L);

        userInfoEntityBuilder.property("introduce", PropertyType.String).id(8, 1927240187707215539L);

        userInfoEntityBuilder.entityDone();

        // The declared model is serialized into the byte array that builder hands to
        // BoxStoreBuilder.
        return modelBuilder.build();
    }
}
