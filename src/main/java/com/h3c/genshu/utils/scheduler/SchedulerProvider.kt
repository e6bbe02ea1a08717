/*
 * It has the same simple name as its interface, so the interface is written with its full package;
 * both methods return RxJava's shared schedulers.
 */
package com.h3c.genshu.utils.scheduler

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The app's schedulers: RxJava's io pool for work and Android's main thread for results.
 */
class SchedulerProvider : com.h3c.genshu.utils.rx.SchedulerProvider {
    override fun io(): Scheduler = Schedulers.io()

    override fun ui(): Scheduler = AndroidSchedulers.mainThread()
}
