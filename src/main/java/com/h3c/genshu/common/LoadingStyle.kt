/*
 * Names the options a request picks from to show its progress.
 */
package com.h3c.genshu.common

/**
 * How a request shows that it runs: not at all, by the pull-to-refresh indicator (SRL) or by the
 * progress dialog (PD).
 */
enum class LoadingStyle {
    NONE, SRL_STYLE, PD_STYLE
}
