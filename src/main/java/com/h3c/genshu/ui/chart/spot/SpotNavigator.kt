/*
 * Marker type that gives SpotFrag the shared BaseNavigator callbacks.
 */
package com.h3c.genshu.ui.chart.spot

import com.h3c.genshu.ui.base.BaseNavigator

interface SpotNavigator : BaseNavigator
