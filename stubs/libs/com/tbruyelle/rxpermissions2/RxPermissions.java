/*
 * Stand-in for the RxPermissions library (not served here): runtime permission requests as an
 * Observable.
 */
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Asks for runtime permissions on behalf of an activity (an androidx ComponentActivity, as every
 * activity of the app is).
 */
public class RxPermissions {

    private static final AtomicInteger NEXT_KEY = new AtomicInteger();

    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    /**
     * On subscribe, emits true at once when every permission is already granted; otherwise asks
     * the user for them and emits whether all were granted.
     */
    public Observable<Boolean> request(final String... permissions) {
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(final ObservableEmitter<Boolean> emitter) {
                if (allGranted(permissions)) {
                    emitter.onNext(true);
                    emitter.onComplete();
                    return;
                }
                final ActivityResultLauncher<?>[] launcher = new ActivityResultLauncher<?>[1];
                ActivityResultLauncher<String[]> request = ((ComponentActivity) activity).getActivityResultRegistry()
                        .register("rx_permissions_" + NEXT_KEY.getAndIncrement(),
                                new ActivityResultContracts.RequestMultiplePermissions(),
                                new ActivityResultCallback<Map<String, Boolean>>() {
                                    @Override
                                    public void onActivityResult(Map<String, Boolean> result) {
                                        launcher[0].unregister();
                                        boolean granted = result.size() == permissions.length
                                                && !result.containsValue(false);
                                        emitter.onNext(granted);
                                        emitter.onComplete();
                                    }
                                });
                launcher[0] = request;
                request.launch(permissions);
            }
        });
    }

    private boolean allGranted(String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
