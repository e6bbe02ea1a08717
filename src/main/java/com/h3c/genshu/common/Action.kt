/*
 * Lists four chart actions; SelectItem pairs each one with its dialog text.
 */
package com.h3c.genshu.common

/**
 * What the user can do with a chart from its more menu.
 */
enum class Action {
    SHARE, GRADE, FAVOR, COLLECT
}
