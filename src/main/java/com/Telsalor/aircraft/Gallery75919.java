/*
 * Shows a grid of photos bundled in the app's assets and lets the user open one, share it or make
 * it the wallpaper from a long-press menu. onCreate sizes square thumbnails from the display and
 * hands them to PhotoAdapter. Its view holders send taps to openDetail and build the context menu,
 * with the tapped position carried as the menu item id. The wallpaper action checks the storage
 * write permission first and may resume in onRequestPermissionsResult using selectedPosition;
 * setPhotoAs then copies the asset out with exportPhoto and offers it through a "set as" chooser.
 * The wallpaperPending flag links a direct wallpaper change to WallpaperChangeReceiver, which is
 * registered in onCreate and unregistered in onDestroy.
 */
package com.Telsalor.aircraft;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.ContextMenu;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class Gallery75919 extends AndromoActivity implements ItemClickListener {
    /**
     * Context menu group id for the wallpaper action; onCreateContextMenu adds items under it and
     * onContextItemSelected switches on it.
     */
    final static int CONTEXT_SET_WALLPAPER = 1;
	/**
	 * Context menu group id for the share action, read back the same way as the wallpaper group.
	 */
	private final static int CONTEXT_SHARE = 3;
    /**
     * Static, so it is evaluated once when the class loads and is shared by the activity and its
     * view holders.
     */
    private static boolean canSetWallpaper = !AppStoreUtils.isWallpaperDisabled();
    private static boolean canShare = true;

    /**
     * True from the start of a direct wallpaper change until the change broadcast arrives or the
     * stream fails, so the success toast only follows changes this screen began.
     */
    private boolean wallpaperPending = false;

    private int selectedIndex = -1;

	/**
	 * Position waiting on the permission result; it is kept in a field because
	 * onRequestPermissionsResult only gets the request code.
	 */
	private int selectedPosition;

	protected RecyclerView.LayoutManager layoutManager;

	/**
	 * Set to 2 before the rationale dialog, whose OK button passes it as the request code that
	 * onRequestPermissionsResult matches.
	 */
	int permissionRequestCode;

	protected RecyclerView recyclerView;

	private final BroadcastReceiver wallpaperReceiver = new WallpaperChangeReceiver();

	/**
	 * -1 means not yet computed; onCreate fills it once.
	 */
	int screenType = -1;
	
	private int thumbnailSize = 0;
	private int columnCount = 0;
	/**
	 * 1 selects a grid with spacing; 0 or any other value gives a single-column list.
	 */
	private int layoutType = 1;

	PhotoAdapter adapter;
	
	/**
	 * Shared by all instances and used by isParentReachable.
	 */
	private static AndromoActivity.ParentReachabilityChecker parentNavHelper = new AndromoActivity.ParentReachabilityChecker();

	private Uri exportPhoto(int position, boolean asWallpaper) {
		String assetName = getPhotoPath(position);
		Uri outUri = null;
		if (assetName != "") {
			Uri assetUri = Uri.parse(assetName);
			if (assetUri != null) {
				String lastFragment = assetUri.getLastPathSegment();
				// The extension keeps its leading dot, for example ".png".
				String extension = lastFragment.substring(lastFragment.lastIndexOf("."));
				String baseName = "image";
				if (asWallpaper) {
					if ((lastFragment != null) && (!"".equals(lastFragment))) {
						baseName = "wallpaper";
						extension = lastFragment.substring(lastFragment.lastIndexOf("."));
					} else {
						baseName = "wallpaper";
						extension = ".jpg";
					}
				} else {
					if ((lastFragment != null) && (!"".equals(lastFragment))) {
						baseName = lastFragment;
						extension = lastFragment.substring(lastFragment.lastIndexOf("."));
					} else {
						extension = ".jpg";
					}
				}
				String outputFileUri = null;
				String directoryName = "Plane Wallpapers";
				File destDirectory;
				// On API 8 and later the public Pictures directory is used; older versions build
				// the same path by hand under the storage root.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
					destDirectory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), File.separator + directoryName);
				} else {
					destDirectory = new File(Environment.getExternalStorageDirectory() + File.separator + "Pictures" + File.separator + directoryName);
				}
				if (!destDirectory.exists()) {
					destDirectory.mkdirs();
				}
				outputFileUri = destDirectory.getAbsolutePath();
				if (outputFileUri != null) {
					outputFileUri = uniqueFileUri(outputFileUri, baseName, extension);
					if (outputFileUri != null) {
						outUri = Uri.parse(outputFileUri);
					}
				}
				File destFile = null;
				if (outUri != null) {
					destFile = new File(outUri.getPath());
				}
				if (destFile != null) {
					try {
						AssetFileDescriptor afd = getResources().getAssets().openFd(assetName);
						copyAsset(afd, destFile);
						// Asks the media scanner to index the new file so gallery apps and the
						// MediaStore lookup in setPhotoAs can see it.
						sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", outUri));
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}
		return outUri;
	}

	private static String uniqueFileUri(String directoryPath, String name, String extension) {
		int suffix = 0;
		// first try it without suffix then iterate
		String currentName = name + extension;
		File df = new File(directoryPath, currentName);
		while (df.exists()) {
			currentName = name + (++suffix) + extension;
			df = new File(directoryPath, currentName);
		}
		return "file://" + directoryPath + File.separator + currentName;
	}

	/**
	 * Streams the asset to destFile in 8 KB chunks. Any IOException is printed and rethrown.
	 * Closing the buffered output flushes its last bytes, so an error there also reaches the
	 * caller.
	 */
	private static void copyAsset(AssetFileDescriptor afd, File destFile) throws IOException {
		InputStream inputStream = null;
		OutputStream outputStream = null;
		try {
			final byte[] buffer = new byte[8192];
			inputStream = new BufferedInputStream(afd.createInputStream());
			outputStream = new BufferedOutputStream(new FileOutputStream(destFile));
			int n = 0;
			while ((n = inputStream.read(buffer)) != -1) {
				outputStream.write(buffer, 0, n);
			}
		} catch (IOException e) {
			e.printStackTrace();
			throw e;
		} finally {
			try {
				if (inputStream != null) {
					inputStream.close();
				}
				if (outputStream != null) {
					outputStream.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
				throw e;
			}
		}
	}

	/**
	 * Maps a position to an asset path through the photo_files array and returns "" for an empty
	 * entry. The adapter shows thumbnails from a separate index array, so both arrays must list
	 * the same photos in the same order for a position to mean the same photo.
	 */
	private String getPhotoPath(int position) {
		String path = "";
		String[] photoFiles = getResources().getStringArray(R.array.Gallery75919_photo_files);
		if (photoFiles[position] != "") {
			path = "Gallery75919/gallery_543686_375438_75919/" + photoFiles[position];
		}
		return path;
	}

	/**
	 * Binds thumbnails for the photo index array through the shared BitmapCache, and sizes every
	 * cell to the thumbSize given by the activity.
	 */
	public static final class PhotoAdapter extends RecyclerView.Adapter {
		public static final class PhotoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnCreateContextMenuListener {
			ImageView thumbnail = null;

			private ItemClickListener listener;
			
			public PhotoViewHolder(View itemView, int thumbSize, ItemClickListener l) {
				super(itemView);
				listener = l;
				itemView.setOnClickListener(this);
				// The menu listener is only attached when at least one action is allowed, so a
				// long press never opens an empty menu.
				if (canSetWallpaper || canShare) {
					itemView.setOnCreateContextMenuListener(this);
				}
				thumbnail = itemView.findViewById(R.id.thumbnail);
				if (thumbnail != null) {
					// Forces a square cell of thumbSize by thumbSize pixels.
					thumbnail.setLayoutParams(new LinearLayout.LayoutParams(thumbSize, thumbSize));
				}
			}

			@Override
			public final void onClick(View v) {
				if (listener != null) {
					// getAdapterPosition can be RecyclerView.NO_POSITION while a layout is
					// pending; it is passed on unchanged.
					int position = getAdapterPosition();
					listener.openDetail(position);
				}
			}

			@Override
			public final void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
				// The position becomes the item id and the group id names the action;
				// onContextItemSelected decodes both, and a NO_POSITION id falls through to the
				// base handling.
				int position = getAdapterPosition();
				menu.setHeaderTitle(R.string.photo_context_menu_title);
				if (canSetWallpaper) {
					menu.add(CONTEXT_SET_WALLPAPER, position, 0, R.string.photo_context_menu_wallpaper);
				}
				if (canShare) {
					menu.add(CONTEXT_SHARE, position, 0, R.string.photo_context_menu_share);
				}
			}
		}

		private BitmapCache imageCache = null;
		/**
		 * Thumbnails come from this index array, not from the full-size array read by
		 * getPhotoPath.
		 */
		int photoIndexArrayId = R.array.Gallery75919_photo_index_files;
		
		private final LayoutInflater inflater;
		Resources resources;
		String[] photoFiles;

		private int thumbSize;
		
		private ItemClickListener itemListener;
		
		public PhotoAdapter(Context c, int itemSize, ItemClickListener l) {
			inflater = LayoutInflater.from(c);
			imageCache = BitmapCache.getInstance(c);
			resources = c.getResources();
			photoFiles = resources.getStringArray(photoIndexArrayId);
			thumbSize = itemSize;
			itemListener = l;
		}

		@Override
		public final int getItemCount() {
			return photoFiles.length;
		}

		@Override
		public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
			PhotoViewHolder viewHolder = (PhotoViewHolder) holder;
			if (viewHolder != null) {
				if (viewHolder.thumbnail != null) {
					// The path is set as the view's tag before the cache lookup. When the cache
					// already holds the bitmap, it is shown at once and the tag is cleared;
					// otherwise the load task handed to getBitmap is left with the view.
					String resourcePath = "Gallery75919/gallery_543686_375438_75919/" + photoFiles[position];
					BitmapLoadTask bitmapLoadTask = new BitmapLoadTask(viewHolder.thumbnail, resourcePath);
					viewHolder.thumbnail.setTag(resourcePath);
					BitmapDrawable bitmap = imageCache.getBitmap(resourcePath, bitmapLoadTask);
					if (bitmap != null) {
						viewHolder.thumbnail.setImageDrawable(bitmap);
						viewHolder.thumbnail.setTag(null);
					}
				}
			}
		}

		@Override
		public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			// Inflated with attachToRoot false, because the RecyclerView attaches item views
			// itself.
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.index_grid_entry, parent, false);
			return new PhotoViewHolder(view, thumbSize, itemListener);
		}
	}

	/**
	 * On API 9 and later, or when the device prefers a chooser, the copy is registered in
	 * MediaStore and offered through an ACTION_ATTACH_DATA chooser. Otherwise the asset stream is
	 * written straight to the wallpaper.
	 */
	private void setPhotoAs(int position) {
		if (canSetWallpaper) {
			if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) || (DeviceHelper.prefersChooser())) {
				if (canSetWallpaper) {
					String photoPath = getPhotoPath(position);
					if (photoPath != "") {
						// canSetWallpaper is true here, so the copy is named wallpaper, wallpaper1
						// and so on.
						Uri exportUri = exportPhoto(position, canSetWallpaper);
						File destinationFile = new File(exportUri.getPath());
						String destinationFileName = destinationFile.getAbsolutePath();
						// Finds the copy's MediaStore row by its path in the DATA column. A row
						// with id 42 turns into the content uri .../images/media/42. If there is
						// no row yet but the file exists, a row is inserted; if neither holds, the
						// uri is null and nothing is launched.
						Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[] { android.provider.MediaStore.Images.ImageColumns._ID },
								android.provider.MediaStore.Images.ImageColumns.DATA + "=? ", new String[] { destinationFileName }, null);
						if (cursor != null && cursor.moveToFirst()) {
							int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
							exportUri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(id));
						} else if (destinationFile.exists()) {
							ContentValues newEntry = new ContentValues();
							newEntry.put(android.provider.MediaStore.Images.ImageColumns.DATA, destinationFileName);
							exportUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, newEntry);
						} else {
							exportUri = null;
						}
						if (cursor != null) {
							cursor.close();
						}
						if (exportUri != null) {
							Intent actionAttachData = new Intent(Intent.ACTION_ATTACH_DATA);
							actionAttachData.setDataAndType(exportUri, "image/*");
							actionAttachData.putExtra("mimeType", "image/*");
							// Lets the chosen app open the content uri even though it belongs to
							// this app's grant.
							actionAttachData.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
							Intent actionAttachDataChooser = Intent.createChooser(actionAttachData, getString(R.string.set_as_chooser_title));
							actionAttachDataChooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							getActivityTitleForAnalytics();
							String action = "Set picture as";
							Analytics.trackLabeledEvent("Photo", action, photoPath);
							Analytics.trackEvent("Photo", action);
							try {
								// When no chooser target exists, the wallpaper is set directly
								// unless DeviceHelper offers its own fallback.
								startActivity(actionAttachDataChooser);
							} catch (ActivityNotFoundException e) {
								if (!DeviceHelper.hasChooserFallback()) {
									// no chooser target: set the wallpaper directly
									try {
										if (photoPath != "") {
											// Set before setStream so the wallpaper-changed
											// broadcast this change causes finds it true; an
											// IOException resets it and shows a failure toast.
											wallpaperPending = true;
											try (InputStream imageStream = getResources().getAssets().open(photoPath)) {
												WallpaperManager.getInstance(Gallery75919.this).setStream(imageStream);
												getActivityTitleForAnalytics();
												action = "Set as wallpaper";
												Analytics.trackLabeledEvent("Photo", action, photoPath);
												Analytics.trackEvent("Photo", action);
											} catch (IOException e2) {
												wallpaperPending = false;
												Toast.makeText(Gallery75919.this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
											}
										}
									} catch (NullPointerException e3) {
									}
								} else {
									DeviceHelper.showChooserFallback(this);
								}
							}
						}
					}
				}
			} else {
				// Older devices without a chooser preference skip the export and MediaStore steps.
				String photoPath = getPhotoPath(position);
				if (photoPath != "") {
					wallpaperPending = true;
					try (InputStream imageStream = getResources().getAssets().open(photoPath)) {
						WallpaperManager.getInstance(Gallery75919.this).setStream(imageStream);
						getActivityTitleForAnalytics();
						String action = "Set as wallpaper";
						Analytics.trackLabeledEvent("Photo", action, photoPath);
						Analytics.trackEvent("Photo", action);
					} catch (IOException e) {
						wallpaperPending = false;
						Toast.makeText(Gallery75919.this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
					}
				}
			}
		}
	}

	@Override
	protected String getActivityTitleForAnalytics() {
		return getString(R.string.Gallery75919_activity_title);
	}

	@Override
	protected String getActivityTypeForAnalytics() {
		return "Photo Index";
	}

	@Override
	protected boolean getHandleCustomWindowColor() {
		return false;
	}

	@Override
	public String[] getParentClassNamesArray() {
		// Names of activities that count as this screen's parents.
		return getResources().getStringArray(R.array.activity_000_classes);
	}

	@Override
	protected boolean isDetailActivity() {
		return false;
	}

	@Override
	protected boolean isParentReachable() {
		// Delegates to the shared checker with the "material" key.
		return parentNavHelper.isReachable(this, "material");
	}

	@Override
	protected boolean isToolbarEnabled() {
		return true;
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		boolean result = true;
		int menuItemId = item.getItemId();
		switch (menuItemId) {
		// NO_POSITION is the id given to items whose adapter position was unknown, so they go to
		// the default handling.
		case RecyclerView.NO_POSITION:
			result = super.onContextItemSelected(item);
			break;
		default: {
			switch (item.getGroupId()) {
			case CONTEXT_SET_WALLPAPER:
				if (canSetWallpaper) {
					// Code 2 is the value onRequestPermissionsResult handles.
					permissionRequestCode = 2;
					selectedPosition = menuItemId;
					String permissionRequired = Manifest.permission.WRITE_EXTERNAL_STORAGE;
					// If the permission is already granted the action runs at once; otherwise a
					// rationale dialog or a direct request follows, and the action resumes in
					// onRequestPermissionsResult.
					if (ContextCompat.checkSelfPermission(this, permissionRequired) != PackageManager.PERMISSION_GRANTED) {
						if (ActivityCompat.shouldShowRequestPermissionRationale(this, permissionRequired)) {
							String message = getString(R.string.file_save_permission_request);
							DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									switch (which) {
									case DialogInterface.BUTTON_POSITIVE:
										ActivityCompat.requestPermissions(Gallery75919.this, new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE }, permissionRequestCode);
										break;
									case DialogInterface.BUTTON_NEGATIVE:
										break;
									}
								}
							};
							// OK requests the permission; Cancel does nothing, so the wallpaper
							// action is dropped.
							new androidx.appcompat.app.AlertDialog.Builder(this).setMessage(message).setPositiveButton(android.R.string.ok, listener).setNegativeButton(android.R.string.cancel, listener).create().show();
							result = true;
						} else {
							ActivityCompat.requestPermissions(this, new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE }, 2);
							result = true;
						}
					} else {
						setPhotoAs(selectedPosition);
						result = true;
					}
				}
				break;
			case 2:
				break;
			case CONTEXT_SHARE:
				if (canShare) {
					Intent shareIntent = null;
					if (canShare) {
						Intent intent = new Intent(Intent.ACTION_SEND);
						// The MIME type is image/jpeg whatever the asset's extension.
						intent.setType("image/jpeg");
						String photoPath = getPhotoPath(menuItemId);
						if (photoPath != "") {
							// A content uri under the app's asset provider authority lets the
							// receiving app read an asset, which has no file path of its own.
							intent.putExtra(Intent.EXTRA_STREAM, Uri.parse("content://com.Telsalor.aircraft.provider.FileAssetProvider/" + photoPath));
							shareIntent = Intent.createChooser(intent, getString(R.string.share_using));
						}
					}
					// With an empty path no chooser starts, and the item still counts as handled.
					if (shareIntent != null) {
						startActivity(shareIntent);
						result = true;
					}

				}
				break;
			default:
				result = super.onContextItemSelected(item);
				break;
			}
		}
		}
		return result;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		IntentFilter intentFilter = new IntentFilter("android.intent.action.WALLPAPER_CHANGED");
		// Paired with unregisterReceiver in onDestroy so the receiver lives exactly as long as the
		// activity.
		registerReceiver(wallpaperReceiver, intentFilter);
        if (screenType == -1) {
            screenType = DisplayHelper.getScreenType(this);
        }
		setToolbarTitle(R.string.Gallery75919_activity_title);
		recyclerView = findViewById(R.id.recycler);
		if (recyclerView != null) {
			Display display = ((WindowManager) getSystemService(WINDOW_SERVICE)).getDefaultDisplay();
			// Worked example for a 1000 by 1900 display: min(333, 633) = 333; 1000 / 333 = 3
			// columns; 3 < 3.003, so the count rounds up to 4; the size becomes 1000 / 4 = 250. On
			// a 1080 by 1920 display the division is exact, giving 3 columns of 360.
			thumbnailSize = Math.min(display.getWidth() / 3, display.getHeight() / 3);
			columnCount = display.getWidth() / thumbnailSize;
			if (columnCount < ((double) display.getWidth() / thumbnailSize)) {
				columnCount++;
			}
			// The size is recomputed so the rounded-up column count fills the width.
			thumbnailSize = display.getWidth() / columnCount;
			// The item count comes from a resource array and does not change, so fixed size is
			// declared.
			recyclerView.setHasFixedSize(true);
			switch (layoutType) {
			case 0: {
				layoutManager = new LinearLayoutManager(this);
				break;
			}
			case 1: {
				layoutManager = new GridLayoutManager(this, columnCount);
				break;
			}
			default: {
				layoutManager = new LinearLayoutManager(this);
				break;
			}
			}
			recyclerView.setLayoutManager(layoutManager);

			adapter = new PhotoAdapter(this, thumbnailSize, this);
			if (layoutType == 1) {
				// Spacing is added only for the grid layout.
				recyclerView.addItemDecoration(new GridSpacingDecoration(this, 4.0F));
			}
			recyclerView.setAdapter(adapter);
		}
    	final LinearLayout contentAdLayout = findViewById(R.id.contentAdLayout);
        // onDelayedAdLoad repeats this load into the same container.
        AdManager.loadAd(this, contentAdLayout);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public void onDelayedAdLoad() {
		super.onDelayedAdLoad();
    	final LinearLayout contentAdLayout = findViewById(R.id.contentAdLayout);
        AdManager.loadAd(this, contentAdLayout);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		unregisterReceiver(wallpaperReceiver);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return super.onOptionsItemSelected(item);
		
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		switch (requestCode) {
		case 2:
			if (grantResults.length > 0) {
				if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					setPhotoAs(selectedPosition);
				}
			}
			break;
		default:
			super.onRequestPermissionsResult(requestCode, permissions, grantResults);
			break;
		}
	}

	@Override
	protected void setContentView() {
		setContentView(R.layout.photo_index_main);
	}

	/**
	 * WALLPAPER_CHANGED arrives for any wallpaper change, so the toast depends on wallpaperPending
	 * to show only for changes started here.
	 */
	private final class WallpaperChangeReceiver extends BroadcastReceiver {
		@Override
		public final void onReceive(Context context, Intent intent) {
			if (wallpaperPending) {
				Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
				wallpaperPending = false;
			}
		}
	}

	@Override
	public final void openDetail(int position) {
		try {
			Class<?> destClass = Class.forName("com.Telsalor.aircraft.Gallery75919_Content");
			Intent intent = new Intent(this, destClass);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.putExtra("index_position", position);
			IntentLauncher.launch(this, intent);
		} catch (ClassNotFoundException eCNFE) {
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}
}
