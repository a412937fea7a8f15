/*
 * A static helper with a private constructor, so it is never instantiated. The cast to T is
 * unchecked, so asking for the wrong view type fails with a ClassCastException where the caller
 * assigns the result.
 */
package views;

import android.view.View;

/** Finds a child view of a binding's root by id, for the generated binding classes. */
public final class ViewFinder {
    private ViewFinder() {}

    /** The view with this id inside root (root itself included), or null when there is none. */
    public static <T extends View> T findChildViewById(View root, int id) {
        return root.findViewById(id);
    }
}
