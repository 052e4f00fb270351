// Stand-in for PictureSelector 2.x's gallery screen (there is no gallery here): it returns the
// file path(s) a caller or a setting gives, at once, and closes. The paths come from this
// activity's intent extra "picture.stub.path", else from the system property
// "picture.stub.path"; several paths are separated by commas. At most the allowed number is
// returned (one in single mode). With no path given it closes as cancelled.
// Needs a manifest entry: <activity android:name="com.luck.picture.lib.PictureSelectorActivity" />
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.ArrayList;

public class PictureSelectorActivity extends Activity {

    public static final String EXTRA_PATH = "picture.stub.path";
    public static final String PROPERTY_PATH = "picture.stub.path";
    static final String EXTRA_MAX_NUM = "picture.stub.maxNum";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String given = getIntent().getStringExtra(EXTRA_PATH);
        if (TextUtils.isEmpty(given)) {
            given = System.getProperty(PROPERTY_PATH);
        }
        int maxNum = getIntent().getIntExtra(EXTRA_MAX_NUM, 1);
        ArrayList<String> paths = new ArrayList<>();
        if (!TextUtils.isEmpty(given)) {
            for (String path : given.split(",")) {
                // Paths are taken as given. A real gallery pick only yields files that exist on
                // the device, but here nothing checks that a path exists or is an image.
                if (!path.trim().isEmpty() && paths.size() < maxNum) {
                    paths.add(path.trim());
                }
            }
        }
        if (paths.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(PictureSelector.EXTRA_RESULT_PATHS, paths));
        }
        finish();
    }
}
