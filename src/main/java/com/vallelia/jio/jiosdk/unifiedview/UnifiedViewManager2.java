/*
 * Prepares the unified view for a list of data classes, once a user is logged in and write-storage
 * permission is granted. Each run starts a fresh status and counts how many Images, Audio, Video
 * and Document entries the list has. It then runs the matching sections in list order from inside
 * start. Each section builds a helper that shares the context, database controller, root folder
 * key, listener and status. A section counts as complete as soon as its prepare call returns, and
 * onFinish fires when that count reaches the total.
 */
package com.vallelia.jio.jiosdk.unifiedview;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.vallelia.jio.jiosdk.autobackup.model.DataClass;
import com.vallelia.jio.jiosdk.database.IDBController;
import com.vallelia.jio.jiosdk.util.JioUtils;

import java.util.List;

/**
 * Manages Unified View
 */

class UnifiedViewManager2 {

	/**
	 * Every helper receives this object, so they all report into one status. Each start replaces
	 * it, which also discards anything passed to setStatus before the run.
	 */
	private UnifiedViewStatus status;
	private Context context;
	private IUnifiedListener listener;
	private IDBController dbController;
	/**
	 * Read from the user details at each start and handed to every section helper.
	 */
	private String rootFolderKey;
	/**
	 * Each helper field is rebuilt every time its section runs, so it holds the helper from the
	 * latest run.
	 */
	private ImageCategory imageCategory;
	private AudioViewCategoryHelper audioCategory;
	private VideoCategory videoCategory;

	private DocumentViewCategoryHelper documentCategory;
	
	/**
	 * Counts finished sections in the current run. start resets it, and it returns to zero when
	 * it reaches totalCategories.
	 */
	private int completedCount = 0;
	
	/**
	 * onFinish fires once every known section listed for the run has completed. start sets it
	 * from the list.
	 */
	private int totalCategories = 4;


	/**
	 * The listener given here is used only until start, which replaces it.
	 */
	public UnifiedViewManager2(IUnifiedListener listener, Context context, IDBController dbController) {
		this.listener = listener;
		this.context = context;
		this.dbController = dbController;
		this.status = new UnifiedViewStatus();
	}


	/**
	 *
	 * @param jdt
	 *            - Data Type
	 * @param listener
	 *            - registered listener
	 * @param isRefresh
	 */
	public void start(final List<DataClass> jdt, IUnifiedListener listener, boolean isRefresh) {
		// Replaces the constructor's listener even when the argument is null; a null listener
		// silences every callback.
		this.listener = listener;
		// With no logged-in user, no section runs and onFinish is sent before onError.
		if (JioUtils.fetchUserDetails(context) == null) {
			if (this.listener != null) {
				this.listener.onFinish();
				this.listener.onError("User not Logged in");
			}
			return;
		} else {
			rootFolderKey = JioUtils.fetchUserDetails(context).getRootFolderKey();
			// A new status with free-up space zeroed, whose progress is reported before the
			// permission check.
			status = new UnifiedViewStatus();
			status.setFreeUpSpace(0L);
			if (this.listener != null) {
				this.listener.onProgress(status);
			}
			boolean hasPermission = (ContextCompat.checkSelfPermission(context,
					Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);

			if(hasPermission) {
				completedCount = 0;
				// Counting pass, where duplicates count too: the list [Images, Video, Images]
				// gives a total of 3, and the three section runs bring completedCount to 3.
				totalCategories = 0;
				for (DataClass dc : jdt) {
					if (dc == DataClass.Images || dc == DataClass.Audio || dc == DataClass.Video
							|| dc == DataClass.Document) {
						totalCategories++;
					}
				}
				// When the list is empty or has no known section, onSectionComplete never runs, so
				// onFinish must be sent here.
				if (totalCategories == 0 && this.listener != null) {
					this.listener.onFinish();
				}

				for (DataClass dc : jdt) {
					switch (dc) {
						case Images:
							runImageSection(isRefresh);
							break;
						case Audio:
							runAudioSection(isRefresh);
							break;
						case Video:
							runVideoSection(isRefresh);
							break;

						case Document:
							runDocumentSection(isRefresh);
							break;

						// Other data classes are skipped, which matches leaving them out of the
						// count.
						default:
							break;
					}
				}
			} else {
				// Without permission, onFinish again comes before onError.
				if (this.listener != null) {
					this.listener.onFinish();
					this.listener.onError("Storage Permission Required");
				}
			}

		}
	}


	/**
	 * The status is marked before the helper is built, so the progress sent after prepare shows
	 * this section.
	 */
	private void runImageSection(boolean isRefresh) {
		if (status != null)
			status.setSectionInProgress(DataClass.Images);
		imageCategory = new ImageCategory(context, dbController, rootFolderKey, listener, this.status);
		if(isRefresh) {
			imageCategory.prepareFilesForUnifiedView();
		} else {
			imageCategory.prepareFiles();
		}
		if (listener != null) {
			listener.onProgress(status);
		}
		onSectionComplete();
	}


	private void runAudioSection(boolean isRefresh) {
		if (status != null)
			status.setSectionInProgress(DataClass.Audio);
		audioCategory = new AudioViewCategoryHelper(context, dbController, rootFolderKey, listener, status);
		if(isRefresh) {
			audioCategory.prepareFilesForUnifiedView();
		} else {
			audioCategory.prepareFiles();
		}
		if (listener != null) {
			listener.onProgress(status);
		}
		onSectionComplete();
	}


	private void runVideoSection(boolean isRefresh) {
		if (status != null)
			status.setSectionInProgress(DataClass.Video);
		videoCategory = new VideoCategory(context, dbController, rootFolderKey, listener, status);
		if(isRefresh) {
			videoCategory.prepareFilesForUnifiedView();
		} else {
			videoCategory.prepareFiles();
		}
		if (listener != null) {
			listener.onProgress(status);
		}
		onSectionComplete();
	}


	private void runDocumentSection(boolean isRefresh) {
		if (status != null)
			status.setSectionInProgress(DataClass.Document);
		documentCategory = new DocumentViewCategoryHelper(context, dbController, rootFolderKey, listener, status);
		if(isRefresh) {
			documentCategory.prepareFilesForUnifiedView();
		} else {
			documentCategory.prepareFiles();
		}
		if (listener != null) {
			listener.onProgress(status);
		}
		onSectionComplete();
	}


	/**
	 * With a total of 2, the first call leaves the count at 1 and the second reaches 2, fires
	 * onFinish and resets the count to 0.
	 */
	private void onSectionComplete() {
		completedCount++;

		if (completedCount == totalCategories) {
			if(listener != null) {
				listener.onFinish();
			}
			completedCount = 0;
		}
	}


	public UnifiedViewStatus getStatus() {
		return status;
	}

	public void setStatus(UnifiedViewStatus status) {
		this.status = status;
	}
}
