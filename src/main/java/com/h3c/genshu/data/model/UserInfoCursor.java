/*
 * Writes UserInfo objects to the store. Factory creates a cursor for each transaction, and getId
 * reads the id through UserInfo_'s getter. put splits the six strings over two native collect
 * calls: name, address, school and company go first, then website and introduce go with the entity
 * id. The second call returns the stored id, which is copied back onto the object. The property
 * ids come from UserInfo_, gap included.
 */
package com.h3c.genshu.data.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class UserInfoCursor extends Cursor<UserInfo> {
	private static final UserInfo_.UserInfoIdGetter ID_GETTER = UserInfo_.__ID_GETTER;


	private static final int __ID_name = UserInfo_.name.id;
	/**
	 * This resolves to property id 4, not 3, because no UserInfo property uses id 3. Reading the
	 * id from UserInfo_ keeps the cursor in step with the model.
	 */
	private static final int __ID_address = UserInfo_.address.id;
	private static final int __ID_school = UserInfo_.school.id;
	private static final int __ID_company = UserInfo_.company.id;
	private static final int __ID_website = UserInfo_.website.id;
	private static final int __ID_introduce = UserInfo_.introduce.id;


	public UserInfoCursor(Transaction transaction, long cursorHandle, BoxStore boxStore) {
		super(transaction, cursorHandle, UserInfo_.__INSTANCE, boxStore);
	}

	@Override
	public final long getId(UserInfo entity) {
		return ID_GETTER.getId(entity);
	}

	@Override
	public final long put(UserInfo entity) {
		String name = entity.getName();
		// A null value sends property id 0 in place of its real id, so collect leaves that slot
		// out. The same check is applied to each of the six strings.
		int __id2 = name != null ? __ID_name : 0;
		String address = entity.getAddress();
		int __id3 = address != null ? __ID_address : 0;
		String school = entity.getSchool();
		int __id4 = school != null ? __ID_school : 0;
		String company = entity.getCompany();
		int __id5 = company != null ? __ID_company : 0;

		// Takes the first four strings and passes PUT_FLAG_FIRST and 0L, as UserCursor's opening call does.
		collect400000(this.cursor, 0L, PUT_FLAG_FIRST, __id2, name, __id3, address, __id4, school, __id5, company);
		String website = entity.getWebsite();
		int __id6 = website != null ? __ID_website : 0;
		String introduce = entity.getIntroduce();
		int __id7 = introduce != null ? __ID_introduce : 0;

		// Passed PUT_FLAG_COMPLETE alone, where a single-call put such as ProductCursor's passes both flags.
		// Only this call returns the id that is written back.
		long id = collect313311(this.cursor, entity.getId(), PUT_FLAG_COMPLETE, __id6, website, __id7, introduce, 0, null, 0, null, 0, 0L, 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0D);
		// A UserInfo put with id 0 is handed the id the store assigned, so a later put of the same
		// object updates that record.
		entity.setId(id);

		return id;
	}

	@Internal
	static final class Factory implements CursorFactory<UserInfo> {
		@Override
		public Cursor<UserInfo> createCursor(Transaction transaction, long cursorHandle, BoxStore boxStore) {
			return new UserInfoCursor(transaction, cursorHandle, boxStore);
		}
	}
}
