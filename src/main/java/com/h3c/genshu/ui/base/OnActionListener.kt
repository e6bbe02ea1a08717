package com.h3c.genshu.ui.base

import com.h3c.genshu.common.Action

/**
 * Contravariant in T, so a listener for a supertype accepts subtype items.
 */
interface OnActionListener<in T> {
    /**
     * @Description: //平行view调用之间的跳转接口
     * @param action
     * @return
     */
    fun onAction(action: Action, pos: Int, item: T)
}
