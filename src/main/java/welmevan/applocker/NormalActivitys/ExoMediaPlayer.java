/*
 * Plays a list of local video files in a full-screen Media3 player, starting at the index given in
 * the "vid_pos" extra. The file paths come from a JSON list stored under "vids_list" in PrefStore,
 * and each path becomes a file Uri MediaItem. onCreate builds the player only when the extra is
 * present and the list is not empty, so otherwise player stays null, and the try blocks in onPause
 * and onDestroy let those calls pass. onResume applies the screenshot setting each time and may
 * open the passcode screen.
 */
package welmevan.applocker.NormalActivitys;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.AspectRatioFrameLayout;
import androidx.media3.ui.PlayerView;

import app.binding.ExoMediaPlayerBinding;
import welmevan.applocker.AppEnterPass;
import welmevan.applocker.lib.AppUtil;
import welmevan.applocker.lib.EdgeToEdgeUtil;
import welmevan.applocker.lib.LocaleSetter;
import welmevan.applocker.lib.PrefStore;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ExoMediaPlayer extends AppCompatActivity {
	AppCompatActivity activity;
	Context context;
	ArrayList<String> playlist;
	int startIndex;
	ExoMediaPlayerBinding binding;
	ExoPlayer player;
	PlayerView playerView;
	PrefStore prefs;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		activity = this;
		prefs = new PrefStore(activity);
		EdgeToEdgeUtil.toggleStatusBar(activity, false);
		String lang = new PrefStore(this).getString("lang");
		new LocaleSetter(activity, lang);
		binding = ExoMediaPlayerBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		playerView = binding.playerView;
		EdgeToEdgeUtil.applyNavBarPadding(playerView.findViewById(androidx.media3.ui.R.id.exo_controller));
		Intent i = getIntent();

		// Without the "vid_pos" extra nothing plays: a toast is shown and onCreate returns before
		// any player exists.
		if (i.hasExtra("vid_pos")) {
			startIndex = i.getIntExtra("vid_pos", 0);
			String storedList = prefs.getString("vids_list");
			// A blank stored string and a null result from the JSON helper both end as an empty
			// list, so the loop below never sees null.
			playlist = storedList.trim().isEmpty() ? null : AppUtil.jsonToStringList(storedList);
			if (playlist == null)
				playlist = new ArrayList<>();
		} else {
			playlist = new ArrayList<>();
			AppUtil.showToast(context, "No Video Selected");
			return;
		}
		List<MediaItem> mediaItemList = new ArrayList<>();

		for (int index = 0; index < playlist.size(); index++) {
			mediaItemList.add(MediaItem.fromUri(Uri.fromFile(new File(playlist.get(index)))));
		}
		// An out-of-range index, e.g. 5 for a three-item list, falls back to the first item; on an
		// empty list it also becomes 0, and the size check then stops setup.
		if (startIndex < 0 || startIndex >= mediaItemList.size())
			startIndex = 0;
		if (mediaItemList.size() <= 0) {
			AppUtil.showToast(context, "Error: Video PlayList is empty!");
			return;
		}
		player = new ExoPlayer.Builder(context).setSeekBackIncrementMs(10 * 1000).setSeekForwardIncrementMs(10 * 1000).build();
		playerView.setControllerShowTimeoutMs(2500);
		playerView.setControllerAutoShow(false);
		playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
		player.setMediaItems(mediaItemList);
		player.setPlayWhenReady(true);
		// The start item is chosen before prepare, so playback opens at startIndex;
		// REPEAT_MODE_ALL wraps from the last item back to the first.
		player.seekToDefaultPosition(startIndex);
		player.setRepeatMode(Player.REPEAT_MODE_ALL);
		playerView.setPlayer(player);
		player.prepare();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		try {
			player.pause();
			player.release();
		} catch (Exception exception) {
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		try {
			player.pause();
		} catch (Exception exception) {
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		PrefStore prefs = new PrefStore(this);
		String recentHide = prefs.getString("recent_hide");
		// FLAG_SECURE is set when "recent_hide" is "1" or blank, so an unset preference hides the
		// window from screenshots and recents; any other value clears it.
		if (recentHide.trim().equals("1") || recentHide.trim().equals(""))
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
					WindowManager.LayoutParams.FLAG_SECURE);
		else getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);

		// The passcode screen opens on top with "from" set to "showvideo", and this activity is
		// not finished.
		if (SecretGallery.passcodeSessionState == App.backgroundState) {
			Intent i = new Intent(context, AppEnterPass.class);
			i.putExtra("from", "showvideo");
			startActivity(i);
		}
	}
}
