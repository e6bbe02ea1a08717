/*
 * Formats typing in an EditText as groups of four characters split by dashes, up to 14 characters
 * such as abcd-efgh-ijkl. Each rewrite goes through fillContent and returns early. The setText in
 * fillContent fires this watcher again, so onNext only sees text that needed no change.
 */
package com.h3c.genshu.utils

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.vdurmont.emoji.EmojiManager

class MacAddrWatcher(
    private val editText: EditText,
    private val onNext: (CharSequence?) -> Unit
) : TextWatcher {

    private fun fillMacAddr(str: String?) = editText.fillContent(str)


    override fun afterTextChanged(p0: Editable?) {
    }

    /**
     * start表示光标的起始位置
     * count表示从起始位置到结束位置之间有多少个字符
     */
    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
        charSequence?.let {
            if (!charSequence.isNullOrEmptyOrSpace()) {
                // Only the text from the change position onward is checked; an emoji there cuts
                // the field back to the text before it.
                if (EmojiManager.containsEmoji(charSequence.substring(start, charSequence.length))) {
                    //如果输入的是Emoji，那么去除这个字符
                    fillMacAddr(charSequence.substring(0, start))
                    return
                }
                // Fourteen characters is the full three-group form, so anything longer is cut to
                // it.
                if (charSequence.length > 14) {
                    fillMacAddr(charSequence.substring(0, 14))
                    return
                }
                // Backspacing to length 4 or 9 also removes the character before the dash:
                // deleting the dash from abcd- leaves abcd, which is trimmed to abc.
                if (count == 0 && before > 0) { //回退时不输入中划线
                    if (charSequence.length == 4 || charSequence.length == 9) {
                        fillMacAddr(charSequence.substring(0, charSequence.length - 1))
                        return
                    }
                } else {
                    // Typing the fourth or ninth character appends the dash, so abcd becomes
                    // abcd-.
                    if (charSequence.length == 4 || charSequence.length == 9) {
                        fillMacAddr("${charSequence}-")
                        return
                    }
                }
            }
        }


        onNext(charSequence)

    }

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
    }
}
