package com.zalvavo.shipper.ui.search.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.zalvavo.shipper.ui.trips.views.MediaFragment;

import app.model.CargoMedia;
import media.ImageMedia;
import media.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * Creates one MediaFragment per entry. The type passed to it depends on the entry's class and on
 * selectedIndex.
 */
public class MediaPagerAdapter extends FragmentStatePagerAdapter {

    private final List<Object> media;
    private int selectedIndex;
    private MediaActionListener listener;

    public MediaPagerAdapter(FragmentManager fragmentManager, List<Object> mediaList) {
        super(fragmentManager);
        // -1 matches no position, so at first every String entry is treated as an image.
        selectedIndex = -1;
        media = mediaList;
    }

    /**
     * For a list of another media type (a vessel's or a cargo's medias). The listener is told which
     * media the user picks.
     */
    public MediaPagerAdapter(FragmentManager fragmentManager, List<?> mediaList, MediaActionListener listener) {
        this(fragmentManager, new ArrayList<Object>(mediaList));
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return media.size();
    }

    /**
     * A CargoMedia (a vessel's or a cargo's media) keeps its own mime type and reports taps to the
     * listener.
     * LocalMedia is always sent as video. A String is video only at selectedIndex and JPG
     * otherwise. Any other entry must be ImageMedia or the cast throws.
     */
    @Override
    public Fragment getItem(int position) {
        if (media.get(position) instanceof CargoMedia) {
            CargoMedia cargoMedia = (CargoMedia) media.get(position);
            MediaFragment fragment = MediaFragment.newInstance(cargoMedia.getUrl(), cargoMedia.getMimeType(), false);
            if (listener != null) {
                fragment.setListener(listener::onMediaSelected);
            }
            return fragment;
        }
        String mediaUrl;
        String type;
        if (media.get(position) instanceof LocalMedia) {
            LocalMedia localMedia = (LocalMedia) media.get(position);
            mediaUrl = localMedia.getUrl();
            type = "application/mp4";
        } else if (media.get(position) instanceof String && position == selectedIndex) {
            mediaUrl = (String) media.get(position);
            type = "application/mp4";
        } else if (media.get(position) instanceof String && position != selectedIndex) {
            mediaUrl = (String) media.get(position);
            type = "JPG";
        } else {
            ImageMedia imageMedia = (ImageMedia) media.get(position);
            mediaUrl = imageMedia.getUrl();
            type = "JPG";
        }

        return MediaFragment.newInstance(mediaUrl, type, true);
    }

    /**
     * Only affects getItem calls made after this one.
     */
    public void setSelectedIndex(int index) {
        selectedIndex = index;
    }

    /**
     * Told which media the user picks.
     */
    public interface MediaSelectListener extends MediaActionListener {
        void onMediaSelected(String url, String mimeType);
    }

    /**
     * The same callback under PostDetailsActivity's name (arguments: the media's mime type, then its
     * url, as MediaFragment reports them).
     */
    public interface MediaActionListener {
        void onMediaSelected(String mimeType, String url);
    }
}
