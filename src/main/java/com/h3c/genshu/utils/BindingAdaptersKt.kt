/*
 * Data binding adapters that load images into image views, either by drawable id or by URL through
 * Glide, and refill a RecyclerView's adapter from a bound list. Every URL adapter uses the
 * place_holder drawable both while loading and on failure. The ImageView and AppCompatImageView
 * overloads share attribute names, and data binding picks the more specific receiver type.
 */
@file:JvmName("BindingAdaptersKt")

package com.h3c.genshu.utils

import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.h3c.genshu.R
import com.h3c.genshu.ui.base.BaseRvAdapter

@BindingAdapter("imageId")
fun ImageView.setImageId(@DrawableRes imgId: Int) {
    setImageResource(imgId)
}

@BindingAdapter("imageUrl")
fun ImageView.setImageUrl(url: String?) {
    // Loading through the application context ties the request to the application's lifecycle
    // rather than the hosting screen's, unlike the ccImageUrl and ciImageUrl adapters, which use
    // the view's own context.
    Glide.with(context.applicationContext).load(url).apply(RequestOptions().placeholder(R.drawable.place_holder).error(R.drawable.place_holder)).into(this)
}

@BindingAdapter("imageId")
fun AppCompatImageView.setImageId(@DrawableRes imageId: Int) {
    setImageResource(imageId)
}

@BindingAdapter("imageUrl")
fun AppCompatImageView.setImageUrl(url: String?) {
    Glide.with(context.applicationContext).load(url).apply(RequestOptions().placeholder(R.drawable.place_holder).error(R.drawable.place_holder)).into(this)
}

@BindingAdapter("ccImageUrl")
fun AppCompatImageView.setCcImageUrl(url: String?){
    // circleCrop crops the image into a circle, while ciImageUrl below uses centerInside, which
    // scales it down to fit without cropping.
    Glide.with(context).load(url).apply(RequestOptions().circleCrop().placeholder(R.drawable.place_holder).error(R.drawable.place_holder)).into(this)
}

@BindingAdapter("ciImageUrl")
fun AppCompatImageView.setCiImageUrl(url: String?){
    Glide.with(context).load(url).apply(RequestOptions().centerInside().placeholder(R.drawable.place_holder).error(R.drawable.place_holder)).into(this)
}

// Replaces the adapter's items with the given list (a null list leaves it empty); does nothing unless the adapter is a BaseRvAdapter
@BindingAdapter("adapter")
fun <T, A : BaseRvAdapter<T, *>> RecyclerView.setList(list: List<T>?): Unit? {
    return (adapter as? A)?.let { adapter ->
        adapter.clearItems()
        list?.let { adapter.addItems(it) }
    }
}
