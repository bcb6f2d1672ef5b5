/*
 * Decides whether to ask for an in-app review, using thresholds and flags held by the repository.
 * The setters store thresholds and replace null with defaults. When the feature is enabled,
 * showInAppReviewDialog runs a background check that posts true to a shared LiveData if the
 * fetched statistics qualify.
 */
package org.galsavik.meet.rating

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.galsavik.meet.appreview.repository.AppReviewRepository
import org.galsavik.meet.network.data.Result
import kotlinx.coroutines.Dispatchers

class ReviewViewModel @Inject constructor(private val repository: AppReviewRepository) : ViewModel() {

  private val _showInAppReviewDialog: MutableLiveData<Boolean> = MutableLiveData()
  private fun canShowInAppReviewDialog(information: ReviewInformation): Boolean {
    // True when the rating total reaches the threshold and every counted rating is four or five
    // stars; e.g. with threshold 5 and total 5, 2 four-star plus 3 five-star ratings pass, but 2
    // plus 2 fail.
    return information.totalRating >= (repository.appReviewConsecutiveRatingThreshold()) && (information.totalRating == information.totalFourStars + information.totalFiveStars)
  }

  private fun fetchReviewInformation() {
    viewModelScope.launch(Dispatchers.IO) {
      // Skipped only when the user has rated and the install is younger than the day threshold;
      // either condition alone still lets the check proceed.
      if (repository.hasUserRatedOurApp() &&
        repository.numberOfDaysAppInstalledFrom() < repository.appInstallationDaysCountThreshold()
      ) {
        return@launch
      }
      val callCountThreshold = repository.inAppReviewMeetingCountThreshold()
      val consecutiveRatingThreshold = repository.appReviewConsecutiveRatingThreshold()
      val response = repository.fetchReviewInformation(callCountThreshold,
          consecutiveRatingThreshold)

      if (response is Result.Success) {
        val canShow = response.data?.let {
          canShowInAppReviewDialog(it)
        }
        // Uses postValue because this runs on the IO dispatcher; false or null data posts nothing,
        // so observers see no value when the conditions fail.
        if (canShow == true) {
          _showInAppReviewDialog.postValue(true)
        }
      }
    }
  }

  fun getFeedbackReviewData() = liveData {
    emit(repository.getFeedbackReviewInformation())
  }

  fun saveAppInstallationDaysCountThreshold(numberOfDays: Int?) {
    repository.saveAppInstallationDaysCountThreshold(numberOfDays ?: 15)
  }

  fun saveAppInstalledDate(appInstalledDate: Long = System.currentTimeMillis()) {
    repository.saveAppInstalledTimestamp(appInstalledDate)
  }

  fun saveAppReviewConsecutiveRatingThreshold(consecutiveRatingCount: Int?) {
    repository.saveAppReviewConsecutiveRatingThreshold(consecutiveRatingCount ?: 5)
  }

  fun saveAppReviewMeetingCountThreshold(callCount: Int?) {
    repository.saveAppReviewMeetingCountThreshold(callCount ?: 10)
  }

  fun saveInAppReviewFeatureEnabled(isEnabled: Boolean? = false) {
    repository.saveInAppReviewFeatureEnabled(isEnabled ?: false)
  }

  /**
   * Each enabled call starts a new check, but the same LiveData is always returned.
   */
  fun showInAppReviewDialog(): LiveData<Boolean> {
    if (repository.isInAppReviewFeatureEnabled()) {
      fetchReviewInformation()
    }
    return _showInAppReviewDialog
  }
}
