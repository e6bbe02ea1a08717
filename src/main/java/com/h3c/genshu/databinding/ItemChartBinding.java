/*
 * Gives typed access to the four views of the item_chart layout and holds the ChartVM they
 * present. The factory methods inflate R.layout.item_chart or bind an existing root through
 * ViewDataBinding. The short overloads forward DataBindingUtil.getDefaultComponent() to the
 * deprecated ones. The returned subclass receives the views through the constructor and implements
 * setChartVm, the only writer of mChartVm; getChartVm reads it back.
 */
package com.h3c.genshu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.h3c.genshu.R;
import com.h3c.genshu.data.model.ChartVM;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

/**
 * Binding for R.layout.item_chart. It holds name, value and tag texts, a SimpleRatingBar, and a
 * bindable ChartVM.
 */
public abstract class ItemChartBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView valueText;

  /**
   * A SimpleRatingBar from the external rating bar library, unlike the three AppCompat text views.
   */
  @NonNull
  public final SimpleRatingBar ratingBar;

  @NonNull
  public final AppCompatTextView tagText;

  @Bindable
  protected ChartVM mChartVm;

  /**
   * Arguments are assigned by position. nameText, valueText and tagText share a type, so a swapped
   * order still compiles.
   */
  protected ItemChartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView nameText, AppCompatTextView valueText, SimpleRatingBar ratingBar,
      AppCompatTextView tagText) {
    // ViewDataBinding must be initialised first. After that the four final view fields are set
    // once and never change.
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
    this.valueText = valueText;
    this.ratingBar = ratingBar;
    this.tagText = tagText;
  }

  @Nullable
  public ChartVM getChartVm() {
    return mChartVm;
  }

  /**
   * Accepts null. How the model reaches the four views is up to the subclass.
   */
  public abstract void setChartVm(@Nullable ChartVM chartVm);

  @NonNull
  public static ItemChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot false lets a list adapter attach the row itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    // Both inflate paths end in inflateInternal with R.layout.item_chart, and attachToRoot decides
    // whether the row is added to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_chart, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Same result as the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_chart, null, false, bindingComponent);
  }

  public static ItemChartBinding bind(@NonNull View view) {
    // Uses the default component, which may be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChartBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view must be the root of a layout inflated from R.layout.item_chart.
    return (ItemChartBinding)bind(bindingComponent, view, R.layout.item_chart);
  }
}
