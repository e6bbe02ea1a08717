package com.google.android.material.resources;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.annotation.StyleableRes;
import androidx.appcompat.content.res.AppCompatResources;

/**
 * Helpers to resolve resources referenced from a TypedArray.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class a {
    /**
     * Prefers the resource the attribute references, resolved through AppCompatResources against
     * the given context. Falls back to the array's own value, which is null when the index holds
     * nothing.
     */
    @Nullable
    public static ColorStateList a(
            Context context, TypedArray a, @StyleableRes int textColorId) {
        if (a.hasValue(textColorId)) {
            int id = a.getResourceId(textColorId, 0);
            if (id != 0) {
                // If there's a valid attribute reference, try and resolve it using the current
                // context
                ColorStateList csl = AppCompatResources.getColorStateList(context, id);
                if (csl != null) {
                    return csl;
                }
            }
        }
        // Reached when the index has no value, holds no resource id (getResourceId gives 0), or
        // the referenced resource resolved to null.
        return a.getColorStateList(textColorId);
    }

    /**
     * Same order as the color lookup: a referenced resource first, then the array's own drawable,
     * which may be null.
     */
    @Nullable
    public static Drawable b(
            Context context, TypedArray a, @StyleableRes int drawableId) {
        if (a.hasValue(drawableId)) {
            int id = a.getResourceId(drawableId, 0);
            if (id != 0) {
                // If there's a valid attribute reference, try and resolve it using the current
                // context
                Drawable dw = AppCompatResources.getDrawable(context, id);
                if (dw != null) {
                    return dw;
                }
            }
        }
        return a.getDrawable(drawableId);
    }

    /** Returns {@code index} if the array has a value there, otherwise {@code fallbackIndex}. */
    @StyleableRes
    static int a(TypedArray a, @StyleableRes int index, @StyleableRes int fallbackIndex) {
        if (a.hasValue(index)) {
            return index;
        }
        return fallbackIndex;
    }

    /**
     * Returns null when the attribute is absent or holds no resource id; only a nonzero id builds
     * a TextAppearance.
     */
    @Nullable
    public static TextAppearance c(
            Context context, TypedArray a, @StyleableRes int textAppearanceId) {
        if (a.hasValue(textAppearanceId)) {
            int id = a.getResourceId(textAppearanceId, 0);
            if (id != 0) {
                return new TextAppearance(context, id);
            }
        }

        return null;
    }


    private a() {
    }
}
