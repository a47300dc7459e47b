package com.lordevo.inspection;

import android.app.Notification;
import android.content.Context;
import android.graphics.Color;
import android.os.Environment;
import android.text.TextUtils;

import androidx.multidex.MultiDexApplication;

import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

import com.lordevo.inspection.api.ApiClient;
import com.lordevo.inspection.bean.CompanyList;
import com.lordevo.inspection.bean.SystemResourceList;
import com.lordevo.inspection.bean.Token;
import com.lordevo.inspection.util.LocationManager;
import com.lordevo.inspection.util.ToastStyle;
import com.lordevo.inspection.ui.common.login.LoginActivity;
import com.lordevo.inspection.ui.pcm.main.CompanyMainActivity;
import com.lordevo.inspection.ui.pcm.main.EPBMainActivity;
import com.hjq.toast.ToastUtils;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.shuyu.gsyvideoplayer.cache.CacheFactory;
import com.shuyu.gsyvideoplayer.cache.ProxyCacheManager;
import com.shuyu.gsyvideoplayer.player.IjkPlayerManager;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.crashreport.CrashReport;
import com.norvabex.baselib.utils.LogUtils;
import com.norvabex.baselib.utils.SpUtils;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.AutoSizeConfig;

public class AppContext extends MultiDexApplication {

	private static AppContext instance;

	private String rootUrl="",childUrl="";

	private String tokenString = "";     // Token

	private Context context;
	private int companyType = -1;

	private Token token;

	private Token.TokenInfo tokenInfo;

	private CompanyList.Company company;

	private String industryCode;

	private boolean debug = true;

	private List<SystemResourceList.SystemResource> systemResources = new ArrayList<>();

