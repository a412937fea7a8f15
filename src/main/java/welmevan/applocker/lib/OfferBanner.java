/*
 * Parses the config's offer list once, in the constructor, and binds it to the card's views. When
 * the list is empty, the card is hidden before the header or grid are touched. Otherwise the
 * header and grid are filled. The adapter's click listener looks each offer up by position in the
 * same list the adapter was built from, then hands it to open.
 */
package welmevan.applocker.lib;

import android.content.Context;
import android.view.View;

import androidx.cardview.widget.CardView;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import welmevan.applocker.Adpater.OfferAppsGridAdapter;
import welmevan.applocker.Models.AppConfig;
import welmevan.applocker.Models.OfferApp;
import welmevan.applocker.NormalActivitys.TextViewPlus;

/**
 * Fills an offer card from the config: app_offer_text as the header, app_offer_list (a JSON array
 * of offers, held as a string) as the grid. The card is hidden when there is no offer; a tap opens
 * the offer through AppLinkOpener.openByType. location (the config's app_offer_location) is not
 * read: nothing in the code tells what its values mean.
 */
public class OfferBanner {

    private final Context context;
    private final ArrayList<OfferApp> offers;

    public OfferBanner(Context context, String location, TextViewPlus header, GridViewPlus grid,
                       CardView card, AppConfig config) {
        this.context = context;
        // A null config gives an empty list here, so config is only dereferenced further down when
        // it is non-null.
        offers = readOffers(config == null ? null : config.getAppOfferList());
        if (offers.isEmpty()) {
            card.setVisibility(View.GONE);
            return;
        }
        String text = config.getAppOfferText() == null ? "" : config.getAppOfferText().trim();
        header.setText(text);
        // Whitespace-only text trims to empty, so the header is hidden rather than shown blank.
        header.setVisibility(text.isEmpty() ? View.GONE : View.VISIBLE);
        OfferAppsGridAdapter adapter = new OfferAppsGridAdapter(context, offers);
        adapter.setListener(new OfferAppsGridAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                open(offers.get(position));
            }
        });
        grid.setAdapter(adapter);
        card.setVisibility(View.VISIBLE);
    }

    /** Offers of the list, without null entries; empty for a missing or broken list. */
    private static ArrayList<OfferApp> readOffers(String json) {
        ArrayList<OfferApp> list = new ArrayList<>();
        if (json == null || json.trim().isEmpty()) {
            return list;
        }
        try {
            OfferApp[] parsed = new Gson().fromJson(json, OfferApp[].class);
            if (parsed != null) {
                list.addAll(Arrays.asList(parsed));
                // Gson maps JSON null elements to null, so "[null, {...}]" leaves one offer;
                // removeAll drops every null, not just the first.
                list.removeAll(Collections.singleton(null));
            }
        } catch (JsonParseException e) {
            AppUtil.logDebug("offer list unreadable: " + e.getMessage());
        }
        return list;
    }

    private void open(OfferApp offer) {
        // Null fields become "", so openByType never receives null.
        String type = offer.getIntentType() == null ? "" : offer.getIntentType().trim();
        String url = offer.getIntentUrl() == null ? "" : offer.getIntentUrl().trim();
        new AppLinkOpener(context).openByType(type, url);
    }
}
