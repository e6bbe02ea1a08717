/*
 * Navigator interface for the wv screen; it adds no members to BaseNavigator.
 */
package com.h3c.genshu.ui.wv

import com.h3c.genshu.ui.base.BaseNavigator

interface WvNavigator : BaseNavigator
