package com.google.android.material.resources;

public class b {
    /**
     * Process-wide flag, false until a(true) is called. It is shared by every caller, since it is
     * static.
     */
    private static boolean a;

    public static void a(boolean enabled) {
        b.a = enabled;
    }

    public static boolean a() {
        return a;
    }
}
