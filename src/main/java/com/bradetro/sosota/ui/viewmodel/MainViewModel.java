/*
 * Makes the home screen's server calls on background threads and hands the answers to the UI
 * through LiveData. City checks go to cityFreeLiveData and friend requests to addFriendLiveData.
 * Observers always receive a BaseResponse, either the server's or a locally built failure, never
 * null.
 */
package com.bradetro.sosota.ui.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.bradetro.sosota.R;
import com.bradetro.sosota.net.Api;
import com.bradetro.sosota.net.BaseResponse;
import com.bradetro.sosota.net.res.IsCityFreeRes;

import retrofit2.Call;

public class MainViewModel extends AndroidViewModel {
    public final MutableLiveData<BaseResponse<IsCityFreeRes>> cityFreeLiveData = new MutableLiveData<>();
    public final MutableLiveData<BaseResponse<Object>> addFriendLiveData = new MutableLiveData<>();
    private final Api api;

    public MainViewModel(Application application) {
        super(application);
        // base_url comes from string resources and must end in a slash for Retrofit.
        api = Api.create(application.getString(R.string.base_url));
    }

    public void isCityFree(String address) {
        deliver(api.isCityFree(address), cityFreeLiveData);
    }

    public void addLocation(String lat, String lng, String address) {
        deliver(api.addLocation(lat, lng, address), new MutableLiveData<>());
    }

    public void addFriend(String phone) {
        deliver(api.addFriend(phone), addFriendLiveData);
    }

    /** Posts the answer, or a failed one, so that the observer always runs. */
    private static <T> void deliver(Call<BaseResponse<T>> call, MutableLiveData<BaseResponse<T>> liveData) {
        // One new thread per call, because execute blocks and must not run on the main thread.
        // postValue hands the value over to the main thread. If two answers post before it runs,
        // observers see only the last one.
        new Thread(() -> {
            BaseResponse<T> response;
            try {
                // A non-2xx HTTP status yields a null body rather than an exception. The null
                // check below turns that into a failure too.
                response = call.execute().body();
            } catch (Exception e) {
                response = BaseResponse.failure(e.getMessage());
            }
            liveData.postValue(response != null ? response : BaseResponse.failure("no answer"));
        }).start();
    }
}
