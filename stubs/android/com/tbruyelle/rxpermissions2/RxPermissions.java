// Stands in for com.tbruyelle.rxpermissions2.RxPermissions (RxPermissions), which no registry
// serves: it asks the user for Android permissions and reports, as one Boolean, whether all of them
// are granted. Permissions already granted are answered at once; the rest are asked through a
// headless fragment, whose onRequestPermissionsResult carries the answer.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import java.util.ArrayList;
import java.util.List;

public class RxPermissions {
  private static final String TAG = "RxPermissions";
  private final FragmentActivity activity;

  public RxPermissions(FragmentActivity activity) {
    this.activity = activity;
  }

  public Observable<Boolean> request(final String... permissions) {
    return Observable.defer(() -> {
      List<String> missing = new ArrayList<>();
      for (String permission : permissions) {
        if (ContextCompat.checkSelfPermission(activity, permission)
            != PackageManager.PERMISSION_GRANTED) {
          missing.add(permission);
        }
      }
      if (missing.isEmpty()) {
        return Observable.just(true);
      }
      return requestFragment().ask(missing.toArray(new String[0]));
    });
  }

  private RequestFragment requestFragment() {
    FragmentManager manager = activity.getSupportFragmentManager();
    RequestFragment fragment = (RequestFragment) manager.findFragmentByTag(TAG);
    if (fragment == null) {
      fragment = new RequestFragment();
      manager.beginTransaction().add(fragment, TAG).commitNow();
    }
    return fragment;
  }

  public static class RequestFragment extends Fragment {
    private static final int REQUEST_CODE = 42;
    private PublishSubject<Boolean> pending;

    Observable<Boolean> ask(String[] permissions) {
      // Each ask replaces pending, so an earlier ask still awaiting its result gets no answer; the
      // library instead keeps one subject per permission, shared by overlapping requests.
      pending = PublishSubject.create();
      Observable<Boolean> answer = pending;
      requestPermissions(permissions, REQUEST_CODE);
      return answer;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
        int[] grantResults) {
      if (requestCode != REQUEST_CODE || pending == null) {
        return;
      }
      boolean granted = grantResults.length > 0;
      for (int result : grantResults) {
        granted &= result == PackageManager.PERMISSION_GRANTED;
      }
      PublishSubject<Boolean> answer = pending;
      pending = null;
      answer.onNext(granted);
      answer.onComplete();
    }
  }
}
