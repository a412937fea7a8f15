/*
 * Shows a list of offered apps as grid cells, each with a name and an icon loaded through Glide,
 * and passes taps on a cell's overlay to an optional listener. getView inflates a cell or reuses
 * the one passed in, binds a ViewHolder to it, and fills it from the offer at that position.
 * getCount follows the size of the list given to the constructor, which is kept by reference.
 */
package welmevan.applocker.Adpater;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import welmevan.applocker.NormalActivitys.TextViewPlus;

import butterknife.BindView;
import butterknife.ButterKnife;

import welmevan.applocker.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

import welmevan.applocker.Models.OfferApp;

public class OfferAppsGridAdapter extends BaseAdapter {
	private final Context context;
	private final ArrayList<OfferApp> offers;
	OnItemClickListener listener;

	public OfferAppsGridAdapter(Context c, ArrayList<OfferApp> offer) {
		context = c;
		offers = offer;
	}

	@Override
	public View getView(final int position, View view, final ViewGroup parent) {
		final ViewHolder holder;
		if (view == null) {
			view = LayoutInflater.from(context).inflate(
					R.layout.grid_appoffer_item, parent, false);
		}
		// A new holder is bound on every call, so a recycled cell has its views looked up again.
		holder = new ViewHolder(view);
		holder.appName.setText(offers.get(position).getAppName());
		Glide.with(context).load(offers.get(position).getAppImg()).into(holder.appImg);


		holder.clickoverlay.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The listener is read when the tap happens, so one set after the cells were drawn
				// still receives clicks.
				if(listener!=null)
					listener.onItemClick(position, holder.clickoverlay);
			}
		});
		return view;
	}


	public void setListener(OnItemClickListener listener) {
		this.listener = listener;
	}

	@Override
	public int getCount() {
		return offers.size();
	}

	@Override
	public Object getItem(int i) {
		return null;
	}

	@Override
	public long getItemId(int i) {
		return 0;
	}

	class ViewHolder {
		@BindView(R.id.app_img)
		ImageView appImg;

		@BindView(R.id.app_name)
		TextViewPlus appName;

		@BindView(R.id.clickoverlay)
		LinearLayout clickoverlay;
		ViewHolder(View v) {
			ButterKnife.bind(this, v);
		}
	}

	public interface OnItemClickListener {
		void onItemClick(int position, View v);
	}
}
