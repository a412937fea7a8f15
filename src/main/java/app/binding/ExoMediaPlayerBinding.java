/*
 * Binds the activity_exo_media_player layout, whose root must be a FrameLayout holding one
 * PlayerView. inflate builds the tree and passes its root to bind, which throws if the player view
 * is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.media3.ui.PlayerView;

import welmevan.applocker.AppResources;

import views.ViewFinder;

public final class ExoMediaPlayerBinding {
    private final FrameLayout rootView;

    public final PlayerView playerView;

    private ExoMediaPlayerBinding(FrameLayout rootView, PlayerView playerView) {
        this.rootView = rootView;
        this.playerView = playerView;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static ExoMediaPlayerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ExoMediaPlayerBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(AppResources.layout.activity_exo_media_player, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ExoMediaPlayerBinding bind(View rootView) {
        int id;
        missingId: {
            id = AppResources.id.player_view;
            PlayerView playerView = ViewFinder.findChildViewById(rootView, id);
            if (playerView == null) {
                break missingId;
            }

            // The cast throws ClassCastException if bind is given a root that is not a
            // FrameLayout, for example a view from a different layout.
            return new ExoMediaPlayerBinding((FrameLayout) rootView, playerView);
        }
        // This line is reached only through the break above, so id here is player_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
