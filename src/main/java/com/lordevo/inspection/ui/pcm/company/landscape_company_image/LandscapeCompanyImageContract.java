/*
 * Marker interfaces: the activity side takes the message callbacks, the presenter side takes the
 * base view.
 */
package com.lordevo.inspection.ui.pcm.company.landscape_company_image;

import com.norvabex.baselib.base.BaseView;
import com.norvabex.baselib.base.MessageView;

public class LandscapeCompanyImageContract {
    public interface Presenter extends MessageView {

    }

    public interface View2 extends BaseView {

    }
}
