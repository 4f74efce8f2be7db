/*
 * Hosts the home screen. It gets a MainViewModel scoped to this activity, shows a toast with the
 * message of every add-friend answer, and puts a HomeFragment in the container.
 */
package com.bradetro.sosota;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.bradetro.sosota.ui.fragment.HomeFragment;
import com.bradetro.sosota.ui.viewmodel.MainViewModel;
import com.bradetro.sosota.utils.ToastUtils;

public class MainActivity extends AppCompatActivity {
    private MainViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        viewModel = new ViewModelProvider(this).get(MainViewModel.class);
        viewModel.addFriendLiveData.observe(this, response -> ToastUtils.showToast(response.getMsg()));
        // Only on a first creation: after recreation the fragment manager restores the fragment
        // itself, and replacing it again would throw that state away.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, HomeFragment.newInstance("", "")).commit();
        }
    }

    public void addFriend(String phone) {
        viewModel.addFriend(phone);
    }
}
