/*
 * SchedulerProvider in utils.scheduler is the implementation shown for this interface.
 */
package com.h3c.genshu.utils.rx

import io.reactivex.Scheduler

/**
 * The schedulers view models run their requests on: io for the work, ui for the results.
 */
interface SchedulerProvider {
    fun io(): Scheduler

    fun ui(): Scheduler
}
