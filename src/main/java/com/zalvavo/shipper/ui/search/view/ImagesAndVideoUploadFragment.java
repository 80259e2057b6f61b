/*
 * Lets the user attach images and one video to a booking step, uploads each file and shows the
 * uploaded items in a three-column grid. A tap opens the chooser dialog. The chosen action checks
 * permissions and starts a picker, and onActivityResult hands the result back to that picker. The
 * picker callbacks route the media to handleImageSelection or handleVideoSelection, which compress
 * images and transcode large videos before uploading. onMediaUploaded then records the returned id
 * and adds the grid item. selectedMedia and mediaIds are kept index-aligned, and imageCount,
 * videoCount and selectedIndex decide which choices the chooser and gallery offer.
 */
package com.zalvavo.shipper.ui.search.view;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvavo.shipper.R;
import com.zalvavo.shipper.ui.posts.view.MediaChooserDialogFragment;
import com.zalvavo.shipper.ui.search.adapters.MediaAdapter;
import com.zalvavo.shipper.views.SpacingItemDecoration;
import com.solvavex.core.utils.StreamPublisher;
import com.solvavex.core.views.RobotoTextView;

import base.BaseFragment;

import listeners.FragmentCallbacks;
import callbacks.MediaStepHost;
import callbacks.MediaStepView;

import chooser.MediaChooserListener;

import id.zelory.compressor.Compressor;

import media.ImageItem;
import media.LocalMedia;

import app.model.BookingDetails;
import app.model.ReferenceResponse;

import pickerbase.ImagePickerBase;
import pickerbase.VideoPickerBase;

import pickerlisteners.ImagePickerCallback;
import pickerlisteners.MediaPickerCallback;
import pickerlisteners.VideoPickerCallback;

import pickers.CameraImagePicker;
import pickers.CameraVideoPicker;
import pickers.GalleryImagePicker;
import pickers.GalleryVideoPicker;
import pickers.MediaPicker;

import app.service.impl.UploadPresenter;

import transcoder.DataSource;
import transcoder.TranscodeListener;

import uploader.MediaUploader;

