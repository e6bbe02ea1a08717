package com.h3c.genshu.utils

// Default completion callback that does nothing.
internal object RlNoOpCompleteCallback5 : () -> Unit {
    /**
     * Returns at once; it holds no state, so one shared instance serves every caller.
     */
    override fun invoke() {
    }
}
