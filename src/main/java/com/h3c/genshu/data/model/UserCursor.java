package com.h3c.genshu.data.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class UserCursor extends Cursor<User> {
	private static final User_.UserIdGetter ID_GETTER = User_.__ID_GETTER;


	private static final int __ID_name = User_.name.id;
	private static final int __ID_type = User_.type.id;
	private static final int __ID_phone = User_.phone.id;
	private static final int __ID_email = User_.email.id;
	private static final int __ID_pic = User_.pic.id;


	public UserCursor(Transaction transaction, long cursorHandle, BoxStore boxStore) {
		super(transaction, cursorHandle, User_.__INSTANCE, boxStore);
	}

	@Override
	public final long getId(User entity) {
		return ID_GETTER.getId(entity);
	}

	@Override
	public final long put(User entity) {
		String name = entity.getName();
		// Strings are null-checked and sent with 0 when absent. type is an int, so it always goes
		// with its real id.
		int __id2 = name != null ? __ID_name : 0;
		String phone = entity.getPhone();
		int __id4 = phone != null ? __ID_phone : 0;
		String email = entity.getEmail();
		int __id5 = email != null ? __ID_email : 0;
		String pic = entity.getPic();
		int __id6 = pic != null ? __ID_pic : 0;

		// This is the first of two calls: 0L and PUT_FLAG_FIRST carry the four strings with no id yet. It must
		// come before the next call, which passes PUT_FLAG_COMPLETE and the entity id and returns the stored id.
		collect400000(this.cursor, 0L, PUT_FLAG_FIRST, __id2, name, __id4, phone, __id5, email, __id6, pic);
		long id = collect004000(this.cursor, entity.getId(), PUT_FLAG_COMPLETE, __ID_type, entity.getType(), 0, 0L, 0, 0L, 0, 0L);
		entity.setId(id);

		return id;
	}

	@Internal
	static final class Factory implements CursorFactory<User> {
		@Override
		public Cursor<User> createCursor(Transaction transaction, long cursorHandle, BoxStore boxStore) {
			return new UserCursor(transaction, cursorHandle, boxStore);
		}
	}
}
