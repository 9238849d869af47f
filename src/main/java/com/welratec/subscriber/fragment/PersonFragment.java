/*
 * Shows the profile screen: name, balance, voucher count, head picture and unpaid-order badges
 * when signed in, or login and register buttons when signed out. Login state is read from
 * MainApplication on resume, on show and on broadcasts, and loadUserData then sends user-info and
 * order-status requests whose callbacks push results back through showUserInfo and
 * updateOrderCounts. Changing the head picture is a chain of activity results: gallery or camera,
 * then crop into cropFile, then upload, with cameraUri and cropFile carrying state between steps.
 * While signed out, menu and order-tab taps open login instead.
 */
package com.welratec.subscriber.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.pkmmte.view.CircularImageView;
import com.welratec.subscriber.BaseActivity;
import com.welratec.subscriber.DeliveryAddressActivity;
import com.welratec.subscriber.LoginActivity;
import com.welratec.subscriber.MyAccountActivity;
import com.welratec.subscriber.MyFavoriteActivity;
import com.welratec.subscriber.R;
import com.welratec.subscriber.RegisterActivity;
import com.welratec.subscriber.SecurityCenterActivity;
import com.welratec.subscriber.SettingActivity;
import com.welratec.subscriber.app.ActivityNavigator;
import com.welratec.subscriber.app.AppPreferences;
import com.welratec.subscriber.app.MainApplication;
import com.welratec.subscriber.javabean.BaseBean;
import com.welratec.subscriber.javabean.OrderStatusResult;
import com.welratec.subscriber.javabean.UserInfo;
import com.welratec.subscriber.javabean.UserInfoResult;
import com.welratec.subscriber.log.LogManager;
import com.welratec.subscriber.app.AppConstants;
import com.welratec.subscriber.util.BitmapUtils;
import com.welratec.subscriber.util.BroadcastHelper;
import com.welratec.subscriber.util.DeviceUtil;
import com.welratec.subscriber.util.FilePathUtil;
import com.welratec.subscriber.util.FileUtil;
import com.welratec.subscriber.util.AmountFormatter;
import com.welratec.lib.common.TextViewUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class PersonFragment extends NaviFragment implements View.OnClickListener{
	/**
	 * Last known user data, copied from MainApplication by refreshLoginState and replaced by
	 * UserInfoCallback after a successful fetch.
	 */
	UserInfo userInfo;

	private final String TAG = "PersonFragment";

	private ImageView settingButton;//设置按钮
	private CircularImageView headImage;//头像
	private TextView nameText;// 用户昵称
	private TextView moneyText;// 用户余额
	private Button loginButton;
	private Button registerButton;
	private TextView partPayText;// 部分付款number
	private TextView waitPayText;// 待付款number
	private LinearLayout loggedOutLayout;
	private LinearLayout loggedInLayout;

	private TextView voucherText; //用户拥有的代金券

	private Context context;
	private BaseActivity activity;
	private MainApplication app;// 主应用实例
	/**
	 * Cached by refreshLoginState; loadUserData, onMenuClick and the order tabs read this value,
	 * so it must be refreshed before they run.
	 */
	private boolean isLoggedIn;// 是否已经登录
	private LoginStateReceiver loginStateReceiver;// 登录状态变化广播
	private OrderRefreshReceiver orderRefreshReceiver; // 订单状态变化广播
	/**
	 * Set only while logged in, so after logout it still holds the id from the last logged-in
	 * refresh.
	 */
	private String userId;
	private Bitmap headBitmap;

	/**
	 * Limits the onResume fetch to the first resume; later reloads come from onHiddenChanged and
	 * the broadcast receivers.
	 */
	private boolean firstResume = true;

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.person_main, null);
		initViews(v);

		app = MainApplication.getInstance();
		// The host activity must be a BaseActivity; this reference is what openLoginForResult
		// receives.
		activity = (BaseActivity) getActivity();

		return v;
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		context = getActivity();
		// 注册登录状态变化广播
		if (loginStateReceiver == null) {
			// The null checks keep each receiver from being registered twice if onActivityCreated
			// runs again before onDestroy clears them.
			loginStateReceiver = new LoginStateReceiver();
			BroadcastHelper.registerUserChange(context, loginStateReceiver);
		}
		// 注册订单状态变化广播
		if (orderRefreshReceiver == null) {
			orderRefreshReceiver = new OrderRefreshReceiver();
			BroadcastHelper.registerOrderChange(context, orderRefreshReceiver);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Analytics page timing, paired with onPageEnd in onPause under the same TAG.
		MobclickAgent.onPageStart(TAG);
		// 刷新登录状态
		refreshLoginState();
		// 更新登录状态提示View
		updateLoginView();
		// 登录则刷新
		if (firstResume) {
			// Returning from another activity resumes with firstResume false, so no refetch
			// happens there.
			loadUserData();
			firstResume = false;
		}
	}

	@Override
    public void onPause() {
        MobclickAgent.onPageEnd(TAG);
        super.onPause();
    }

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// 刷新登录状态
		refreshLoginState();
		// 更新登录状态提示View
		updateLoginView();
		// Cached state and layouts are refreshed on both hide and show, but the network fetch runs
		// only when the fragment becomes visible.
		if (!hidden) {
			loadUserData();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Unregisters with the context saved in onActivityCreated; nulling the fields lets a later
		// onActivityCreated register fresh receivers.
		if (loginStateReceiver != null) {
			BroadcastHelper.unregister(context, loginStateReceiver);
			loginStateReceiver = null;
		}
		if (orderRefreshReceiver != null) {
			BroadcastHelper.unregister(context, orderRefreshReceiver);
			orderRefreshReceiver = null;
		}
	}

	private void loadUserData() {
		// Both requests use userId from the last refreshLoginState, so callers refresh login state
		// before calling this.
		if (isLoggedIn) {
			// 获取用户信息
			requestUserInfo();
			// 获取订单状态
			requestOrderStatus();
		}
	}

	/**
	 * Persists the payment-password flag, bound mobile and full user record, then fills the labels
	 * from MainApplication's copy rather than from the argument. A null argument does nothing.
	 */
	void showUserInfo(UserInfo userInfo) {
		if (userInfo != null) {
			//设置是否有支付密码
            if (userInfo.isHasPayPsd()){
                // Only ever marks the flag; a false value leaves any earlier mark in place, since
                // nothing here clears it.
                AppPreferences.getInstance(getActivity()).markPayPasswordSet();
            }
			//设置绑定的手机号
			String mobile = userInfo.getMobile();
			if (!TextUtils.isEmpty(mobile)){
				AppPreferences.getInstance(getActivity()).setBindMobile(mobile);
			}

			AppPreferences.getInstance(getActivity()).saveUserInfo(userInfo);
			userInfo = app.getUserInfo();
			// 设置显示用户名
			String nickName = userInfo.getNickName();
			// Falls back to the account name when no nickname is set.
			if (TextUtils.isEmpty(nickName)){
				nickName = userInfo.getUserName();
			}
			TextViewUtils.setTextOrEmpty(nameText, nickName);
			//设置余额
			String balance = AmountFormatter.formatAmount(userInfo.getBalance());
			TextViewUtils.setTextOrEmpty(moneyText,balance);
			//设置代金券数目
			TextViewUtils.setTextOrEmpty(voucherText, userInfo.getVoucher() + "");
			//设置头像
			String headUrl = userInfo.getHeadUrl();
			if (!TextUtils.isEmpty(headUrl)){
				// Any value starting with http, including https, is used as given; any other value
				// is taken as a path under the picture CDN, so head/1.png becomes the CDN base
				// followed by head/1.png.
				if (!headUrl.startsWith("http")){
					headUrl = AppConstants.getPicCdnUrl(getActivity()) + headUrl;
				}
				ImageLoader.getInstance().displayImage(headUrl,headImage);
			}
		}
	}

	/**
	 * Returns the new state. On logout, userId and userInfo keep their old values, so decisions go
	 * by isLoggedIn rather than by those fields.
	 */
	private boolean refreshLoginState() {
		isLoggedIn = app.isLoggedIn();
		if (isLoggedIn) {
			userId = app.getUserIdLocal();
			userInfo = app.getUserInfo();
		}
		return isLoggedIn;
	}


	/**
	 * 请求用户信息
	 */
	private void requestUserInfo() {
		// A new callback for each request; on success it writes the userInfo field and calls
		// showUserInfo.
		UserInfoCallback callback = new UserInfoCallback(this,UserInfoResult.class);
		MainApplication.getDataManager().getUserInfo(getActivity(), userId, callback);
	}

	/**
	 * 请求订单状态
	 */
	private void requestOrderStatus() {
		OrderStatusCallback callback = new OrderStatusCallback(this,OrderStatusResult.class);
		MainApplication.getDataManager().getOrderStatus(getActivity(), userId, callback);
	}

	/**
	 * 显示订单数量
	 * @param waitPayOrderCount
	 * @param partPayOrderCount
	 */
	final void updateOrderCounts(int waitPayOrderCount, int partPayOrderCount) {
		// A count of zero or below hides the badge with INVISIBLE, which keeps its layout space.
		// For example, (3, 0) shows 3 on the wait-pay badge and hides the part-pay badge.
		if (waitPayOrderCount > 0) {
			waitPayText.setVisibility(View.VISIBLE);
			waitPayText.setText(waitPayOrderCount + "");
		} else {
			waitPayText.setVisibility(View.INVISIBLE);
		}
		if (partPayOrderCount > 0) {
			partPayText.setVisibility(View.VISIBLE);
			partPayText.setText(partPayOrderCount + "");
		} else {
			partPayText.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Looks up every view field; initHeadPic reads headImage, so it must come after the
	 * findViewById calls.
	 */
	private void initViews(View view){
		//初始化头像
		headImage = (CircularImageView) view.findViewById(R.id.person_pic);
		waitPayText = (TextView) view.findViewById(R.id.waitPayOrderCount);
		partPayText = (TextView) view.findViewById(R.id.partPayOrderCount);
		//设置用户姓名
		nameText = (TextView) view.findViewById(R.id.person_name);
		//设置余额
		moneyText = (TextView) view.findViewById(R.id.spider_money);
		//设置代金券
		voucherText = (TextView) view.findViewById(R.id.voucher_count_txt);

		loggedOutLayout = (LinearLayout) view.findViewById(R.id.ll_without_login);
		loggedInLayout = (LinearLayout) view.findViewById(R.id.ll_with_login);

		loginButton = (Button) view.findViewById(R.id.login_click);
		loginButton.setOnClickListener(this);
		registerButton = (Button) view.findViewById(R.id.register_click);
		registerButton.setOnClickListener(this);
		settingButton = (ImageView) view.findViewById(R.id.setting_click);
		settingButton.setOnClickListener(this);

		initHeadPic();

		View myFavorite = view.findViewById(R.id.my_favorite);
		View myCoupons = view.findViewById(R.id.my_tickets);
		View myAccount = view.findViewById(R.id.my_spider_money_account);
		View addressManage = view.findViewById(R.id.address_manage);
		View safeCenter = view.findViewById(R.id.security_cent);
		// One shared listener sends all five menu taps to onMenuClick, which picks the target by
		// view id.
		MenuClickListener listener = new MenuClickListener(this);
		myFavorite.setOnClickListener(listener);
		myCoupons.setOnClickListener(listener);
		myAccount.setOnClickListener(listener);
		addressManage.setOnClickListener(listener);
		safeCenter.setOnClickListener(listener);
		//订单
		initOrderTabs(view);
	}

	//头像初始化
	public static final String HEAD_PIC_PREFIX = "HEADPIC";// 头像文件名前缀
	/**
	 * Width and height bound passed to BitmapUtils.decodeScaledFile when showing the head picture.
	 */
	private static final int HEAD_PIC_SIZE = 200;
	public static final String CAMERA_PIC_PREFIX = "CAMERAPIC";// 照片文件名前缀
	/**
	 * Target file of the current crop, set by createCropOutputUri; package-private so
	 * HeadPicUploadCallback can read it when the reply arrives.
	 */
	File cropFile;
	private void initHeadPic(){
		String headPath = AppPreferences.getInstance(getActivity()).getHeadPath();
		// A saved path whose file is gone is ignored, leaving the layout's default picture.
		if (FileUtil.fileExists(headPath)){
			setHeadPic(headPath);
		}
		headImage.setOnClickListener(new HeadPicClickListener(this));
	}

	public static final int REQUEST_PICK_PHOTO = 1; // 选取本地相册照片
	private static final int REQUEST_REMOTE_PHOTO = 4;
	public static final int REQUEST_CAPTURED_PHOTO = 2;
	public static final int REQUEST_CROP = 3; //截取照片
	public static final int REQUEST_CAMERA = 5; //拍照
	private static final int CROP_SIZE = 500;
	/**
	 * For REQUEST_CAMERA, onActivityResult reads this field, not the result intent, so it must
	 * survive until the camera returns.
	 */
	private Uri cameraUri;//拍照生成照片所在的Uri

	final void openGallery() {
		// GET_CONTENT with CATEGORY_OPENABLE asks for an image that can be opened as a stream; the
		// chooser lets the user pick which app supplies it.
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.addCategory(Intent.CATEGORY_OPENABLE);
		intent.setType("image/*");
		Intent chooseIntent = Intent.createChooser(intent, getString(R.string.choose_photo));
		startActivityForResult(chooseIntent, REQUEST_PICK_PHOTO);
	}

	final void openCamera() {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// Stored before launching so onActivityResult can pass it to cropImage; with EXTRA_OUTPUT
		// set, the camera app writes the photo to this file.
		cameraUri = createCameraUri();
		intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
		startActivityForResult(intent, REQUEST_CAMERA);
	}

	/**
	 * Asks for a square 500x500 crop written to a new file. If the source path cannot be resolved,
	 * the output is null and cropFile stays null, so no upload follows.
	 */
	private void cropImage(Uri source) {
		// Converted first, because both the crop intent and createCropOutputUri's path lookup use
		// the converted uri.
		source = FilePathUtil.toMediaStoreUri(source);
		// Crop action served by an installed camera or gallery app; the extras ask for a 1:1 frame
		// scaled to CROP_SIZE per side, scaling smaller images up.
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(source, "image/*");
		/**
		 * 输出output由使用者自己定义即可
		 */
		Uri out = createCropOutputUri(source);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, out);
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", CROP_SIZE);
		intent.putExtra("outputY", CROP_SIZE);
		intent.putExtra("scale", true);
		intent.putExtra("scaleUpIfNeeded", true);
		startActivityForResult(intent, REQUEST_CROP);
	}

	private Uri createCameraUri() {
		String path = FileUtil.getAppDirectory(getActivity());
		File dir = new File(path);
		if (!dir.exists()) {
			dir.mkdirs();
		}

		// The name carries a timestamp to the second, so two captures within the same second share
		// one file.
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
		String date = format.format(new Date());

		String filename = CAMERA_PIC_PREFIX + date + ".jpg";
		File file = new File(path, filename);
		return Uri.fromFile(file);
	}


	private Uri createCropOutputUri(Uri source) {
		// Cleared first so a file left from an earlier crop cannot be uploaded after this lookup
		// fails.
		cropFile = null;
		Uri out = null;
		String dirPath = FileUtil.getAppDirectory(getActivity());
		File dir = new File(dirPath);
		if (!dir.exists()) {
			dir.mkdirs();
		}
		String sourcePath = FileUtil.getPathFromUri(getActivity(), source);
		if (!TextUtils.isEmpty(sourcePath)) {
			String fileExtension = FileUtil.getFileExtension(sourcePath);
			// Keeps the source's extension, or .jpg when it has none; the name is HEADPIC, then
			// the timestamp, then that extension.
			fileExtension = TextUtils.isEmpty(fileExtension) ? ".jpg" : fileExtension;
			SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
			String date = format.format(new Date());
			String filename = HEAD_PIC_PREFIX + date + fileExtension;
			cropFile = new File(dirPath, filename);
			out = Uri.fromFile(cropFile);
		}
		return out;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Camera result: crop the file at cameraUri. A cancelled result ends the chain here.
		if (requestCode == REQUEST_CAMERA) {
			if (resultCode == Activity.RESULT_OK) {
				cropImage(cameraUri);
			}
		} else if (requestCode == REQUEST_PICK_PHOTO) {
			if (resultCode == Activity.RESULT_OK) {
				// Gallery result: the picked content uri comes in the result intent.
				cropImage(data.getData());
			}
		} else if (requestCode == REQUEST_CROP) {
			// resultCode is not checked here; whether an upload starts depends only on the crop
			// output file existing.
			if (cropFile != null && cropFile.exists()) {
				uploadHeadPic();
			}
		}
	}

	void setHeadPic(String filepath) {
		// Decodes a reduced bitmap bounded by HEAD_PIC_SIZE on each side and keeps it in
		// headBitmap.
		headBitmap = BitmapUtils.decodeScaledFile(filepath, HEAD_PIC_SIZE, HEAD_PIC_SIZE);
		headImage.setImageBitmap(headBitmap);
	}

	private void uploadHeadPic() {
		// HeadPicUploadCallback handles the reply and saves and shows cropFile on success.
		HeadPicUploadCallback callback = new HeadPicUploadCallback(this,BaseBean.class);
		MainApplication.getInstance();
		// Only reached after cropFile was checked to be non-null and existing.
		MainApplication.getDataManager().uploadHeadPic(context, userId, cropFile.getAbsolutePath(), callback);
	}


	/**初始化订单*/
	private void initOrderTabs(View view){
		View tabHasPayView = view.findViewById(R.id.tab_has_pay);
		View tabPartPayView = view.findViewById(R.id.tab_part_pay);
		View tabWaitPayView = view.findViewById(R.id.tab_wait_pay);
		View tabTotalOrderView = view.findViewById(R.id.tab_total_order);
		//设置点击事件
		OrderTabClickListener clickListener = new OrderTabClickListener();
		tabHasPayView.setOnClickListener(clickListener);
		tabPartPayView.setOnClickListener(clickListener);
		tabWaitPayView.setOnClickListener(clickListener);
		tabTotalOrderView.setOnClickListener(clickListener);
	}


	/**
	 * Switches between the two header layouts; showing the logged-in one also redraws it from the
	 * cached userInfo without a network call.
	 */
	private void updateLoginView(){
		if (isLoggedIn){
			loggedOutLayout.setVisibility(View.GONE);
			loggedInLayout.setVisibility(View.VISIBLE);
			showUserInfo(userInfo);
		}else {
			loggedOutLayout.setVisibility(View.VISIBLE);
			loggedInLayout.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View v) {
		NBSEventTrace.onClickEvent(v);	
		// Only login, register and setting are handled; any other id leaves intent null and
		// nothing starts.
		Intent intent = null;
		Context context = getActivity();
		switch (v.getId()){
			case R.id.login_click:
				intent = new Intent(context, LoginActivity.class);
				break;
			case R.id.register_click:
				intent = new Intent(context, RegisterActivity.class);
				break;
			case R.id.setting_click:
				intent = new Intent(context, SettingActivity.class);
				break;
			default:
				break;
		}
		if (intent != null){
			startActivity(intent);
			getActivity().overridePendingTransition(R.anim.slid_in_right,R.anim.slid_out_left);
		}
	}

	public void onMenuClick(View v){
		// While signed out, any tapped item opens login instead.
		if (!isLoggedIn) {
			ActivityNavigator.openLoginForResult(activity, -1);
		} else {
			Intent intent = null;
			switch (v.getId()) {
				case R.id.my_favorite:
					intent = new Intent(context, MyFavoriteActivity.class);
					break;
				case R.id.my_tickets:
					// Coupons open through ActivityNavigator and leave intent null, so the
					// start-and-animate step below is skipped for this item.
					ActivityNavigator.openMyCardAndCoupon(getActivity(), -1, -1);
					break;
				case R.id.my_spider_money_account:
					intent = new Intent(context, MyAccountActivity.class);
					break;
				case R.id.address_manage:
					intent = new Intent(context, DeliveryAddressActivity.class);
					break;
				case R.id.security_cent:
					intent = new Intent(context, SecurityCenterActivity.class);
					break;
			}
			if (intent != null) {
				startActivity(intent);
				getActivity().overridePendingTransition(R.anim.slid_in_right, R.anim.slid_out_left);
			}
		}
	}


	@Override
	protected int getNaviBarHeight(Context context) {
		// Fixed header height given in dp and converted to pixels with the device's display
		// metrics.
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 126.66f,
				DeviceUtil.getDisplayMetrics(context));
	}

	/**广播接收者*/
	private class LoginStateReceiver extends BroadcastReceiver{
		@Override
		public void onReceive(Context context, Intent intent) {
			// On login, refetch user info and order counts; on logout, clear both badges and reset
			// the head picture. The layout switch waits for the next resume or show.
			if (refreshLoginState()){
				loadUserData();
			}else {
				updateOrderCounts(0,0);
				headImage.setImageResource(R.drawable.ic_portrait);
			}
		}
	}

	private class OrderRefreshReceiver extends BroadcastReceiver{

		@Override
		public void onReceive(Context context, Intent intent) {
			// Order changes refresh only the counts, and only while logged in.
			if (refreshLoginState()){
				requestOrderStatus();
			}
		}
	}

	private class OrderTabClickListener implements View.OnClickListener{
		@Override
		public void onClick(View v) {
			NBSEventTrace.onClickEvent(v);	
			if (!isLoggedIn){
				ActivityNavigator.openLoginForResult(activity,-1);
			}else {
				// 0 为全部订单
				int index = 0;
				// Wait pay maps to 1, part pay to 2 and has pay to 3; the total-orders tab falls
				// to default and keeps 0.
				switch (v.getId()){
					case R.id.tab_has_pay:
						index = 3;
						break;
					case R.id.tab_part_pay:
						index = 2;
						break;
					case R.id.tab_wait_pay:
						index = 1;
						break;
					default:
						break;
				}
				LogManager.getInstance().debug(TAG,index + "");
				ActivityNavigator.openMyOrders(getActivity(),index);
			}
		}
	}
}
