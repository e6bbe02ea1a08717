/*
 * Declares the screen callbacks a view model uses to show products, pick one, and open the search
 * or chart screen.
 */
package com.h3c.genshu.ui.look

import com.h3c.genshu.data.model.Chart
import com.h3c.genshu.data.model.Product
import com.h3c.genshu.ui.base.BaseRlNavigator

interface LookNavigator : BaseRlNavigator {
    /**
     * 显示产品列表
     */
    fun showProducts(list: List<Product>)

    fun selectProduct(item: Product)

    /**
     * 跳转到搜索界面
     */
    fun go2SearchView()

    /**
     * 跳转到折线图界面
     */
    fun go2ChartView(item: Chart)
}
