package com.h3c.genshu.data.model;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

public class MyObjectBox {
    /**
     * Every EntityInfo registered here must describe an entity declared in getModel with the same
     * entity id.
     */
    public static BoxStoreBuilder builder() {
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        builder.a(Product_.__INSTANCE);
        builder.a(ToSeeImage_.__INSTANCE);
        builder.a(User_.__INSTANCE);
        builder.a(UserInfo_.__INSTANCE);
        return builder;
    }

    // Serialized model: entity and property ids with their uids, types and flags
    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // This pair repeats UserInfo's entity id and uid, the highest entity declared below, so
        // adding an entity means updating it too.
        modelBuilder.a(4, 7314906084540589292L);
        // This pair repeats the id and uid passed to ToSeeImage's md5 property further down, and
        // has to change with it.
        modelBuilder.b(1, 297158202453189458L);
        modelBuilder.c(0, 0L);

        ModelBuilder.EntityBuilder productEntityBuilder = modelBuilder.a("Product");
        // The first pair matches Product_.__ENTITY_ID; the second repeats the id and uid of pic,
        // the last property declared for Product.
        productEntityBuilder.a(1, 8658779350695223615L).b(3, 3957589801668155879L);

        productEntityBuilder.a("id", 6).a(1, 7035571473342307116L).b(133);

        productEntityBuilder.a("name", 9).a(2, 5421055315811855844L);

        productEntityBuilder.a("pic", 9).a(3, 3957589801668155879L);

        productEntityBuilder.b();

        ModelBuilder.EntityBuilder toSeeImageEntityBuilder = modelBuilder.a("ToSeeImage");
        toSeeImageEntityBuilder.a(2, 7788195412884595359L).b(3, 8884674082741574405L);

        toSeeImageEntityBuilder.a("id", 6).a(1, 3080519809848694649L).b(133);

        toSeeImageEntityBuilder.a("md5", 9).a(2, 1872765434409422280L).b(2080).b(1, 297158202453189458L);

        toSeeImageEntityBuilder.a("data", 9).a(3, 8884674082741574405L);

        toSeeImageEntityBuilder.b();

        ModelBuilder.EntityBuilder userEntityBuilder = modelBuilder.a("User");
        userEntityBuilder.a(3, 942561766942627563L).b(6, 6214391835457215579L);

        userEntityBuilder.a("id", 6).a(1, 8311172704039601665L).b(133);

        userEntityBuilder.a("name", 9).a(2, 2977287299698568284L);

        userEntityBuilder.a("type", 5).a(3, 5461606922735729484L).b(4);

        userEntityBuilder.a("phone", 9).a(4, 7320912017512207868L);

        userEntityBuilder.a("email", 9).a(5, 5830484793144219975L);

        userEntityBuilder.a("pic", 9).a(6, 6214391835457215579L);

        userEntityBuilder.b();

        ModelBuilder.EntityBuilder userInfoEntityBuilder = modelBuilder.a("UserInfo");
        userInfoEntityBuilder.a(4, 7314906084540589292L).b(8, 1927240187707215539L);

        userInfoEntityBuilder.a("id", 6).a(1, 4767290297579178700L).b(133);

        userInfoEntityBuilder.a("name", 9).a(2, 2601006556676202492L);

        // Property id 3 is unused here and in UserInfo_; keep the gap rather than renumbering the
        // rest.
        userInfoEntityBuilder.a("address", 9).a(4, 2985086184640968379L);

        userInfoEntityBuilder.a("school", 9).a(5, 3931031932198792311L);

        userInfoEntityBuilder.a("company", 9).a(6, 1159301126246556881L);

        userInfoEntityBuilder.a("website", 9).a(7, 4203923817700421010L);

        userInfoEntityBuilder.a("introduce", 9).a(8, 1927240187707215539L);

        userInfoEntityBuilder.b();

        return modelBuilder.a();
    }
}
