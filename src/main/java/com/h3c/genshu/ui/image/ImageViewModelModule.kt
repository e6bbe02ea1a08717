/*
 * Dagger module giving ImageViewModel its DbHelper and SchedulerProvider; ImageViewModelFactory
 * calls provideImageViewModel for every request.
 */
package com.h3c.genshu.ui.image

import com.h3c.genshu.data.db.DbHelper
import com.h3c.genshu.utils.rx.SchedulerProvider
import dagger.Module
import dagger.Provides

@Module
class ImageViewModelModule {

  /**
   * Unscoped, so every injection builds a new ImageViewModel.
   */
  @Provides
  fun provideImageViewModel(dbHelper: DbHelper, schedulerProvider: SchedulerProvider) =
      ImageViewModel(dbHelper, schedulerProvider)

}
