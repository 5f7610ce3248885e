/*
 * Runs the gallery screens under Robolectric and checks the grid, toolbar, detail screen,
 * wallpaper export, storage permission, sharing and banner. Every test starts Gallery75919 through
 * startGallery and idles the main looper, so posted work such as image loads has finished before
 * it asserts. setUpHost makes AsyncTask work run inline and swaps in DeviceMediaStore, whose rows
 * the wallpaper tests inspect.
 */
package com.Telsalor.aircraft;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yandex.mobile.ads.banner.BannerAdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Robolectric gives each test a fresh application and clears recorded logs and toasts between
 * tests, so counts such as the four Analytics lines start from zero.
 */
@RunWith(RobolectricTestRunner.class)
public class Gallery75919Test {
    /**
     * The asset folder that Gallery75919_Content also builds its paths from; log messages and
     * shared URIs are checked against it.
     */
    private static final String PHOTOS = "Gallery75919/gallery_543686_375438_75919/";
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * JUnit makes a new instance per test, so each test's store starts empty.
     */
    private final DeviceMediaStore mediaStore = new DeviceMediaStore();

    @Before
    public void setUpHost() {
        // BitmapLoadTask's background work then runs on the calling thread instead of a pool
        // thread, so idling the main looper is enough to finish a load.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Robolectric's media store refuses a row given by its file path, as scoped storage does;
        // this one keeps rows by path, as Android before scoped storage does.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, mediaStore);
    }

    private Gallery75919 startGallery() {
        Intent intent = new Intent().setClassName(app, "com.Telsalor.aircraft.Gallery75919");
        // setup() runs create, start and resume and lays out the views, so the grid cells exist
        // for findViewHolderForAdapterPosition.
        Gallery75919 gallery = Robolectric.buildActivity(Gallery75919.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return gallery;
    }

    /** Long-presses the thumbnail at position and picks item (0 wallpaper, 1 share) of its menu. */
    private static void chooseFromMenu(Gallery75919 gallery, int position, int item) {
        RecyclerView grid = gallery.findViewById(R.id.recycler);
        // This returns null for a position that is not laid out, so the position must be among the
        // visible cells.
        grid.findViewHolderForAdapterPosition(position).itemView.performLongClick();
        // The long press is expected to open an AlertDialog, and clickOnItem picks its entry by
        // index.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private byte[] asset(String name) throws IOException {
        try (InputStream in = app.getAssets().open(PHOTOS + name)) {
            return in.readAllBytes();
        }
    }

    /**
     * Where the gallery is expected to write exported wallpapers: a Plane Wallpapers folder in the
     * public Pictures directory.
     */
    private static File exported(String name) {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "Plane Wallpapers/" + name);
    }

