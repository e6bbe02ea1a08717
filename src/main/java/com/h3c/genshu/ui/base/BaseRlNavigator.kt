package com.h3c.genshu.ui.base

/**
 * @Description: //接口作为消息传递使用
 */

interface BaseRlNavigator : BaseNavigator {
    /**
     * @Description: //刷新或加载更多
     * @Param:
     * @Return:
     */
    fun startRefreshOrLoadMore()

    /**
     * @Description: //结束刷新
     * @Param:
     * @Return:
     */
    fun stopRefreshOrLoadMore()

    /**
     * @Description: //展示无内容
     * @Param: visible
     * @Return:
     */
    fun showNoData(visible: Boolean){}

    /**
     * @Description://回到顶部
     * @Param:
     * @Return:
     */
    fun smoothScrollToHeader() {}

    /**
     * @Description: //设置刷新或者加载更多是否可用
     * @param refreshEnabled 刷新
     * @param loadMoreEnabled  加载更多
     * @return
     */

    fun setRefreshOrLoadMoreEnabled(refreshEnabled: Boolean = true,
                                    loadMoreEnabled: Boolean = true){}
}
