package com.h3c.genshu.ui.base

import androidx.annotation.StringRes

/**
 * @Description: //接口作为消息传递使用
 */

interface BaseNavigator {
    /**
     * @Description: //显示或隐藏loading进度
     * @Param: isLoading
     * @Return:
     */
    fun showLoading(isLoading: Boolean): Unit?

    /**
     * @Description: //Toast提示
     * @Param: msg
     * @Return:
     */
    fun showMsg(msg: String?): Unit?

    /**
     * @Description: //Toast提示
     * @Param: msgResId
     * @Return:
     */
    fun showMsg(@StringRes msgResId: Int): Unit?

    /**
     * @Description: //显示错误
     * @Param: t
     * @Return:
     */
    fun showError(t: Throwable): Unit?

    /**
     * @Description: //跳转登录界面
     * @Param:
     * @Return:
     */
    fun go2LoginView(invalidToken: Boolean = false) {}

    /**
     * @Description: //返回上一界面
     * @Param:
     * @Return:
     */
    fun back2LastView() {}
}
