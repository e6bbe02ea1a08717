/*
 * List helpers used by paging screens: null-safe emptiness checks, merging a loaded page into the
 * ObservableArrayList that backs the UI, and mapping image entries to and from database keys.
 * updateChartList replaces changed charts in place by id, then prepends or appends only the unseen
 * ones according to the page mode. convert stores inline entries in the database under a
 * "db"-prefixed md5 key, and toImageUrls looks those keys back up.
 */
package com.h3c.genshu.utils

import androidx.databinding.ObservableArrayList
import com.h3c.genshu.common.Action
import com.h3c.genshu.common.PageMode
import com.h3c.genshu.data.db.DbHelper
import com.h3c.genshu.data.model.Chart
import com.h3c.genshu.data.model.SelectItem
import com.h3c.genshu.data.model.ToSeeImage
import com.h3c.genshu.ui.base.BaseRlNavigator

/**
 * A null list counts as empty.
 */
fun <T> List<T>?.isListEmpty() = this?.isEmpty() ?: true

fun <T> List<T>?.emptyHandle(
    yes: () -> Unit = {},
    no: () -> Unit = {}
) {
    if (isListEmpty()) yes() else no()
}

fun <T> List<T>.addAll(mode: PageMode, obList: ObservableArrayList<T>) {
    if (!isListEmpty()) {
        when (mode) {
            // Refresh inserts the new items at the head and load-more at the tail. Any other mode
            // adds nothing, and an empty list adds nothing either.
            PageMode.REFRESH_MODE -> obList.addAll(0, this)
            PageMode.LOAD_MORE_MODE -> obList.addAll(this)
            else -> Unit
        }
    }
}

fun <N : BaseRlNavigator> List<Chart>.updateChartList(
    navigator: N,
    mode: PageMode,
    obList: ObservableArrayList<Chart>
) {
    // When nothing is shown yet, the whole incoming list is taken as is.
    if (obList.isListEmpty()) {
        obList.setList(this)
        return
    }
    val tempIds = obList.map { it.id }
    var tempList = mapNotNull {
        if (tempIds.contains(it.id)) it else null
    }
    val tempListIds = tempList.map { it.id }
    obList.forEach {
        // A chart whose id is already shown but whose content differs (by equals) is swapped in at
        // the same index. For example, shown [1, 2] with incoming [2', 3] becomes [1, 2'] before 3
        // is added.
        if (tempListIds.contains(it.id) && !tempList.contains(it)) {
            obList[obList.indexOf(it)] = tempList[tempListIds.indexOf(it.id)]
        }
    }
    tempList = mapNotNull {
        // This second pass keeps only ids not shown yet, so a known chart is never added twice.
        if (!tempIds.contains(it.id)) it else null
    }
    tempList.addAll(mode, obList)
    if (mode == PageMode.REFRESH_MODE) {
        navigator.stopRefreshOrLoadMore()
    }
}

fun List<String>.convert(dbHelper: DbHelper): List<String> {
    val imageEntities = arrayListOf<ToSeeImage>()
    val pathList = arrayListOf<String>()
    var hasImageFromClipboard = false
    forEach {
        it.run {
            // Entries starting with "data" are replaced by "db" plus their md5 and queued for
            // storage. Other entries pass through unchanged, and the output keeps the input order.
            val path = if (startWithContent("data")) {
                if (!hasImageFromClipboard) hasImageFromClipboard = true
                ("db" + it.md5()).also { key ->
                    imageEntities.add(ToSeeImage(md5 = key, data = it))
                }
            } else this
            pathList.add(path)
        }
    }
    // The database is written only if at least one entry was converted.
    if (hasImageFromClipboard) dbHelper.updateOrInsertImages(imageEntities)
    return pathList
}

/**
 * The inverse of convert: each "db"+md5 key becomes the image stored under it.
 */
fun List<String>.toImageUrls(dbHelper: DbHelper): List<String> = mapTo(arrayListOf()) {
    // A key missing from the database stays as the key itself.
    if (it.startWithContent("db")) dbHelper.getDataByMd5(it) ?: it else it
}

fun List<String>.appendHttps(): List<String> {
    return mutableListOf<String>().apply {
        this@appendHttps.forEach { add(it.appendHttps()) }
    }
}

fun getMoreList() = listOf(
    SelectItem(Action.SHARE, "分享"),
    SelectItem(Action.GRADE, "评分"),
    SelectItem(Action.FAVOR, "点赞"),
    SelectItem(Action.COLLECT, "收藏")
)

/**
 * Items are joined with commas and no spaces, so ["a", "b"] gives "a,b".
 */
fun List<String>.concat() = if (isListEmpty()) "" else buildString {
    this@concat.forEachIndexed { index, s ->
        if (index > 0) append(',')
        append(s)
    }
}
