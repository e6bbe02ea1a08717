/*
 * Files longer than 5,000,000 bytes are compressed through PhotoUtils to a path built from the
 * activity and file name; smaller files come back unchanged.
 */
package com.h3c.genshu.utils

import com.h3c.genshu.ui.base.BaseActivity
import java.io.File

fun <A : BaseActivity<*, *>> File.smaller(activity:A):File{
    return if (length() > 5*1000*1000){
        val input = path
        val outPut = PhotoUtils.buildUri(activity, name).path
        File(PhotoUtils.compressImage(input, outPut,100))
    }else{
        this
    }
}
