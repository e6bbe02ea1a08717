/*
 * Reuses the Umeng social SDK's WeChat callback activity without adding any behaviour.
 */
package com.h3c.genshu.wxapi

import com.umeng.socialize.weixin.view.WXCallbackActivity

class WXEntryActivity : WXCallbackActivity()