import app.util.AppUtils;
import util.ConverterHost;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ImagesAndVideoUploadFragment extends BaseFragment
        implements MediaChooserListener, ImagePickerCallback, MediaPickerCallback, MediaAdapter.MediaActionListener,
        VideoPickerCallback, MediaStepView, ConverterHost {

    /**
     * Kind of media picked last: 2 for video, 3 for images. updateMediaViews reads it when an
     * upload completes to decide which item to add.
     */
    private int mediaType;
    @BindView(R.id.image_video_cl)
    ConstraintLayout image_video_cl;
    @BindView(R.id.media_GV)
    RecyclerView media_GV;
    @BindView(R.id.add_media_Text_TV)
    RobotoTextView add_media_Text_TV;
    @BindView(R.id.overlay_cl)
    ConstraintLayout overlay_cl;
    @BindView(R.id.preview_cl)
    ConstraintLayout preview_cl;
    @BindView(R.id.media_close_IV)
    ImageView media_close_IV;
    @BindView(R.id.preview_container)
    FrameLayout preview_container;
    private MediaAdapter mediaAdapter;
    /**
     * Items shown in the grid, images and videos mixed; position i pairs with mediaIds at position
     * i.
     */
    private ArrayList<Object> selectedMedia;
    private LocalMedia selectedVideo;
    private ImageItem selectedImage;
    private CameraVideoPicker videoGalleryPicker;
    private GalleryVideoPicker videoCameraPicker;
    private CameraImagePicker cameraImagePicker;
    private GalleryImagePicker imageGalleryPicker;
    private MediaPicker mediaPicker;
    private String outputPath;
    /**
     * Action to resume after a permission prompt: 7 video, 8 camera, 9 gallery.
     */
    private int pendingAction;
    /**
     * Request code of the picker last started; onActivityResult uses it to tell apart cases that
     * share a branch.
     */
    private int requestCode;
    /**
     * Set to 1 while a video is in the list; any positive value disables video in the chooser.
     */
    private int videoCount = 0;
    private int imageCount = 0;
    private StreamPublisher videoConverter;
    private FragmentCallbacks listener;
    private MediaUploader mediaUploader;
    private BookingDetails session;
    /**
     * Grid position of a restored video entry, or -1 when there is none; shifted or reset when
     * items are removed.
     */
    private int selectedIndex = -1;
    /**
     * Server ids from uploads, in the same order as selectedMedia, so removals by position stay
     * aligned.
     */
    private ArrayList<Integer> mediaIds;
    private String currentFileName = "";
    private File tempFile = null;
    public TranscodeListener transcodeListener = null;
    /**
     * Set once the converted video has been uploaded, so the 99% timer and the end callback upload
     * it at most once.
     */
    private boolean conversionDone = false;
    /**
     * Wait after 99% progress before uploading anyway: two fifths of the video duration in ms,
     * e.g. 30000 ms gives 6000 * 2 = 12000 ms.
     */
    private long progressDelayMs = 0L;
    private final Handler progressHandler = new Handler(Looper.getMainLooper());

    public ImagesAndVideoUploadFragment() {
        // Starts non-null; restoreSelection may replace it with the host's or the session's list.
        mediaIds = new ArrayList<>();
    }

    public static ImagesAndVideoUploadFragment newInstance() {
        Bundle args = new Bundle();
        ImagesAndVideoUploadFragment fragment = new ImagesAndVideoUploadFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Appends the image and builds the adapter on first use; otherwise it refreshes the existing
     * adapter over the same list.
     */
    private void addImageItem() {
        if (mediaAdapter == null) {
            selectedMedia.add(selectedImage);
            setupAdapter(selectedMedia);
        } else {
            selectedMedia.add(selectedImage);
            mediaAdapter.notifyDataSetChanged();
        }
        imageCount++;
    }

    private void addVideoItem() {
        if (mediaAdapter == null) {
            selectedMedia.add(selectedVideo);
            setupAdapter(selectedMedia);
        } else {
            selectedMedia.add(selectedVideo);
            mediaAdapter.notifyDataSetChanged();
        }
        // Set to 1 rather than incremented: only one video is tracked.
        videoCount = 1;
    }

    /**
     * Returns the file at path, creating it and its parent folders when absent; returns null if
     * creation throws.
     */
    private File prepareFile(String path) {
        File file = new File(path);
        if (!file.exists()) {
            try {
                file.getParentFile().mkdirs();
                file.createNewFile();
            } catch (IOException e) {
                AppUtils.logError(e);
                e.printStackTrace();
                return null;
            }
        }
        return file;
    }

    /**
     * Uses only the first result. The image is shrunk to at most 640x480 at JPEG quality 75 into
     * the app's files dir. If compression throws, the uncompressed file is uploaded instead.
     */
    private void handleImageSelection(List<ImageItem> results) {
        mediaType = 3;
        selectedImage = results.get(0);
        currentFileName = selectedImage.getDisplayName();

        File realUriFile = prepareFile(selectedImage.getPath());

        if (realUriFile != null) {
            tempFile = null;
            try {
                tempFile = new Compressor(getActivity())
                        .setMaxWidth(640)
                        .setMaxHeight(480)
                        .setQuality(75)
                        .setCompressFormat(Bitmap.CompressFormat.JPEG)
                        .setDestinationDirectoryPath(getContext().getFilesDir().getAbsolutePath())
                        .compressToFile(realUriFile);
            } catch (IOException e) {
                AppUtils.logError(e);
                e.printStackTrace();
            }
            // tempFile is cleared before compressing, so this test sees only this image's result.
            if (tempFile != null)
                mediaUploader.upload(false, tempFile, currentFileName);
            else
                mediaUploader.upload(false, realUriFile, currentFileName);

        } else {
            showError(getString(R.string.choose_image_failed));
        }
    }

    /**
     * Videos larger than the converter's limits in both width and height are transcoded first. For
     * example, one wider but not taller than the limit goes straight to upload.
     */
    private void handleVideoSelection(LocalMedia medias) {
        if (medias.getWidth() > videoConverter.getMaxWidth() && medias.getHeight() > videoConverter.getMaxHeight()) {
            selectedVideo = medias;
            conversionDone = false;
            // Recomputed here because onVideosChosen does not set it.
            progressDelayMs = ((selectedVideo.getDuration() / 5)) * 2;
            String path = selectedVideo.getPath();
            String[] v = path.split("/");
            String fileName = System.currentTimeMillis() + ".mp4";
            currentFileName = fileName;
            // The output goes next to the source, with the last path segment swapped for
            // "<millis>.mp4".
            videoConverter.setOutputPath(path.replace(v[v.length - 1], fileName));
            videoConverter.setDataSource(new DataSource(selectedVideo.getUri()));
            videoConverter.prepare();
            videoConverter.start();
        } else {
            selectedVideo = medias;
            // No transcode will run, so the guards in the transcode callbacks are satisfied at
            // once.
            conversionDone = true;
            String path = medias.getPath();
            String[] v = path.split("/");
            String fileName = System.currentTimeMillis() + ".mp4";
            currentFileName = fileName;
            File imageFilePath = prepareFile(path);
            if (imageFilePath != null && imageFilePath.exists()) {
                mediaUploader.upload(true, imageFilePath, currentFileName);
            }
        }
    }

    /**
     * An item reaches the grid only after its upload returns an id.
     */
    @Override
    public void onMediaUploaded(ReferenceResponse response) {
        mediaIds.add(response.getData().getId());
        updateMediaViews();
    }

    /**
     * Called once from onCreateView. It creates the uploader and converter before
     * restoreSelection, which may build the adapter from saved items.
     */
    private void setupMediaGrid() {
        media_GV.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        SpacingItemDecoration itemOffset = new SpacingItemDecoration(getActivity(), R.dimen.image_video_item_offset);
        media_GV.addItemDecoration(itemOffset);
        mediaUploader = new UploadPresenter(this);
        videoConverter = new StreamPublisher(getActivity());
        videoConverter.setHost(this);
        //video converter
        createTranscodeCallback();

        // The listener must exist before it is handed over, hence createTranscodeCallback first.
        videoConverter.setTranscodeListener(transcodeListener);
        restoreSelection();
    }

    private void setupAdapter(List<Object> selectedMedia) {
        mediaAdapter = new MediaAdapter(getActivity(), selectedMedia, selectedIndex);
        mediaAdapter.setListener(this);
        media_GV.setAdapter(mediaAdapter);
    }

    /**
     * Sets selectedMedia, mediaIds and selectedIndex, and rebuilds the counters from the list. For
     * example, [image, image, video] gives imageCount 2 and videoCount 1.
     */
    private void restoreSelection() {
        // With passengers, the selection is restored from the host activity, which must be a
        // MediaStepHost. Otherwise it comes from SearchSession.
        if (session.getPassengerCount() > 0) {
            selectedMedia = ((MediaStepHost) getActivity()).getSelectedItems();
            mediaIds = ((MediaStepHost) getActivity()).getSelectedIds();
            selectedIndex = ((MediaStepHost) getActivity()).getVideoIndex();
            if (selectedIndex >= 0) {
                videoCount = 1;
            }
        } else {
            selectedMedia = SearchSession.getInstance().getItems();
            mediaIds = SearchSession.getInstance().getNumbers();
        }

        if (selectedMedia == null) {
            selectedMedia = new ArrayList<>();
        } else if (selectedMedia.size() > 0) {
            setupAdapter(selectedMedia);
            media_GV.setVisibility(View.VISIBLE);
            add_media_Text_TV.setVisibility(View.VISIBLE);
            image_video_cl.setVisibility(View.GONE);
        }
        imageCount = 0;
        for (int i = 0; i < selectedMedia.size(); i++) {
            // A String entry at selectedIndex counts as the video, as does any LocalMedia entry.
            if (selectedMedia.get(i) instanceof LocalMedia || selectedIndex == i) {
                videoCount = 1;
            } else {
                imageCount++;
            }
        }
        if (mediaIds == null) {
            mediaIds = new ArrayList<>();
        }
    }

    /**
     * Each callback posts its UI work to the main thread because the converter may report from
     * another thread.
     */
    private void createTranscodeCallback() {

        transcodeListener = new TranscodeListener() {

            @Override
            public void onConversionFinished() {

                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideProgress();
                        showMessage(getActivity().getResources().getString(R.string.video_converting_finished));
                    }
                });
            }

            @Override
            public void onConversionFailed(Exception e) {
                try {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideProgress();
                            String msg = "";
                            if (e.getMessage() != null) {
                                msg = e.getMessage();
                            } else {
                                msg = e.toString();
                            }
                            showMessage("Transcoding failed.\n" + msg);
                        }
                    });
                } catch (Exception e2) {
                    AppUtils.logError(e2);
                    e2.printStackTrace();
                }
            }

            @Override
            public void onConversionStarted() {
                try {
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (getActivity() != null) {
                                    showProgress();
                                    showMessage(getActivity().getResources().getString(R.string.video_converting_started));
                                }
                            }
                        });
                    }
                } catch (Exception e2) {
                    AppUtils.logError(e2);
                    e2.printStackTrace();
                }
            }

            @Override
            public void onConversionProgress(final float progress) {
                try {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            final int percent = (int) (progress * 100);

                            // Integer truncation means progress from 0.99 up to just below 1.0
                            // maps to 99, so several posts may queue; conversionDone lets only the
                            // first upload.
                            if (percent == 99) {
                                // The Handler is bound to the main looper.
                                progressHandler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (!conversionDone)
                                            uploadConvertedVideo();
                                    }
                                }, progressDelayMs);
                            }
                        }
                    });
                } catch (Exception e2) {
                    AppUtils.logError(e2);
                    e2.printStackTrace();
                }
            }

            @Override
            public void onConversionEnded() {
                try {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            // Skips the upload if onDestroy cancelled the job or the 99% timer
                            // already uploaded.
                            if (videoConverter.isCancelled() || conversionDone)
                                return;
                            uploadConvertedVideo();
                        }
                    });
                } catch (Exception e2) {
                    AppUtils.logError(e2);
                    e2.printStackTrace();
                }
            }

            @Override
            public void onConversionPaused() {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideProgress();
                        showMessage("media paused");
                    }
                });
            }
        };
    }

    /**
     * Returns true only when the camera is already granted or the device is below API 23;
     * otherwise it prompts with code 100, and the answer arrives in onRequestPermissionsResult.
     */
    private boolean checkCameraPermission() {
        // request for camera permission
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            if (getActivity().checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {
                requestPermissions(new String[]{Manifest.permission.CAMERA}, 100);
                return false;
            }
        } else {
            return true;
        }
    }

    /**
     * Prompts with code 101 when permission is missing; the caller stops and waits for
     * onRequestPermissionsResult.
     */
    private boolean checkStoragePermission() {
        int sdkVersion = Build.VERSION.SDK_INT;
        // Checking Storage Permission based on Operating System
        if (sdkVersion >= Build.VERSION_CODES.TIRAMISU) {
            // For Android 13 (API 33) and above
            if (getActivity().checkSelfPermission(Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED &&
                    getActivity().checkSelfPermission(Manifest.permission.READ_MEDIA_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {
                requestPermissions(new String[]{
                        Manifest.permission.READ_MEDIA_IMAGES,
                        Manifest.permission.READ_MEDIA_VIDEO,
                        Manifest.permission.READ_MEDIA_AUDIO
                }, 101);
                return false;
            }
        } else if (sdkVersion >= Build.VERSION_CODES.M && sdkVersion < Build.VERSION_CODES.Q) {
            // For Android 6.0 (API 23) to Android 9 (API 28)
            if (getActivity().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 101);
                return false;
            }
        } else {
            // Below API 23, and from Android 10 (API 29) up to API 32
            return true;
        }
    }

    private CameraImagePicker createCameraImagePicker() {
        CameraImagePicker picker = new CameraImagePicker(this);
        picker.setCallback(this);
        return picker;
    }

    private CameraVideoPicker createVideoGalleryPicker() {
        CameraVideoPicker picker = new CameraVideoPicker(this);
        Bundle bundle = new Bundle();
        // EXTRA_DURATION_LIMIT is in seconds, so recording stops at one minute.
        bundle.putInt(MediaStore.EXTRA_DURATION_LIMIT, 60);// seconds
        picker.setExtras(bundle);
        picker.setCallback(this);
        return picker;
    }

    private GalleryImagePicker createImageGalleryPicker() {
        GalleryImagePicker picker = new GalleryImagePicker(this);
        picker.setCallback(this);
        return picker;
    }

    private GalleryVideoPicker createVideoCameraPicker() {
        GalleryVideoPicker picker = new GalleryVideoPicker(this);
        Bundle bundle = new Bundle();
        bundle.putInt(MediaStore.EXTRA_DURATION_LIMIT, 60);// seconds
        picker.setExtras(bundle);
        picker.setCallback(this);
        return picker;
    }

    /**
     * Also stores the picker in the field so onActivityResult can reuse it.
     */
    public MediaPicker createMediaPicker() {
        mediaPicker = new MediaPicker(this);
        mediaPicker.setMaxSize(400);
        mediaPicker.setCallback(this);
        return mediaPicker;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_images_and_video_upload, container, false);
        // Views must be bound before setupMediaGrid touches media_GV.
        ButterKnife.bind(this, view);
        setupMediaGrid();
        return view;
    }

    @Override
    public void onImagesChosen(List<ImageItem> pictures) {
        if (pictures == null || pictures.isEmpty()) {
            showError(getString(R.string.choose_image_failed));
            return;
        }
        handleImageSelection(pictures);
    }

    @Override
    public void onVideosChosen(List<LocalMedia> medias) {
        if (medias == null || medias.isEmpty()) {
            showError(getString(R.string.choose_video_failed));
            return;
        }
        mediaType = 2;

        LocalMedia media = medias.get(0);
        handleVideoSelection(media);
    }

    @Override
    public void onMediaChosen(List<ImageItem> pictures, List<LocalMedia> medias) {
        boolean hasPictures = pictures != null && !pictures.isEmpty();
        boolean hasMedias = medias != null && !medias.isEmpty();
        if (!hasPictures && !hasMedias) {
            showError(getString(R.string.choose_image_failed));
            return;
        }
        if (hasPictures) {
            mediaType = 3;
            handleImageSelection(pictures);
        }
        if (hasMedias) {
            LocalMedia media = medias.get(0);
            // videos longer than 60 seconds are rejected
            if (media.getDuration() > 60000L) {
                showMessage(getActivity().getResources().getString(R.string.video_length_exceeds));
            } else {
                mediaType = 2;
                // Duration is in ms here, e.g. 45000 gives 9000 * 2 = 18000.
                progressDelayMs = ((media.getDuration() / 5)) * 2;
                Log.d("progressDelay", "" + progressDelayMs);
                handleVideoSelection(media);
            }
        }
    }

    private void updateMediaViews() {
        switch (mediaType) {
            case 2://video
                addVideoItem();
                break;
            case 3://Local images
                addImageItem();
                break;
        }
        // Any completed upload switches from the empty placeholder to the grid.
        media_GV.setVisibility(View.VISIBLE);
        add_media_Text_TV.setVisibility(View.VISIBLE);
        image_video_cl.setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // Codes are those set by the on*Selected methods. Pickers are recreated when null, such as
        // after the fragment was rebuilt, and the camera ones get the saved outputPath back.
        switch (requestCode) {
            case 10888: {
                if (mediaPicker == null) {
                    mediaPicker = createMediaPicker();
                }
                mediaPicker.submit(data);
            }
            break;
            case 3111:
            case 4222: {
                ImagePickerBase picker = null;
                // Branches on the stored field, not the parameter, since both codes land in this
                // case.
                if (this.requestCode == 3111) {
                    if (imageGalleryPicker == null) {
                        imageGalleryPicker = createImageGalleryPicker();
                    }
                    picker = imageGalleryPicker;
                } else if (this.requestCode == 4222) {
                    if (cameraImagePicker == null) {
                        cameraImagePicker = createCameraImagePicker();
                        cameraImagePicker.setOutputPath(outputPath);
                    }
                    picker = cameraImagePicker;
                }
                picker.submit(data);
            }
            break;
            case 5333:
            case 6444: {
                VideoPickerBase picker = null;
                if (this.requestCode == 5333) {
                    if (videoCameraPicker == null) {
                        videoCameraPicker = createVideoCameraPicker();
                    }
                    picker = videoCameraPicker;
                } else if (this.requestCode == 6444) {
                    if (videoGalleryPicker == null) {
                        videoGalleryPicker = createVideoGalleryPicker();
                        videoGalleryPicker.setOutputPath(outputPath);
                    }
                    picker = videoGalleryPicker;
                }
                picker.submit(data);
            }
            break;
        }
    }

    @OnClick({R.id.image_video_cl, R.id.add_media_TV, R.id.image_video_iv})
    void addMedia(View view) {
        showMediaChooser();
    }

    private void showMediaChooser() {
        MediaChooserDialogFragment fragment = new MediaChooserDialogFragment();
        fragment.setListener(this);
        // Video is disabled once one is present, and images once the count is exactly 5.
        if (videoCount > 0) {
            fragment.setVideoEnabled(false);
        }
        if (imageCount == 5) {
            fragment.setImageEnabled(false);
        }
        fragment.show(getActivity().getSupportFragmentManager(), "");
    }

    @Override
    public void onDestroy() {
        // Drops any pending 99% upload, then cancels the transcoder and marks it cancelled so
        // onConversionEnded does not upload.
        progressHandler.removeCallbacksAndMessages(null);
        if (videoConverter.getTranscoder() != null) {
            videoConverter.getTranscoder().cancel();
            videoConverter.setCancelled(true);
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 100) {
            if (grantResults != null && grantResults.length > 0) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // A camera grant re-runs the action, which then checks storage and may prompt
                    // again with 101.
                    if (pendingAction == 8) {
                        onCameraSelected();
                    } else {
                        onVideoSelected();
                    }
                } else {
                    hideProgress();
                }
            }
        }
        if (requestCode == 101) {
            if (grantResults != null && grantResults.length > 0) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Only the storage answer can resume the gallery action; any other pending
                    // action resumes video.
                    if (pendingAction == 8) {
                        onCameraSelected();
                    } else if (pendingAction == 9) {
                        onGallerySelected();
                    } else {
                        onVideoSelected();
                    }
                } else {
                    hideProgress();
                }
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        if (listener != null)
            listener.onPageResumed();
    }

    @Override
    public void onVideoSelected() {
        pendingAction = 7;
        // requestCode is set only after pick() starts the picker, and only when both permissions
        // are already held.
        if (checkCameraPermission() && checkStoragePermission()) {
            videoGalleryPicker = createVideoGalleryPicker();
            videoGalleryPicker.pick();
            requestCode = 6444;
        }
    }

    @Override
    public void onCameraSelected() {
        pendingAction = 8;
        if (checkCameraPermission() && checkStoragePermission()) {
            cameraImagePicker = createCameraImagePicker();
            outputPath = cameraImagePicker.pick();
            requestCode = 4222;
        }
    }

    @Override
    public void onGallerySelected() {
        // The gallery offers images only when a video exists, video only at five images, and both
        // otherwise.
        pendingAction = 9;
        if (checkStoragePermission()) {
            if (videoCount > 0) {
                imageGalleryPicker = createImageGalleryPicker();
                imageGalleryPicker.pick();
                requestCode = 3111;
            } else if (imageCount == 5) {
                videoCameraPicker = createVideoCameraPicker();
                videoCameraPicker.pick();
                requestCode = 5333;
            } else {
                mediaPicker = createMediaPicker();
                mediaPicker.pick();
                requestCode = 10888;
            }
        }
    }

    @OnClick(R.id.media_close_IV)
    void hideMediaPreview(View view) {
        preview_cl.setVisibility(View.GONE);
        overlay_cl.setVisibility(View.GONE);
        getActivity().onBackPressed();
    }

    public void setListener(FragmentCallbacks listener) {
        this.listener = listener;
    }

    /**
     * Stores the selection on the host, which must be a NegotiateActivity. It then opens the
     * summary when the session is loaded or has passengers, and the next step otherwise.
     */
    @Override
    public void onNextClicked() {
        if (getActivity() == null || listener == null)
            return;
        ((NegotiateActivity) getActivity()).setSelectedItems(selectedMedia);
        ((NegotiateActivity) getActivity()).setSelectedIds(mediaIds);
        if (session != null && session.isLoaded() || session.getPassengerCount() > 0) {
            listener.openSummary();
        } else {
            listener.openNextStep();
        }
    }

    /** The wizard's continue button (BaseFragment.handleContinue) goes on with the selection. */
    @Override
    public void onSubmit() {
        onNextClicked();
    }

    @Override
    public void onMediaSelected(int position) {
        // The adapter reports a position one past the last item for its add cell.
        if (position == selectedMedia.size()) {
            showMediaChooser();
        }
    }

    /**
     * Removes the item and its upload id at the same position. Removing an image before the video
     * shifts selectedIndex down by one: a video at 3 moves to 2 when item 1 goes.
     */
    @Override
    public void onMediaRemoved(int position) {
        if (mediaAdapter == null) {
            return;
        }
        if (selectedMedia.get(position) instanceof LocalMedia || (selectedMedia.get(position) instanceof String && selectedIndex == position)) {
            videoCount = 0;
            selectedIndex = -1;
            ((MediaStepHost) getActivity()).setVideoIndex(selectedIndex);
        } else {
            imageCount--;
            if (selectedIndex > position) {
                selectedIndex--;
                ((MediaStepHost) getActivity()).setVideoIndex(selectedIndex);
            }
        }
        selectedMedia.remove(position);
        mediaIds.remove(position);
        // An empty list resets all counters and shows the placeholder again.
        if (selectedMedia.size() == 0) {
            media_GV.setVisibility(View.GONE);
            add_media_Text_TV.setVisibility(View.GONE);
            image_video_cl.setVisibility(View.VISIBLE);
            videoCount = 0;
            imageCount = 0;
            selectedIndex = -1;
        } else {
            mediaAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Marks the job done before uploading so later callbacks skip it. The file sent is the
     * converter's output, under the name chosen at selection.
     */
    private void uploadConvertedVideo() {
        conversionDone = true;
        File imageFilePath = prepareFile(videoConverter.getOutputPath());
        if (imageFilePath != null) {
            mediaUploader.upload(true, imageFilePath, currentFileName);
        }
    }

    public void setSession(BookingDetails session) {
        this.session = session;
    }

    @Override
    public void onUploadFailed(String filePath) {
        showMessage(filePath);
    }

    @Override
    public void onUploadStarted(String fileName) {

    }
}
