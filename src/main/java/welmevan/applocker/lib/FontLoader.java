/*
 * Keeps a process-wide map of typefaces, filled on first request, with access serialized by the
 * class lock. Failed loads are cached as null, so they aren't retried.
 */
package welmevan.applocker.lib;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

/**
 * Typefaces from assets/fonts, loaded once per name. A missing or unreadable font is cached as
 * null too.
 */
public final class FontLoader {

    private static final Map<String, Typeface> cache = new HashMap<>();

    private FontLoader() {}

    /**
     * name is a file under assets/fonts, e.g. "sans.ttf"; null or empty gives null.
     */
    public static synchronized Typeface get(Context context, String name) {
        if (name == null || name.trim().isEmpty()) {
            return null;
        }
        // The key is the untrimmed name, so " sans.ttf" and "sans.ttf" get separate entries that
        // load the same file.
        if (cache.containsKey(name)) {
            return cache.get(name);
        }
        Typeface typeface;
        try {
            typeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + name.trim());
        } catch (RuntimeException e) {
            typeface = null;
        }
        cache.put(name, typeface);
        return typeface;
    }
}