    @Test
    public void gridShowsEachThumbnailInTheColumnsTheDisplayGives() {
        // Qualifiers must be set before startGallery, because the screen takes its width when it
        // is created; at mdpi, 1000dp is 1000 px.
        RuntimeEnvironment.setQualifiers("w1000dp-h1920dp-mdpi");
        RecyclerView grid = startGallery().findViewById(R.id.recycler);
        assertEquals(3, grid.getAdapter().getItemCount());
        // 1000 px over 4 columns gives the 250 px thumbnail width checked below.
        assertEquals(4, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        for (int i = 0; i < 3; i++) {
            ImageView thumbnail = grid.getChildAt(i).findViewById(R.id.thumbnail);
            assertEquals(250, thumbnail.getLayoutParams().width);
            // The three assets are 120, 100 and 80 px wide, so each cell proves it shows its own
            // photo, in order.
            assertEquals(120 - 20 * i, ((BitmapDrawable) thumbnail.getDrawable()).getBitmap().getWidth());
        }

        RuntimeEnvironment.setQualifiers("w1080dp-h1920dp-mdpi");
        grid = startGallery().findViewById(R.id.recycler);
        // At 1080dp the expected count drops to 3, so a change to how columns are chosen must keep
        // both cases.
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
    }

    @Test
    public void toolbarShowsTheTitleAndUpOpensTheParent() {
        Gallery75919 gallery = startGallery();
        ActionBar bar = gallery.getSupportActionBar();
        assertEquals("Plane Gallery", bar.getTitle().toString());
        assertTrue((bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        shadowOf(gallery).clickMenuItem(android.R.id.home);
        assertEquals(MainActivity.class.getName(), shadowOf(gallery).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tapOpensTheDetailScreenWithThatPhoto() {
        Gallery75919 gallery = startGallery();
        RecyclerView grid = gallery.findViewById(R.id.recycler);
        // Position 1 is the second photo, which is 100 px wide.
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent detail = shadowOf(gallery).getNextStartedActivity();
        // -1 as the default makes a missing extra fail here, because the detail screen itself
        // would fall back to 0.
        assertEquals(1, detail.getIntExtra("index_position", -1));

        Gallery75919_Content content = Robolectric.buildActivity(Gallery75919_Content.class, detail).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Gallery75919_Content makes the ImageView its whole content, so it is the first child of
        // android.R.id.content.
        ImageView photo = (ImageView) ((ViewGroup) content.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(100, ((BitmapDrawable) photo.getDrawable()).getBitmap().getWidth());
    }

    /** The device's media store as Android before scoped storage keeps it: a row per file path. */
    private static class DeviceMediaStore extends ContentProvider {
        /**
         * A row's id is its index plus one, so the first file inserted gets id 1 and the second
         * gets id 2.
         */
        final List<String> paths = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor rows = new MatrixCursor(new String[] {MediaStore.MediaColumns._ID});
            // The file path is expected as the first selection argument. A known path yields one
            // row with its id, and an unknown one yields an empty cursor.
            if (paths.contains(args[0])) {
                rows.addRow(new Object[] {paths.indexOf(args[0]) + 1});
            }
            return rows;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Keeps the DATA column, which is the file path, and answers with id paths.size(),
            // which equals the query's index plus one.
            paths.add(values.getAsString(MediaStore.Images.ImageColumns.DATA));
            return ContentUris.withAppendedId(uri, paths.size());
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    @Test
    public void setAsWallpaperExportsThePhotoAndOffersItToTheChooser() throws IOException {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Gallery75919 gallery = startGallery();
        chooseFromMenu(gallery, 0, 0);

        assertArrayEquals(asset("photo_1.jpg"), Files.readAllBytes(exported("wallpaper.jpg").toPath()));
        assertEquals(List.of(exported("wallpaper.jpg").getAbsolutePath()), mediaStore.paths);
        Intent chooser = shadowOf(gallery).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent attach = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_ATTACH_DATA, attach.getAction());
        // Id 1 is the row DeviceMediaStore just gave the exported file, so the chooser gets the
        // media store URI, not the file path.
        assertEquals(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), attach.getData());
        // Analytics logs "category: action: label", so the message ends with the asset path as its
        // label.
        assertTrue(ShadowLog.getLogsForTag("Analytics").get(0).msg.endsWith(PHOTOS + "photo_1.jpg"));

        // The next export takes the next free name; a row that the media scanner made already is used.
        mediaStore.paths.add(exported("wallpaper1.jpg").getAbsolutePath());
        // wallpaper.jpg exists now, so the export goes to wallpaper1.jpg, whose row sits at index
        // 1.
        chooseFromMenu(gallery, 1, 0);
        assertArrayEquals(asset("photo_2.jpg"), Files.readAllBytes(exported("wallpaper1.jpg").toPath()));
        // The count is still 2: the query found the row, so no insert added one.
        assertEquals(2, mediaStore.paths.size());
        attach = shadowOf(gallery).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // indexOf(wallpaper1.jpg) is 1, and plus one gives id 2.
        assertEquals(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 2), attach.getData());
    }

    @Test
    public void withNoChooserTargetTheWallpaperIsSetDirectly() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Robolectric now starts only intents that resolve to a registered activity, so the
        // chooser has no target and the gallery must set the wallpaper itself.
        shadowOf(app).checkActivities(true);
        Gallery75919 gallery = startGallery();
        chooseFromMenu(gallery, 2, 0);

        assertNotNull(shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM));
        // The log list is the failure message, so a wrong count shows which events were recorded.
        assertEquals(ShadowLog.getLogsForTag("Analytics").toString(), 4, ShadowLog.getLogsForTag("Analytics").size());
        // The system announces the change; Robolectric's WallpaperManager does not.
        app.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Wallpaper set successfully", ShadowToast.getTextOfLatestToast());
        // Only the change this screen asked for brings a toast.
        app.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void withoutStoragePermissionItIsAskedForAndOnlyAGrantSetsTheWallpaper() {
        String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        Gallery75919 gallery = startGallery();
        chooseFromMenu(gallery, 0, 0);
        // The results below are fed back under this same code, 2.
        assertEquals(2, shadowOf(gallery).getLastRequestedPermission().requestCode);
        assertArrayEquals(storage, shadowOf(gallery).getLastRequestedPermission().requestedPermissions);
        // Drops anything started so far, so the null check below sees only what the results start.
        shadowOf(gallery).clearNextStartedActivities();

        gallery.onRequestPermissionsResult(2, storage, new int[] {PackageManager.PERMISSION_DENIED});
        // An empty result, which Android gives when the request is interrupted, must count as no
        // grant too.
        gallery.onRequestPermissionsResult(2, storage, new int[0]);
        assertNull(shadowOf(gallery).getNextStartedActivity());
        assertFalse(exported("wallpaper.jpg").exists());
        gallery.onRequestPermissionsResult(2, storage, new int[] {PackageManager.PERMISSION_GRANTED});
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(gallery).getNextStartedActivity().getAction());

        // After a refusal the reason is shown first; its OK asks again.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(storage[0], true);
        gallery = startGallery();
        chooseFromMenu(gallery, 0, 0);
        // With a rationale due, no request is made until the user answers the dialog.
        assertNull(shadowOf(gallery).getLastRequestedPermission());
        androidx.appcompat.app.AlertDialog rationale = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        rationale.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, shadowOf(gallery).getLastRequestedPermission().requestCode);
    }

    @Test
    public void shareOffersThePhotoThroughTheAppsProvider() throws IOException {
        Gallery75919 gallery = startGallery();
        chooseFromMenu(gallery, 2, 1);
        Intent chooser = shadowOf(gallery).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The URI is the provider authority followed by the asset path, which FileAssetProvider
        // turns back into the asset.
        assertEquals("content://com.Telsalor.aircraft.provider.FileAssetProvider/" + PHOTOS + "photo_3.jpg", stream.toString());

        ContentResolver resolver = app.getContentResolver();
        assertEquals("image/jpeg", resolver.getType(stream));
        try (InputStream in = resolver.openInputStream(stream)) {
            assertArrayEquals(asset("photo_3.jpg"), in.readAllBytes());
        }
        assertThrows(FileNotFoundException.class,
                () -> resolver.openInputStream(Uri.withAppendedPath(stream, "../missing.jpg")));
    }

    @Test
    public void adLayoutHoldsALoadedBanner() {
        LinearLayout adLayout = startGallery().findViewById(R.id.contentAdLayout);
        assertTrue(adLayout.getChildAt(0) instanceof BannerAdView);
        // The first BannerAdView log line must report a finished load for the demo ad unit.
        assertEquals("banner loaded: demo-banner-yandex", ShadowLog.getLogsForTag("BannerAdView").get(0).msg);
    }
}
