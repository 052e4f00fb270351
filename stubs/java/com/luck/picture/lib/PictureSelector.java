// Stand-in for PictureSelector 2.x's PictureSelector: create(activity).openGallery(type) starts a
// selection, and obtainMultipleResult reads the picked files back from the result Intent of
// PictureSelectorActivity (the stand-in picker, see there where its files come from).
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {

    /** Result extra: ArrayList<String> of the picked file paths. */
    static final String EXTRA_RESULT_PATHS = "picture.stub.result";

    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    /**
     * The mime type is ignored in this stub; the library's openGallery uses it to choose which
     * kinds of media the gallery lists.
     */
    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(activity);
    }

    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        ArrayList<String> paths = data.getStringArrayListExtra(EXTRA_RESULT_PATHS);
        if (paths != null) {
            for (String path : paths) {
                result.add(new LocalMedia(path));
            }
        }
        return result;
    }
}