     static {

	    //设置全局默认Header
	    SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
	        //全局设置主题颜色
	        MaterialHeader materialHeader = new MaterialHeader(context).setColorSchemeColors(Color.parseColor("#0C73FF"));
	        return materialHeader;
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> {
            //设置全局默认Footer
            ClassicsFooter classicsFooter = new ClassicsFooter(context).setSpinnerStyle(SpinnerStyle.Scale);
            return classicsFooter;
        });
    }

	public static synchronized AppContext getInstance() {
		if (instance == null) {
			instance = new AppContext();
		}
		return instance;
	}

	private void initBugly(){
		Beta.autoInit = true;
		Beta.enableHotfix = false;

		//设置是否提示用户重启
		Beta.canNotifyUserRestart = true;

		//关闭自动检查检查
		Beta.autoCheckUpgrade = false;

		// 设置R.layout.xxx布局用于显示升级信息
        Beta.upgradeDialogLayoutId = R.layout.layout_update_app;

		// 延迟初始化（毫秒）
		Beta.initDelay = 3000L;

		//设置默认的Logo
		Beta.largeIconId = R.mipmap.ic_launche;//升级弹窗的APP图标
		Beta.smallIconId = R.mipmap.ic_launche;//通知栏顶部图标
		Beta.defaultBannerId = R.mipmap.ic_launche;//banner图片
		//设置自定义的储存目录
		Beta.storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
		//设置开启升级信息的打断策略
		Beta.showInterruptedStrategy = true;
		//添加可显示弹窗的Activity
		Beta.canShowUpgradeActs.add(LoginActivity.class);
		Beta.canShowUpgradeActs.add(CompanyMainActivity.class);
		Beta.canShowUpgradeActs.add(EPBMainActivity.class);
		Context ctx = getApplicationContext();
		// 获取当前包名
		String packageName = ctx.getPackageName();
		// 获取当前进程名
		String processName = readProcessName(android.os.Process.myPid());
		// 设置是否为上报进程
		CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(ctx);
		strategy.setUploadProcess(processName == null || processName.equals(packageName));
		// 初始化Bugly
		Bugly.init(ctx, "YOUR_BUGLY_APP_ID", debug, strategy);
		Bugly.setIsDevelopmentDevice(this,debug);

		if (getTokenInfo()!=null){
			Bugly.putUserData(ctx, "userId", getTokenInfo().getId());
		}

	}

	/**
	 * 获取进程号对应的进程名
	 *
	 * @param pid 进程号
	 * @return 进程名
	 */
	private String readProcessName(int pid) {
		BufferedReader in = null;
		try {
			in = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
			String processName = in.readLine();
			if (!TextUtils.isEmpty(processName)) {
				// 这里注意要把结尾的'\u0000'给trim掉，不然会导致显示不全
				processName = processName.trim();
			}
			return processName;
		} catch (Throwable e) {
			e.printStackTrace();
		} finally {
			try {
				if (in != null) {
					in.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	public void setContext(Context context) {
		this.context = context;
	}


	public Context getContext() {
		return context;
	}

	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
	}

	public void initSdks(){
		initBugly();
		initJPush();
	}

	/**
	 *   api根路径
	 */
	public void setChildUrl(String childUrl) {
		this.childUrl = childUrl;
		if (!TextUtils.isEmpty(this.childUrl)){
			ApiClient.reset(this.childUrl);
		}
		SpUtils.putValue(context, "NEW_CHILD_URL",childUrl);
	}
	/**
	 *   api根路径
	 */
	public String getChildUrl() {
		if (TextUtils.isEmpty(childUrl)){
			childUrl = SpUtils.getString(context, "NEW_CHILD_URL","");
		}
		if (childUrl == null){
			return "";
		}
		return childUrl;
	}

	public void setRootUrl(String rootUrl) {
		this.rootUrl = rootUrl;
	}

	public String getRootUrl() {
		return rootUrl;
	}

	/**
	 *  保存Token
	 */
	public void setToken(Token token) {
		this.token = token;
		if (token != null){
			tokenInfo = this.token.getInfo();
			tokenString = token.getInfo().getToken();
			SpUtils.putObject(context, "MEMBER", this.token.getInfo());
			SpUtils.putValue(context, "TOKEN",this.token.getInfo().getToken()+"");
			try{
				Bugly.setUserId(context,tokenInfo.getId());
				Bugly.putUserData(context, "userId", tokenInfo.getId());
			}catch (Exception e){
				e.printStackTrace();
			}
		}else {
			tokenString = null;
			tokenInfo = null;
			setIndustryCode("");
			SpUtils.remove(context, "MEMBER");
			SpUtils.remove(context, "TOKEN");
		}
	}

	public Token.TokenInfo getTokenInfo() {
		if (tokenInfo == null){
			tokenInfo = (Token.TokenInfo) SpUtils.getObject(context, "MEMBER");
			if (TextUtils.isEmpty(tokenString)){
				tokenString = SpUtils.getString(context,"TOKEN","");
			}
		}
		return tokenInfo;
	}

	public String getTokenString() {
		if (TextUtils.isEmpty(tokenString)){
			tokenString = SpUtils.getString(context,"TOKEN","");
		}
		return tokenString;
	}

	public CompanyList.Company getCompany() {
		if (company == null){ company = (CompanyList.Company) SpUtils.getObject(context, "COMPANY"); }
		return company;
	}

	public void setCompany(CompanyList.Company company) {
		SpUtils.putObject(context, "COMPANY",company);
		this.company = company;
	}

	public int getCompanyType() {
		return companyType;
	}

	public void setCompanyType(int companyType) {
		this.companyType = companyType;
	}

	public String getIndustryCode() {
		if (TextUtils.isEmpty(industryCode)){
			industryCode = SpUtils.getString(context,"INDUSTRYCODE","");
		}
		return industryCode;
	}

	public void setIndustryCode(String industryCode) {
		this.industryCode = industryCode;
		SpUtils.putValue(context, "INDUSTRYCODE", this.industryCode);
	}

	public List<SystemResourceList.SystemResource> getSystemResources() {
		return systemResources;
	}

	public void filterSystemResources(List<SystemResourceList.SystemResource> systems) {
		systemResources.clear();
		for (int i = 0; i < systems.size(); i++) {
			if (TextUtils.equals(systems.get(i).getServerCode(),"supervision_regulation") || TextUtils.equals(systems.get(i).getServerCode(),"patrol_system")){
				systemResources.add(systems.get(i));
			}
		}
	}

	public boolean isDebug() {
		return debug;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		context = getApplicationContext();
		com.norvabex.baselib.utils.BaseLibInitializer.getInstance().init(context);
		debug = getContext().getResources().getBoolean( R.bool.isDebug );
		setRootUrl(getContext().getResources().getString(R.string.rootUrl));
		setChildUrl(TextUtils.isEmpty(getChildUrl()) ? getRootUrl() : getChildUrl());
		// 日志开关跟随debug配置
		LogUtils.debug = debug;
		AutoSizeConfig.getInstance().setCustomFragment(true);
		ToastUtils.init(this, new ToastStyle());

		initVideoPlayer();

		LocationManager.getInstance().init(this);
	}

	private void initVideoPlayer() {
		// 开启MediaCodec硬解码
		GSYVideoType.enableMediaCodecTexture();

		// 设置渲染模式
		GSYVideoType.setRenderType(0);
		// 设置ijk播放器
		PlayerFactory.setPlayManager(IjkPlayerManager.class);

		// 开启使用代理进行缓存
		CacheFactory.setCacheManager(ProxyCacheManager.class);
	}

	/**
	 * 设置极光别名
	 */
	public void setJPushAlias(int sequence,String userId){
		// 免打扰开关(ISNOTDISTURB)只由"我的"页面保存：登出、无账号时清空别名不改变它
		if (!TextUtils.isEmpty(userId)){
			JPushInterface.setAlias(context,sequence,userId);
		}else {
			JPushInterface.deleteAlias(context,sequence);
		}
	}

	private void initJPush() {
		// 初始化 JPush
		JPushInterface.init(context);
		JPushInterface.setDebugMode(true);
		JPushInterface.setLatestNotificationNumber(context, 1);  // 最多保留的通知数
		// 自定义通知栏
		BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder(this);
		builder.statusBarDrawable = R.mipmap.ic_launche; // 设置状态栏图标
		builder.notificationDefaults = Notification.DEFAULT_LIGHTS; // 使用LED灯作为通知
		JPushInterface.setDefaultPushNotificationBuilder(builder);

		//如果设置了Push处于stop状态
		if (JPushInterface.isPushStopped(context)){
			// 恢复Push功能
			JPushInterface.resumePush(context);
		}
	}

}
