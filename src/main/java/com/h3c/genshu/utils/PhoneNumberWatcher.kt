/*
 * A TextWatcher whose onTextChanged either rewrites the field through fillContent and returns, or
 * passes the text unchanged to onNext. There are three rewrites: text longer than 13 characters is
 * cut to 13; typing that reaches length 3 or 8 gets a space appended; deleting down to length 3 or
 * 8 drops the last character too.
 */
package com.h3c.genshu.utils

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * Formats a phone number as it is typed into groups of 3, 4 and 4 digits, e.g. "123 4567 8901".
 */
class PhoneNumberWatcher(
    private val editText: EditText,
    private val onNext: (CharSequence?) -> Unit
) : TextWatcher {

    private fun fillPhoneNumber(str: String?) = editText.fillContent(str)

    override fun afterTextChanged(p0: Editable?) {
    }

    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
        charSequence?.let {
            if (!charSequence.isNullOrEmptyOrSpace()) {
                // 11 digits and two spaces
                if (charSequence.length > 13) {
                    fillPhoneNumber(charSequence.substring(0, 13))
                    return
                }
                // Deleting the space from "123 " leaves "123", length 3, which is cut to "12", so
                // the space and the digit before it go together; typing "123" instead gives "123
                // ".
                if (count == 0 && before > 0) { //回退时不输入空格
                    if (charSequence.length == 3 || charSequence.length == 8) {
                        fillPhoneNumber(charSequence.substring(0, charSequence.length - 1))
                        return
                    }
                } else {
                    if (charSequence.length == 3 || charSequence.length == 8) {
                        fillPhoneNumber("$charSequence ")
                        return
                    }
                }
            }
        }
        // setText re-enters this watcher, so rewritten text reaches onNext through that call.
        onNext(charSequence)
    }

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
    }
}
