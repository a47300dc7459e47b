/*
 * Presenter for the image screen that only hands the activity to BasePresenter and takes on the
 * View2 marker.
 */
package com.lordevo.inspection.ui.pcm.company.landscape_company_image;

import android.app.Activity;

import com.norvabex.baselib.base.BasePresenter;

public class LandscapeCompanyImagePresenter extends BasePresenter<LandscapeCompanyImageContract.Presenter> implements LandscapeCompanyImageContract.View2 {

    public LandscapeCompanyImagePresenter(Activity context) {
        super(context);
    }

}
