/*
 * Shows a read-only detail screen for one inspection point record, built from two serialized
 * intent extras and, for records of type 0, from point details fetched through the presenter.
 * initData picks the status label and which body section is visible from the record's status and
 * type. It then fills the handling fields and lays out the handling attachments. For type 0 it
 * calls loadPointDetail, and the answer comes back through showPointDetail, which stores pointVo
 * and calls bindPointData to fill the site section, check items and site attachments. Image
 * attachments become inflated thumbnails, and the last non-image attachment of each section
 * becomes that section's playable video, which the click handler opens only when its URL is
 * non-empty.
 */
package com.lordevo.inspection.ui.inspection.in_error.detail;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordevo.inspection.R;
import com.lordevo.inspection.adapter.INDynamicContentAdapter;
import com.lordevo.inspection.adapter.INDynamicImageAdapter;
import com.lordevo.inspection.bean.UploadFileInfo;
import com.lordevo.inspection.bean.in_bean.ErrorImageList;
import com.lordevo.inspection.bean.in_bean.ErrorPointList;
import com.lordevo.inspection.bean.in_bean.PatrolLogPlanPointCheckControlDetailVo;
import com.lordevo.inspection.bean.in_bean.PatrolLogPlanPointVo;
import com.lordevo.inspection.bean.in_bean.PointErrorContentList;
import com.lordevo.inspection.errorpoint.ErrorPointContract;
import com.lordevo.inspection.errorpoint.ErrorPointPresenter;
import com.lordevo.inspection.ui.common.play_video.PlayVideoActivity;
import com.lordevo.inspection.ui.common.see_big_img.SeeBigImgActivity;
import com.lordevo.inspection.util.KeyboardUtils;
import com.lordevo.inspection.util.ToastUtils;
import com.norvabex.baselib.base.BaseActivity;
import com.norvabex.baselib.utils.DateUtils;
import com.norvabex.baselib.utils.ImageLoader;

import java.util.List;

/**
 * The activity is both the contract view and the owner of the presenter made in createPresenter,
 * so presenter callbacks land on the show methods below.
 */
