/*
 * A TextWatcher that acts only in onTextChanged: when the text from the change's start to the end
 * holds an emoji, it resets the field and returns; otherwise it passes the text to onNext.
 */
package com.h3c.genshu.utils

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.vdurmont.emoji.EmojiManager

/**
 * Strips emoji as they are typed: the text is cut back to where the emoji was entered.
 */
class EmojiFilterWatcher(
    private val editText: EditText,
    private val onNext: (CharSequence?) -> Unit
) : TextWatcher {

    override fun afterTextChanged(p0: Editable?) {
    }

    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
        // The tail is checked up to the end, not just the inserted part: pasting "c" plus an emoji
        // at start 2 into "ab" resets the field to "ab".
        if (!charSequence.isNullOrEmptyOrSpace()
            && EmojiManager.containsEmoji(charSequence!!.substring(start, charSequence.length))
        ) {
            // setText re-enters this watcher, so the cut text reaches onNext through that call.
            editText.fillContent(charSequence.substring(0, start))
            return
        }
        onNext(charSequence)
    }

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
    }
}
