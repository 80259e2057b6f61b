/* Stand-in (stubs/): the common part of the image/video multipicker library's pickers (library not
   served). Own code: starts the system's pick or capture intent from a fragment and turns the
   result into local files (copied into the app's cache dir). */
package pickerbase;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import media.ImageItem;
import media.LocalMedia;

public abstract class PickerBase {
    protected final Fragment fragment;
    protected final int requestCode;
    protected Bundle extras;
    protected String outputPath;

    protected PickerBase(Fragment fragment, int requestCode) {
        this.fragment = fragment;
        this.requestCode = requestCode;
    }

    public void setExtras(Bundle extras) {
        this.extras = extras;
    }

    /** Where a camera capture is (or was) written; kept across a re-created screen. */
    public void setOutputPath(String outputPath) {
        this.outputPath = outputPath;
    }

    protected Context context() {
        return fragment.requireContext();
    }

    protected void start(Intent intent) {
        if (extras != null) {
            intent.putExtras(extras);
        }
        fragment.startActivityForResult(intent, requestCode);
    }

    protected static Intent contentIntent(String type, boolean multiple, String... mimeTypes) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType(type);
        if (mimeTypes.length > 0) {
            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        }
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiple);
        return intent;
    }

    /** The uris of a pick result (a single data uri or a clip of several). */
    protected static List<Uri> uris(Intent data) {
        List<Uri> result = new ArrayList<>();
        if (data == null) {
            return result;
        }
        if (data.getClipData() != null) {
            for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                Uri uri = data.getClipData().getItemAt(i).getUri();
                if (uri != null) {
                    result.add(uri);
                }
            }
        } else if (data.getData() != null) {
            result.add(data.getData());
        }
        return result;
    }

    protected boolean isVideo(Uri uri) {
        String type = context().getContentResolver().getType(uri);
        if (type != null) {
            return type.startsWith("video/");
        }
        String path = uri.toString().toLowerCase();
        return path.endsWith(".mp4") || path.endsWith(".3gp") || path.endsWith(".mkv") || path.endsWith(".webm");
    }

    protected String displayName(Uri uri) {
        String name = null;
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            try (Cursor cursor = context().getContentResolver().query(uri,
                    new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    name = cursor.getString(0);
                }
            } catch (RuntimeException ignored) {
                // No name from the provider: the uri's last segment is used.
            }
        }
        if (name == null) {
            name = uri.getLastPathSegment();
        }
        return name == null ? "media_" + System.currentTimeMillis() : name;
    }

    /** Copies the uri's content into the cache dir (a file uri is used in place). Null on failure. */
    protected File toFile(Uri uri, String name) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) && uri.getPath() != null) {
            return new File(uri.getPath());
        }
        File dir = new File(context().getCacheDir(), "picked");
        dir.mkdirs();
        File file = new File(dir, System.currentTimeMillis() + "_" + name.replace('/', '_'));
        try (InputStream in = context().getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return file;
        } catch (Exception e) {
            return null;
        }
    }

    protected ImageItem image(Uri uri) {
        String name = displayName(uri);
        File file = toFile(uri, name);
        return file == null ? null : new ImageItem(file.getAbsolutePath(), name);
    }

    /** A camera capture: the file at outputPath, else the thumbnail bitmap the camera app returned. */
    protected ImageItem capturedImage(Intent data) {
        if (outputPath == null) {
            outputPath = new File(context().getCacheDir(), "capture_" + System.currentTimeMillis() + ".jpg").getAbsolutePath();
        }
        File file = new File(outputPath);
        if (!(file.exists() && file.length() > 0)) {
            if (data != null && data.getData() != null) {
                return image(data.getData());
            }
            Object bitmap = data == null || data.getExtras() == null ? null : data.getExtras().get("data");
            if (!(bitmap instanceof Bitmap)) {
                return null;
            }
            file.getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(file)) {
                ((Bitmap) bitmap).compress(Bitmap.CompressFormat.JPEG, 90, out);
            } catch (Exception e) {
                return null;
            }
        }
        return new ImageItem(file.getAbsolutePath(), file.getName());
    }

    protected LocalMedia video(Uri uri) {
        String name = displayName(uri);
        File file = toFile(uri, name);
        if (file == null) {
            return null;
        }
        LocalMedia media = new LocalMedia(file.getAbsolutePath(), uri.toString(), 0, 0, 0);
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(file.getAbsolutePath());
            media.setDuration(parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)));
            media.setWidth((int) parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)));
            media.setHeight((int) parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)));
        } catch (RuntimeException ignored) {
            // Unknown length and size stay 0.
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        return media;
    }

    private static long parse(String value) {
        try {
            return value == null ? 0 : Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Hands the picker's activity result to its callback. */
    public abstract void submit(Intent data);
}
