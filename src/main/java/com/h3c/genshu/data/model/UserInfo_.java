/*
 * Describes the UserInfo entity to ObjectBox: database name, entity id 4, Java class, cursor
 * factory, id getter and seven properties. MyObjectBox registers __INSTANCE, and UserInfoCursor
 * reads each string's property id from here. The static block builds the properties once
 * __INSTANCE exists. Their model ids skip 3, so from address onward a property's position and id
 * differ by two instead of one.
 */
package com.h3c.genshu.data.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class UserInfo_ implements EntityInfo<UserInfo> {
	public static final String __DB_NAME = "UserInfo";
	public static final int __ENTITY_ID = 4;
	public static final String __ENTITY_NAME = "UserInfo";
	public static final Class<UserInfo> __ENTITY_CLASS = com.h3c.genshu.data.model.UserInfo.class;
	public static final CursorFactory<UserInfo> __CURSOR_FACTORY = new com.h3c.genshu.data.model.UserInfoCursor.Factory();
	@Internal
	static final UserInfo_.UserInfoIdGetter __ID_GETTER = new UserInfo_.UserInfoIdGetter();
	/**
	 * Static field initializers run in textual order before the static block. __INSTANCE must stay
	 * above it, or the properties would be built with null.
	 */
	public static final UserInfo_ __INSTANCE = new UserInfo_();
	public static final Property<UserInfo> id;
	public static final Property<UserInfo> name;
	public static final Property<UserInfo> address;
	public static final Property<UserInfo> school;
	public static final Property<UserInfo> company;
	public static final Property<UserInfo> website;
	public static final Property<UserInfo> introduce;
	public static final Property<UserInfo>[] __ALL_PROPERTIES;
	public static final Property<UserInfo> __ID_PROPERTY;

	@Override
	public String getDbName() {
		return "UserInfo";
	}

	@Override
	public Class<UserInfo> getEntityClass() {
		return __ENTITY_CLASS;
	}

	@Override
	public String getEntityName() {
		return "UserInfo";
	}

	@Override
	public int getEntityId() {
		// Must equal __ENTITY_ID and the id 4 that MyObjectBox gives UserInfo. That is also the
		// highest entity id recorded there.
		return 4;
	}

	@Override
	public IdGetter<UserInfo> getIdGetter() {
		return __ID_GETTER;
	}

	@Override
	public CursorFactory<UserInfo> getCursorFactory() {
		return __CURSOR_FACTORY;
	}

	@Override
	public Property<UserInfo>[] getAllProperties() {
		return __ALL_PROPERTIES;
	}

	@Override
	public Property<UserInfo> getIdProperty() {
		return __ID_PROPERTY;
	}

	static {
		// The arguments are the owner, the position in __ALL_PROPERTIES, the model property id,
		// the type and the name. Only id passes true, marking it as the id property.
		id = new Property(__INSTANCE, 0, 1, Long.TYPE, "id", true, "id");
		name = new Property(__INSTANCE, 1, 2, String.class, "name");
		// Position 2 maps to property id 4, matching MyObjectBox, where UserInfo declares no
		// property 3. The gap continues through introduce at position 6 with id 8.
		address = new Property(__INSTANCE, 2, 4, String.class, "address");
		school = new Property(__INSTANCE, 3, 5, String.class, "school");
		company = new Property(__INSTANCE, 4, 6, String.class, "company");
		website = new Property(__INSTANCE, 5, 7, String.class, "website");
		introduce = new Property(__INSTANCE, 6, 8, String.class, "introduce");
		// The array order must follow the positions 0 to 6 given above, not the property ids.
		__ALL_PROPERTIES = new Property[]{id, name, address, school, company, website, introduce};
		__ID_PROPERTY = id;
	}

	@Internal
	static final class UserInfoIdGetter implements IdGetter<UserInfo> {
		@Override
		public long getId(UserInfo object) {
			return object.getId();
		}
	}
}
