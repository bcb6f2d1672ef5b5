/*
 * Holds one JSON object of meeting settings in LiveData, so observers scoped to the same owner
 * share one copy; writers go through the setter and readers observe the returned LiveData.
 */
package org.galsavik.meet.profile.persenter.intractor;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import org.json.JSONObject;

public class GlobalMeetingSettingsSharedViewModel extends AndroidViewModel {
    private final MutableLiveData<JSONObject> globalSettingsJSONObject = new MutableLiveData<>();

    public GlobalMeetingSettingsSharedViewModel(@NonNull Application application) {
        super(application);
    }

    public void setGlobalSettingsJSONObject(JSONObject _jsonObject) {
        // postValue can be called from any thread; observers get the value later on the main
        // thread, and of several quick posts only the last one is delivered.
        globalSettingsJSONObject.postValue(_jsonObject);
    }

    public MutableLiveData<JSONObject> getGlobalSettingsJSONObject() {
        return globalSettingsJSONObject;
    }
}
