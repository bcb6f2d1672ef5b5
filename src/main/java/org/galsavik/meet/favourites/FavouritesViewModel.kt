package org.galsavik.meet.favourites

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.galsavik.meet.common.extensions.isValidAndNotEmpty
import org.galsavik.meet.contactsutil.ContactsWrapper
import org.galsavik.meet.dashboard.view.activity.model.GetAllFavouritesModelResponse
import org.galsavik.meet.dashboard.view.activity.model.ModifyFavouriteModelResponse
import org.galsavik.meet.favourites.data.repository.FavouritesRepository
import org.galsavik.meet.favourites.mappers.FavouritesMapperKt
import org.galsavik.meet.favourites.model.FavouriteContactsData
import org.galsavik.meet.favourites.model.FavouritesRequestModel
import org.galsavik.meet.favourites.model.FavouritesResponseModel
import org.galsavik.meet.network.data.Result

/**
 * ViewModel for managing favourites functionality.
 * Repository operations are exposed as LiveData, while the favourite state
 * and the favourite contacts list are exposed as StateFlow.
 */
class FavouritesViewModel @Inject constructor(
    private val repository: FavouritesRepository,
    private val contactsWrapper: ContactsWrapper
) : ViewModel() {
    
    /**
     * This stays false until checkingIsFavourite or setFavourite writes a value.
     */
    private val _isFavourite = MutableStateFlow(false)
    val isFavourite: StateFlow<Boolean> = _isFavourite.asStateFlow()

    /** The same state as [isFavourite], in the call form the info screens use. */
    @JvmName("isFavouriteFlow")
    fun isFavourite(): StateFlow<Boolean> = isFavourite
    
    // LiveData methods for UI binding
    
    /**
     * Add contact to favourites
     * @param resource - The resource to add to favourites
     * @param requestBody - The request body containing favourite details
     * @return LiveData containing the operation result
     */
    fun addToFavourites(
        resource: String,
        requestBody: FavouritesRequestModel
    ): LiveData<Result<ModifyFavouriteModelResponse>> = liveData {
        // Each call builds a new LiveData. The request runs only once it has an active observer,
        // and Loading is always emitted before the result.
        emit(Result.Loading)
        emit(repository.addToFavourites(resource, requestBody))
    }
    
    fun checkingIsFavourite(type: String = "", userId: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            // A null userId is looked up as an empty string. The result lands in isFavourite some
            // time after this call returns.
            val isFav = repository.isPresentInFavourites(userId ?: "", type)
            _isFavourite.value = isFav
        }
    }
    
    /**
     * Get all favourites from the server
     * @param queryString - The query to get favourites with (optional, defaults to empty string)
     * @return LiveData containing the Result of the favourites list
     */
    fun getFavourites(queryString: String = ""): LiveData<Result<GetAllFavouritesModelResponse>> =
        liveData {
            emit(Result.Loading)
            emit(repository.getFavourites(queryString))
        }
    
    /**
     * Get favourite ID for a specific type and user
     * @param type - The type to search in
     * @param userId - The user ID (treated as empty string when null)
     * @return LiveData containing the favourite ID
     */
    fun getFavouritesId(type: String = "", userId: String?): LiveData<String> = liveData {
        // A null userId is looked up as an empty string. No Loading value is emitted here, so
        // observers get only the id.
        val id = repository.getFavouritesId(userId ?: "", type)
        emit(id)
    }
    
    /**
     * Check if a specific type and user combination is present in favourites
     * @param type - The type to search in
     * @param userId - The user ID (treated as empty string when null)
     * @return LiveData containing true if present, false otherwise
     */
    fun isPresentInFavourites(type: String = "", userId: String?): LiveData<Boolean> = liveData {
        val id = repository.isPresentInFavourites(userId ?: "", type)
        emit(id)
    }
    
    /**
     * Refresh favourites cache
     * @param queryString - The query to refresh with (optional, defaults to empty string)
     * @return LiveData containing the Result of the refreshed favourites list
     */
    fun refreshFavourites(queryString: String = ""): LiveData<Result<GetAllFavouritesModelResponse>> =
        liveData {
            emit(Result.Loading)
            emit(repository.refreshFavourites(queryString))
        }
    
    /**
     * Remove contact from favourites
     * @param resource - The resource to remove from favourites
     * @param requestBody - The request body containing favourite details
     * @return LiveData containing the operation result
     */
    fun removeFromFavourites(
        resource: String,
        requestBody: FavouritesRequestModel
    ): LiveData<Result<ModifyFavouriteModelResponse>> = liveData {
        emit(Result.Loading)
        emit(repository.removeFromFavourites(resource, requestBody))
    }
    
    fun setFavourite(isFavourite: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            // The write happens in a coroutine, so isFavourite may still hold the old value right
            // after this returns.
            _isFavourite.value = isFavourite
        }
    }
    
    // StateFlow for contact management
    private val _favouriteContactsData = MutableStateFlow(FavouriteContactsData())
    val favouriteContactsData: StateFlow<FavouriteContactsData> = _favouriteContactsData.asStateFlow()
    
    fun isFavourite(resource: String): LiveData<Result<FavouritesResponseModel>> = liveData {
        emit(Result.Loading)
        emit(repository.isFavourite(resource))
    }
    
    
    /**
     * Load favourites into favouriteContactsData, replacing names with the
     * device contact names where a matching contact exists, sorted by name.
     * @param queryString - The query to fetch favourites with (optional, defaults to empty string)
     * @param context - Context used to map the response
     */
    fun loadFavouriteContacts(queryString: String = "", context: Context) {
        // The whole state is replaced, not copied, so favourites and errorMessage from an earlier
        // load are cleared before the request starts.
        _favouriteContactsData.value = FavouriteContactsData(loading = true, errorMessage = null)
        viewModelScope.launch {
            when (val result = repository.refreshFavourites(queryString)) {
                is Result.Success -> {
                    result.data?.let {
                        // Contact lookups run in a second coroutine on Dispatchers.IO. The outer
                        // coroutine does not wait for it, so loading stays true until this block
                        // writes its result.
                        viewModelScope.launch(Dispatchers.IO) {
                            val favourites = FavouritesMapperKt.mapToFavouritesData(it, context).map { favouritesData ->
                                when (favouritesData.phone.isValidAndNotEmpty()) {
                                    // The server name is kept unless the phone is valid, a device
                                    // contact exists for it, and that contact's name is itself
                                    // valid and non-empty.
                                    true -> when (contactsWrapper.contactExists(favouritesData.phone)) {
                                        true -> contactsWrapper.getContactName(favouritesData.phone)
                                            .takeIf { it.isValidAndNotEmpty() }
                                            ?.let { favouritesData.apply {
                                                // apply sets the name on the mapped item itself
                                                // rather than on a copy.
                                                name = it
                                            } } ?: favouritesData
                                        false -> favouritesData
                                    }
                                    false -> favouritesData
                                }
                            }
                            // sortedBy is stable, so items with equal names keep their mapped
                            // order.
                            _favouriteContactsData.value = _favouriteContactsData.value.copy(
                                favouritesData = favourites.sortedBy { it.name },
                                loading = false,
                                errorMessage = null
                            )
                        }
                    } ?: run {
                        // A success with no data gives an empty list, not null, so the UI can tell
                        // "no favourites" apart from a failure.
                        _favouriteContactsData.value = _favouriteContactsData.value.copy(
                            favouritesData = emptyList(),
                            loading = false,
                            errorMessage = null
                        )
                    }
                }
                is Result.Failure -> {
                    // On failure, favourites is null and errorMessage carries the network error's
                    // message.
                    _favouriteContactsData.value = _favouriteContactsData.value.copy(
                        favouritesData = null,
                        loading = false,
                        errorMessage = result.networkError.errorMessage
                    )
                }
                is Result.Loading -> {
                    _favouriteContactsData.value = _favouriteContactsData.value.copy(
                        loading = true,
                        errorMessage = null
                    )
                }
            }
        }
    }
}
