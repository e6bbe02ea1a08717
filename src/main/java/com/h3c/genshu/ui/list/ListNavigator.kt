/*
 * List screen navigator contract, adding nothing to BaseRlNavigator.
 */
package com.h3c.genshu.ui.list

import com.h3c.genshu.ui.base.BaseRlNavigator

interface ListNavigator : BaseRlNavigator
