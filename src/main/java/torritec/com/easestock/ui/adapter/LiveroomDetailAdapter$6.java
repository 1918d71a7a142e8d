/*
 * Handles a tap on the first image of an image reference (reference type 5) by opening the app's
 * photo preview with the reference's normal and original photo URLs.
 */
package torritec.com.easestock.ui.adapter;

import android.view.View;

import torritec.com.easestock.VO.Reference;
import torritec.com.easestock.util.CommonAPIUtils;

class LiveroomDetailAdapter$6 implements View.OnClickListener {
    final LiveroomDetailAdapter adapter;
    final Reference reference;
    
    LiveroomDetailAdapter$6(LiveroomDetailAdapter adapter, final Reference reference) {
        this.adapter = adapter;
        this.reference = reference;
    }

    @Override
    public void onClick(View v) {
        CommonAPIUtils.openPhotoPreview(adapter.activity, reference.getNormalPhotoURL(), reference.getOriginalPhotoURL());
    }
}