public class INErrorDetail2Activity extends BaseActivity<ErrorPointContract.View2, ErrorPointPresenter>
        implements ErrorPointContract.View2{
    /**
     * The views bound by id below are looked up in this layout, so each id must exist in it.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.ac_in_error_detail2;
    }

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tv_point_name)
    TextView tvPointName;
    @BindView(R.id.tv_point_status)
    TextView tvPointStatus;

    @BindView(R.id.tv_point_time)
    TextView tvPointTime;
    @BindView(R.id.tv_dep_name)
    TextView tvDepName;  //点巡检部门
    @BindView(R.id.rcv_dynamic_content)
    RecyclerView rcvDynamicContent;
    @BindView(R.id.rcv_dynamic_image)
    RecyclerView rcvDynamicImage;
    @BindView(R.id.tv_site_fj_ms)
    TextView tvSiteFjMs;
    @BindView(R.id.rl_img_site)
    RelativeLayout rlImgSite;
    @BindView(R.id.iv_video_play)
    ImageView ivVideoPlay;
    @BindView(R.id.ll_add_image_site)
    LinearLayout llAddImageSite;
    @BindView(R.id.ll_video_num_site)
    LinearLayout llVideoNumSite;
    @BindView(R.id.tv_image_num)
    TextView tvImageNum;
    @BindView(R.id.tv_add_video_num)
    TextView tvAddVideoNum;
    @BindView(R.id.et_site_description)
    EditText etSiteDescription;
    @BindView(R.id.rl_img_do)
    RelativeLayout rlImgDo;
    @BindView(R.id.ll_add_image_do)
    LinearLayout llAddImageDo;
    @BindView(R.id.tv_image_num_do)
    TextView tv_image_num_do;
    @BindView(R.id.ll_image_num_do)
    LinearLayout ll_image_num_do;
    @BindView(R.id.ll_video_num_do)
    LinearLayout llVideoNumDo;
    @BindView(R.id.iv_video_play_do)
    ImageView iv_video_play_do;
    @BindView(R.id.tv_add_video_num_do)
    TextView tv_add_video_num_do;   //处理 视频数量
    @BindView(R.id.iv_delete_video_do)
    ImageView iv_delete_video_do;  //处理   删除视频
    @BindView(R.id.et_do_content)
    EditText etDoContent;
    @BindView(R.id.ll_site_info)
    LinearLayout llSiteInfo;
    @BindView(R.id.iv_delete_video)
    ImageView ivDeleteVideo;
    @BindView(R.id.iv_site_show)
    ImageView ivSiteShow;
    /**
     * Starts false, so the site information block begins collapsed. Only the rl_site click flips
     * it, and the arrow icon is always set from it together with the block's visibility.
     */
    boolean siteInfoExpanded = false;  //是否展示现场信息
    @BindView(R.id.view_dep_line)
    View view_dep_line;
    @BindView(R.id.ll_dep)
    LinearLayout llDep;
    @BindView(R.id.ll_ok_time_u)
    LinearLayout llOkTimeU;

    @BindView(R.id.ll_add_video_do)
    LinearLayout ll_add_video_do;
    @BindView(R.id.tv_do_fj_ms)
    TextView tvDoFjMs;   //描述
    @BindView(R.id.iv_video_add_site)
    ImageView ivVideoAddSite;
    @BindView(R.id.iv_video_add_do)
    ImageView iv_video_add_do;
    @BindView(R.id.ll_add_video_site)
    LinearLayout llAddVideoSite;
    @BindView(R.id.tv_do_user)
    TextView tv_do_user;
    @BindView(R.id.tv_do_time)
    TextView tv_do_time;
    @BindView(R.id.tv_err_time)
    TextView tv_err_time;

    @BindView(R.id.rl_site)
    RelativeLayout rlSite;
    @BindView(R.id.rl_video_site)
    RelativeLayout rlVideoSite;
    @BindView(R.id.rl_video_do)
    RelativeLayout rl_video_do;

    @BindView(R.id.ll_do_info)
    LinearLayout ll_do_info;
    @BindView(R.id.tv_do_content)
    TextView tv_do_content;
    @BindView(R.id.tv_xj_user_name) //巡检人
    TextView tv_xj_user_name;

    @BindView(R.id.ll_do_body)
    LinearLayout ll_do_body;
    @BindView(R.id.ll_do_content)
    LinearLayout ll_do_content;

    @BindView(R.id.ll_err_content_body)
    LinearLayout ll_err_content_body;
    @BindView(R.id.tv_point_bz)
    TextView tvPointBz;



    /**
     * Null until showPointDetail stores a non-null result. bindPointData is only called after that
     * and reads it without further checks.
     */
    PatrolLogPlanPointVo pointVo;

    @Override
    protected int getTopViewId() {
        return R.id.view_top;
    }


    @Override
    protected boolean isTopViewEnabled() {
        return true;
    }

    /**
     * An empty string means the handling section has no video. initData resets it before scanning
     * attachments, and the rl_video_do click opens the player only when it is non-empty.
     */
    private String doVideoUrl;


    @Override
    protected void initView() {
        initToolbar(toolbar);
        // The list reports that it cannot scroll vertically, so it does not take vertical scroll
        // gestures itself; the image list below is set up the same way.
        rcvDynamicContent.setLayoutManager(new LinearLayoutManager(this)
        {
            @Override
            public boolean canScrollVertically()
            {
                return false;
            }
        });
        //设置动态图片列表
        rcvDynamicImage.setLayoutManager(new LinearLayoutManager(this)
        {
            @Override
            public boolean canScrollVertically()
            {
                return false;
            }
        });



        // Collapsed state and arrow match the initial false of siteInfoExpanded. Both EditTexts
        // are disabled so the description and handling text are display-only.
        llSiteInfo.setVisibility(View.GONE);
        ivSiteShow.setImageResource(siteInfoExpanded ? R.mipmap.ic_999_up_jt : R.mipmap.ic_999_down_jt);
        etSiteDescription.setEnabled(false);
        etDoContent.setEnabled(false);
    }


    /**
     * Same rule as doVideoUrl, for the site section: reset to empty in bindPointData, overwritten
     * by each non-image attachment, and checked before opening the player.
     */
    private String siteVideoUrl;

    @Override
    protected void initData() {
        // Either extra may be absent and each is null-checked; without errorPoint only the point
        // name is shown.
        ErrorPointList.ErrorPoint errorPoint= (ErrorPointList.ErrorPoint)getIntent().getSerializableExtra("pointLog");

        PointErrorContentList.PointErrorInfo  pointInfo=(PointErrorContentList.PointErrorInfo)getIntent().getSerializableExtra("point");

        if(pointInfo!=null){
            tvPointName.setText(pointInfo.getPointName());
        }

        if(errorPoint!=null){
            if(pointInfo!=null){
                tvPointName.setText(pointInfo.getPointName());

                // Status 1 marks an abnormal point. The abnormal time is always shown, and the
                // handling line stays hidden unless the record type is 1, where it is shown with
                // the abnormal content. Example: status 1 with type 0 gives the red label, the
                // abnormal time and no handling line.
                if(pointInfo.getStatus()==1){ //异常点
                    tv_err_time.setText(errorPoint.getAbnormalTime());

                    ll_do_content.setVisibility(View.GONE);
                    tvPointStatus.setText("异常");
                    tvPointStatus.setBackgroundResource(R.drawable.shape_red_err_bg_9r);
                    if(errorPoint.getType()==1){
                        ll_do_content.setVisibility(View.VISIBLE);
                        tv_do_content.setText("处理项："+errorPoint.getAbnormalContent());
                    }
                }else{

                    // Any other status is shown as normal with the handling line visible. Type 0
                    // hides the line again and shows the abnormal time instead, so status 0 with
                    // type 1 keeps the line and leaves the error time untouched.
                    ll_do_content.setVisibility(View.VISIBLE);
                    tv_do_content.setText("处理内容："+errorPoint.getAbnormalContent());
                    tvPointStatus.setText("正常");
                    tvPointStatus.setBackgroundResource(R.drawable.shape_point_zc_bg_9r);

                    if(errorPoint.getType()==0){
                        ll_do_content.setVisibility(View.GONE);
                        tv_err_time.setText(errorPoint.getAbnormalTime());
                    }


                }
            }

            // Type 1 shows only the handling body and every other type shows the error content
            // body. Only type 0 also fetches the point detail, whose result arrives later in
            // showPointDetail.
            ll_err_content_body.setVisibility(errorPoint.getType()==1?View.GONE:View.VISIBLE);
            ll_do_body.setVisibility(errorPoint.getType()==1?View.VISIBLE:View.GONE);
            if(errorPoint.getType()==0){
                presenter.loadPointDetail(errorPoint.getId(),errorPoint.getLogPointId());
            }
            // The handling fields are filled for every type, even when their body is hidden.
            tv_do_user.setText(errorPoint.getSolveUserName());
            tv_do_time.setText(errorPoint.getSolveTime());
            etDoContent.setText( errorPoint.getSolveContent());

            //照片
            tv_image_num_do.setText("暂无照片");
            // The placeholder stays visible until addDoImage adds the first thumbnail, which hides
            // it again.
            rlImgDo.setVisibility(View.VISIBLE);

            // The video controls start in the no-video state. A video attachment below switches on
            // the play icon and loads a video frame into the add slot.
            iv_video_play_do.setVisibility(View.INVISIBLE);
            iv_video_add_do.setImageResource(R.mipmap.ic_add_img_line_bg);
            iv_delete_video_do.setVisibility(View.INVISIBLE);
            tv_add_video_num_do.setText("暂无视频");

            //添加照片和视频
           doVideoUrl="";
            //处理附件
            for(UploadFileInfo upImg:errorPoint.getAttachmentList()){
                // KeyboardUtils.isImage decides by ossName, and every attachment it rejects is
                // treated as a video. Each such attachment overwrites doVideoUrl, so with two
                // videos only the second is kept for playback.
                if(KeyboardUtils.isImage(upImg.getOssName())){
                    addDoImage("",upImg.getOssName());
                }else{
                    doVideoUrl=upImg.getOssName();
                    iv_video_play_do.setVisibility(View.VISIBLE);

                    llVideoNumDo.setVisibility(View.INVISIBLE);
                    iv_delete_video_do.setVisibility(View.INVISIBLE);
                    ImageLoader.with(INErrorDetail2Activity.this).load(doVideoUrl).setVideo(true).into(iv_video_add_do);

                }
            }
            }
        }

    /**
     * Required by View2; this screen takes no action on the error image list.
     */
    @Override
    public void showErrorImages(List<ErrorImageList.ErrorImage> list) {


    }

    /**
     * Required by View2; the hasError flag is not shown on this screen.
     */
    @Override
    public void showHasError(boolean hasError) {

    }

    /**
     * Fills the site section from pointVo. Before filling, each check item whose first control is
     * a radio gets its options marked so the adapter can show the chosen answer. Only the first
     * control of each check item is read, so every item must have at least one control.
     */
    private void bindPointData(){

        //处理项检测点
        for(int i=0;i<pointVo.getPatrolLogPlanPointCheckList().size();i++){
            //项
            if(TextUtils.equals(pointVo.getPatrolLogPlanPointCheckList().get(i).getPatrolLogPlanPointCheckControlList().get(0).getControlType(),"radio")){
                // An empty value leaves the options' check flags as they were. Otherwise every
                // option is set, true only where the label equals the value; for example, value
                // "OK" over labels "OK" and "NG" checks the first and unchecks the second.
                if(!TextUtils.isEmpty(pointVo.getPatrolLogPlanPointCheckList().get(i).getPatrolLogPlanPointCheckControlList().get(0).getValue())){
                    String checkName= pointVo.getPatrolLogPlanPointCheckList().get(i).getPatrolLogPlanPointCheckControlList().get(0).getValue();
                    for(int j=0;j<pointVo.getPatrolLogPlanPointCheckList().get(i).getPatrolLogPlanPointCheckControlList().get(0).getPatrolLogPlanPointCheckControlDetailList().size();j++){
                        pointVo.getPatrolLogPlanPointCheckList().get(i).getPatrolLogPlanPointCheckControlList().get(0).getPatrolLogPlanPointCheckControlDetailList().get(j).setCheck(TextUtils.equals(pointVo.getPatrolLogPlanPointCheckList().get(i).getPatrolLogPlanPointCheckControlList().get(0).getPatrolLogPlanPointCheckControlDetailList().get(j).getLabel(),checkName));
                    }
                }
            }
        }
        // Replaces the name set in initData with the fetched point's name.
        tvPointName.setText(pointVo.getPointName());  //点名称
        tvPointTime.setText(DateUtils.formatTime(pointVo.getTimeSeconds()));  //巡检点展示时间
        // The department row is hidden when the name is null or empty, since TextUtils.isEmpty
        // treats both as empty.
        if(!TextUtils.isEmpty(pointVo.getDeptName())){ //部门
            llDep.setVisibility(View.VISIBLE);
            tvDepName.setText(pointVo.getDeptName());
        }else{
            llDep.setVisibility(View.GONE);
        }
        // Only hides the divider. It is never made visible here, so when a name is present it
        // keeps whatever state the layout gave it.
        if(TextUtils.isEmpty(pointVo.getPatrolUserName())){  //巡检人线
            view_dep_line.setVisibility(View.INVISIBLE);
        }
        tv_xj_user_name.setText(pointVo.getPatrolUserName());  //巡检人

        //处理项检测点
        INDynamicContentAdapter contentAdapter= new INDynamicContentAdapter(this,pointVo.getPatrolLogPlanPointCheckList(),false);
        rcvDynamicContent.setAdapter(contentAdapter);
        // The adapter passes the tapped item's index, which showCheckPicker uses against the same
        // check list given to the adapter.
        contentAdapter.setOnDetailClickListener(new INDynamicContentAdapter.OnDetailClickListener() {
            @Override
            public void onDetailClick(int checkItemIndex) {
                showCheckPicker(pointVo,checkItemIndex);
            }
        });

        //照片
        INDynamicImageAdapter imageAdapter= new INDynamicImageAdapter(this,pointVo.getPatrolLogPlanPointImageList(),false);
        rcvDynamicImage.setAdapter(imageAdapter);

        //现场
        etSiteDescription.setText(pointVo.getDescription());

        //照片

        llAddImageSite.removeAllViews();
        // Clearing the row and re-adding the placeholder leaves exactly one child. Each
        // addSiteImage call therefore inserts its thumbnail just before the placeholder, keeping
        // attachment order.
        llAddImageSite.addView(rlImgSite);
        tvImageNum.setText("暂无照片");
        rlImgSite.setVisibility(View.VISIBLE);

        // The video state is reset before the scan so a previous binding leaves nothing behind.
        siteVideoUrl="";
        ivVideoPlay.setVisibility(View.INVISIBLE);
        llVideoNumSite.setVisibility(View.VISIBLE);
        ivVideoAddSite.setImageResource(R.mipmap.ic_add_img_line_bg);
        tvAddVideoNum.setText("暂无视频");
        ivDeleteVideo.setVisibility(View.INVISIBLE);
        //添加照片和视频
        //处理附件
        for(UploadFileInfo upImg:pointVo.getAttachmentList()){
           // Same classification as the handling attachments: non-images count as video, and the
           // last one found is kept.
           if(KeyboardUtils.isImage(upImg.getOssName())){
            addSiteImage("",upImg.getOssName());
           }else{
               siteVideoUrl=upImg.getOssName();
               ivVideoPlay.setVisibility(View.VISIBLE);
               llVideoNumSite.setVisibility(View.INVISIBLE);
               ivDeleteVideo.setVisibility(View.INVISIBLE);
               ImageLoader.with(INErrorDetail2Activity.this).load(siteVideoUrl).setVideo(true).into(ivVideoAddSite);
           }
        }
    }


	/**
	 * Opens an options picker listing the first control's detail options for the item at
	 * checkItemIndex; it only displays the choices. A null option list shows a toast and returns
	 * without building the picker.
	 */
	private void showCheckPicker(PatrolLogPlanPointVo pointVo,int checkItemIndex) {
        List<PatrolLogPlanPointCheckControlDetailVo> patrolPointCheckControlDetailList= pointVo.getPatrolLogPlanPointCheckList().get(checkItemIndex).getPatrolLogPlanPointCheckControlList().get(0).getPatrolLogPlanPointCheckControlDetailList();
        if(patrolPointCheckControlDetailList==null){
            ToastUtils.show("----");
            return;
        }

        // The selection callback is empty and outside taps do not dismiss the picker. The submit
        // button serves only to close it, and the colour values are ARGB.
        com.bigkoo.pickerview.view.OptionsPickerView pvCustomOptions = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(INErrorDetail2Activity.this, (options1, option2, options3, v) -> {
            //选中后不做处理
        }).setCancelText("取消").setSubmitText("关闭").setContentTextSize(16).setTitleSize(18).setOutSideCancelable(false).setTitleColor(0xff333333).setSubmitColor(0xff409eff).setCancelColor(0xff409eff)
                .setTitleBgColor(0xffffffff).setBgColor(0xffffffff).isDialog(false).build();

        pvCustomOptions.setPicker(patrolPointCheckControlDetailList);
        pvCustomOptions.show();
    }

    @Override
    public void showPointDetail(PatrolLogPlanPointVo pointVo) {
      // Stored before the null check, so a failed load leaves pointVo null and only a toast is
      // shown.
      this.pointVo=pointVo;
      if(this.pointVo!=null){
      bindPointData();
      }else{ToastUtils.show("获取异常详情失败");}

    }

    @Override
    public void showPointErrorContents(List<PointErrorContentList.PointErrorInfo> list) {

    }




    /**
     * The two video tiles open PlayVideoActivity with that section's URL in the "url" extra. The
     * site header toggles the site information block.
     */
    @OnClick({R.id.rl_site,R.id.rl_video_do,R.id.rl_video_site})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.rl_video_do:
                // With no video found, tapping the tile does nothing.
                if(!TextUtils.isEmpty(doVideoUrl)){
                     Intent intent = new Intent(INErrorDetail2Activity.this,PlayVideoActivity.class);
                        intent.putExtra("url",doVideoUrl);
                    startActivity(intent);
                }

                break;
            case R.id.rl_video_site:

                if(!TextUtils.isEmpty(siteVideoUrl)){
                    Intent intent = new Intent(INErrorDetail2Activity.this,PlayVideoActivity.class);
                    intent.putExtra("url",siteVideoUrl);
                    startActivity(intent);
                }

                break;
            case R.id.rl_site:
             //展示现场信息
             siteInfoExpanded=!siteInfoExpanded;
               llSiteInfo.setVisibility(siteInfoExpanded?View.VISIBLE:View.GONE);
              ivSiteShow.setImageResource(siteInfoExpanded ? R.mipmap.ic_999_up_jt : R.mipmap.ic_999_down_jt);

               break;
        }
    }

    /**
     * Inflates one thumbnail and shows path when it is non-empty, else url; callers here always
     * pass an empty path, so the attachment URL is used. Tapping opens SeeBigImgActivity with
     * index 0 and that single URL. The delete icon is hidden because this screen is read-only.
     */
    private void addDoImage(String path,String url)
    {
        final View rootView= LayoutInflater.from(INErrorDetail2Activity.this).inflate(R.layout.layout_add_img_56wh,null);
        ImageView  iv_pic=rootView.findViewById(R.id.iv_pic);
        ImageView iv_delete=rootView.findViewById(R.id.iv_delete);
        iv_delete.setVisibility(View.INVISIBLE);

        String   showUrl=TextUtils.isEmpty(path)?url:path;
        ImageLoader.with(INErrorDetail2Activity.this).load(showUrl).into(iv_pic);
        iv_pic.setOnClickListener(v -> {
            //查看照片
            String   checkUrl=TextUtils.isEmpty(path)?url:path;
            SeeBigImgActivity.startWithPath(INErrorDetail2Activity.this,0,checkUrl);
        });
        // Hides the placeholder as soon as any photo exists.
        rlImgDo.setVisibility(View.GONE);
        // Inserted before the row's current last child, so whatever view is last stays last.
        // Unlike the site row, this row is not cleared first.
        llAddImageDo.addView(rootView,llAddImageDo.getChildCount()-1);
    }

    /**
     * Same as addDoImage but for the site row. bindPointData clears that row to just the
     * placeholder first, so attachments A and B make the row A, B, placeholder.
     */
    private void addSiteImage(String path,String url)
    {
        final View rootView= LayoutInflater.from(INErrorDetail2Activity.this).inflate(R.layout.layout_add_img_56wh,null);
        ImageView  iv_pic=rootView.findViewById(R.id.iv_pic);
        ImageView iv_delete=rootView.findViewById(R.id.iv_delete);
        iv_delete.setVisibility(View.INVISIBLE);

        String   showUrl=TextUtils.isEmpty(path)?url:path;
        ImageLoader.with(INErrorDetail2Activity.this).load(showUrl).into(iv_pic);
        iv_pic.setOnClickListener(v -> {
            //查看照片
            String    checkUrl=TextUtils.isEmpty(path)?url:path;
          SeeBigImgActivity.startWithPath(INErrorDetail2Activity.this,0,checkUrl);
        });
        rlImgSite.setVisibility(View.GONE);
        llAddImageSite.addView(rootView,llAddImageSite.getChildCount()-1);
    }


    /**
     * The presenter receives this activity as its view, which is how loadPointDetail results reach
     * showPointDetail.
     */
    @Override
    protected ErrorPointPresenter createPresenter() {
        return new ErrorPointPresenter(this);
    }

    /**
     * Presenter messages appear as toasts; showMessageRes and hideMessage take no action on this
     * screen.
     */
    @Override
    public void showMessage(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void showMessageRes(int msgRes) {

    }

    @Override
    public void hideMessage() {

    }
}
