/*
 * Runs sign-in for the screens built on this fragment and reacts to the chain of API replies that
 * follows. startToLogin sends either a password login or, from stored user data, a Google, Line or
 * Facebook login, and onResult receives each reply by its tag. A login reply goes to
 * setLoginSuccess, which saves the user to preferences and sends the FCM token; that reply
 * triggers the chat-option request, whose reply sets or clears the disabled flags, may ask for an
 * update, and starts the IM service. startToLogin sets mCallBack, mUserID and mPassword, and these
 * later callbacks read them.
 */
package dorvovia.app1111.view.Login;

import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.lorderel.CustomLib.framework.DataManager;
import com.lorderel.CustomLib.utils.LogInfo;
import com.lorderel.CustomLib.view.CustomDialog.CustomDialogCallBack;
import com.lorderel.api.ApiManager;
import com.lorderel.api.data.ApiAction;
import com.lorderel.api.data.JobData.ChatOptionResult;
import com.lorderel.api.data.JobData.StatusResult;
import com.lorderel.api.data.JobData.UserData;
import com.lorderel.function.connect.ResultHttpData;
import com.lorderel.newapi.model.NewLoginBody;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;

import dorvovia.app1111.Data.SnackBarType;
import dorvovia.app1111.InterViewCallback.LoginSuccessCallBack;
import dorvovia.app1111.InterViewCallback.TextWatcherCallBack;
import dorvovia.app1111.MainActivity;
import dorvovia.app1111.Utils.DataManagerKey;
import dorvovia.app1111.Utils.Utils;
import dorvovia.app1111.core_lib.helper.PreferenceHelper;
import dorvovia.app1111.helper.ApiLogHelper;
import dorvovia.app1111.view.CustomView.CustomEditText;
import dorvovia.app1111.view.CustomView.CustomResumeEditText;
import dorvovia.app1111.view.Login.Fingerprint.FingerprintVerifyManager;
import dorvovia.app1111.view.newResume.ResumeBaseFragment;

import tw.com.torrovik.IMAndroidSdk.data.IMData;
import tw.com.torrovik.IMAndroidSdk.utility.IMServiceUtils;

public class LoginBaseFragment extends ResumeBaseFragment {
	public DataManager dataManager;
	private FirebaseAnalytics mFirebaseAnalytics;
	public FingerprintVerifyManager.Builder builder = new FingerprintVerifyManager.Builder(getBaseActivity());

	private LoginSuccessCallBack mCallBack;
	/**
	 * Set by startToLogin from either the typed account or the stored user data; onResult falls
	 * back to getUserId() while it is null.
	 */
	private String mUserID;
	/**
	 * Stays null until a password login is started from this instance; while it is null,
	 * setLoginSuccess leaves the saved password untouched.
	 */
	private String mPassword;

	//	輸入框的關聯值
	public TextWatcherCallBack textCallBack = new TextWatcherCallBack() {
		@Override
		public void beforeTextChanged(View view, CharSequence s, int start, int count, int after) {
		}

		@Override
		public void onTextChanged(CustomEditText view, CharSequence s, int start, int before, int count) {
			// Only a CustomEditText change reacts, and only while its field has focus, so text set
			// on an unfocused field keeps its current background.
			if (view.getEditText().hasFocus()) {
				view.setEditBackgroundEditing();
			}
		}

		@Override
		public void onTextChanged(CustomResumeEditText view, CharSequence s, int start, int before, int count) {
		}

		@Override
		public void afterTextChanged(View view, Editable editable) {
		}
	};


	/**
	 * Detaching and then reattaching with commitNow runs the two transactions synchronously and in
	 * order, which makes the fragment tear down and recreate its view; any failure is recorded to
	 * Crashlytics instead of being thrown.
	 */
	private void refresh(@NonNull Fragment fragment) {
		try {
			FragmentManager fragmentManager = getBaseActivity().getSupportFragmentManager();
			fragmentManager.beginTransaction()
					.detach(fragment)
					.commitNow();
			fragmentManager.beginTransaction()
					.attach(fragment)
					.commitNow();
		} catch (Exception e) {
			FirebaseCrashlytics.getInstance().recordException(e);
		}
	}

	//        使用者資料
	private void setLoginSuccess(UserData data) {
		try {
			if (data.isLoginSuccess()) {
				if (mFirebaseAnalytics == null) {
					mFirebaseAnalytics = FirebaseAnalytics.getInstance(getBaseActivity());
				}
				// The analytics user id is the talent number, not the login account id.
				mFirebaseAnalytics.setUserId(data.getTalentNo());

				if (mPassword != null) {
					data.setUserPwd(mPassword);
				}
				// Must run before the device id is read below, so that a first login stores and
				// sends a generated id rather than an empty one.
				getDeviceId();
				PreferenceHelper preference = PreferenceHelper.INSTANCE;
				preference.setUserId(data.getUserID());
				if (mPassword != null) {
					preference.setPassword(mPassword);
				}
				preference.setLogin(true);
				// The caller hears about success before the token upload and before the final save
				// of user data below.
				if (mCallBack != null) {
					mCallBack.OnLoginSuccess(data);
				}

				String tokenId = preference.getFcmTokenId();
				String deviceId = preference.getDeviceId();
				String model = preference.getPhoneModel();
				// Its reply comes back to onResult tagged API_JOB_SET_TOKEN, which continues the
				// chain with the chat-option request.
				ApiManager.getInstance().insertFCM(ApiAction.API_JOB_SET_TOKEN, data.getUserID(), deviceId, tokenId, this);

				//  FCM的api，更新masa的tokenId到server
				getSharedViewModel().updateFcmTokenToMasaServer(data, tokenId,deviceId);
				data.setTokenId(tokenId);
				data.setDeviceid(deviceId);
				data.setModel(model);
				data.setVersionCode(Utils.getAppVersionCode(getBaseActivity()));
				// The saved JSON includes the token, device id, model and app version set above,
				// plus the password when one was typed.
				preference.setUserData(new Gson().toJson(data));
				getPersonalSearchHelper().updatePersonalSearchParam(data.getUserID(), "","","");
			} else {
				// The failure message shown is the text the server returned in the name field.
				showSingleCustomDialog(
						getTranslatedText(core_lib.R.string.g_remind),
						data.getName(),
						getTranslatedText(core_lib.R.string.g_sure),
						new CustomDialogCallBack() {
							@Override
							public void dataCallBack() {

							}
							@Override
							public void dataCallBack(String memo) {

							}
						}, true);
				if (mCallBack != null) {
					mCallBack.OnLoginFail();
				}
				//	移除沒有用到的資料
				if (isLogin()) {
					// Runs only when an earlier session is still marked as logged in. The
					// app-setting copy is taken before DataManager is wiped and restored
					// afterwards, the IM service is stopped, and the fragment is refreshed so its
					// view is rebuilt.
					Utils.copyAppSetting();
					DataManager.getInstance(getBaseActivity()).removeAllData();
					Utils.reSetAppSetting();
					Utils.getUtils(requireContext().getApplicationContext()).removeSaveData(getBaseActivity());
					Utils.stopIMService(getBaseActivity(),false);
					refresh(this);
				}
			}
		} catch (Exception ex) {
			ex.getStackTrace();
		}
	}

	public void getDeviceId() {
		try {
			PreferenceHelper preference = PreferenceHelper.INSTANCE;
			// A device id is generated once and then reused, so later logins send the same value.
			if (preference.getDeviceId().isEmpty()) {
				preference.setDeviceId(Utils.getDeviceUUID(getBaseActivity()));
			}
		} catch (Exception ex) {
			ex.getStackTrace();
		}
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		dataManager = DataManager.getInstance(getBaseActivity());

	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
		View ret = super.onCreateView(inflater, container, savedInstanceState);

		return ret;
	}

	@Override
	public void onResult(ResultHttpData ret) {
		super.onResult(ret);

		if (ret.getRtnCode() == 200 && ret.getRtnData() != null) {
			switch (ret.getTag()) {
				case ApiAction.API_JOB_ACTION_LOGIN:
				// Password and social logins share this path, because startToLogin tags every
				// social request with API_JOB_ACTION_FB_LOGIN.
				case ApiAction.API_JOB_ACTION_FB_LOGIN:
					//  紀錄API log
					ApiLogHelper.callApi(getBaseActivity());

					UserData userData = (UserData) ret.getRtnData();
					// Stamps the time the login reply arrived before setLoginSuccess saves the
					// data.
					userData.setGetTokenTime(System.currentTimeMillis());
					setLoginSuccess(userData);
					break;
				case ApiAction.API_JOB_SET_TOKEN:
					{
						StatusResult result = (StatusResult) ret.getRtnData();
						// The status reply itself is not inspected; any successful reply moves on
						// to fetching the chat option.
						ApiManager.getInstance().getChatOption(ApiAction.API_JOB_ACTION_CHAT_OPTION, mUserID != null ? mUserID : getUserId(), this);
						break;
					}
				case ApiAction.API_JOB_ACTION_CHAT_OPTION:
					{
						ChatOptionResult result = (ChatOptionResult) ret.getRtnData();

						// A true status turns on all three disabled flags. A false one removes
						// only the position flag, leaves the other two as they were, and asks the
						// server to update the option when a user is stored.
						if (result.isStatus()){
							dataManager.setData(DataManagerKey.ASK_DISABLED_FLAG, true);
							dataManager.setData(DataManagerKey.IM_DISABLED_FLAG, true);
							dataManager.setData(DataManagerKey.ASK_DISABLED_POSITION_FLAG, true);
						}else{
							dataManager.removeData(DataManagerKey.ASK_DISABLED_POSITION_FLAG);
							UserData myUserData=getUserData();
							if (myUserData!=null){
								ApiManager.getInstance().updateChatOption(ApiAction.API_JOB_ACTION_UPDATE_CHAT_OPTION, getUserId(), this);
							}
						}

						// Reached for either status, so the IM connection starts once the chat
						// options have been read.
						startIMService();

						break;
					}
				case ApiAction.API_JOB_ACTION_UPDATE_CHAT_OPTION:
					{
						ChatOptionResult result = (ChatOptionResult) ret.getRtnData();

						// A false reply here changes nothing locally.
						if (result.isStatus()){
							dataManager.setData(DataManagerKey.ASK_DISABLED_FLAG, true);
							dataManager.setData(DataManagerKey.IM_DISABLED_FLAG, true);
							dataManager.setData(DataManagerKey.ASK_DISABLED_POSITION_FLAG, true);
						}
						break;
					}
			}
		} else {
			if (ret.getRtnCode() != -2 && ret.getRtnCode() != -5) {
				showBaseSnackBar(getTranslatedText(core_lib.R.string.login_serverNotRespondingCheckNetwork), SnackBarType.WARNING);
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}


	/**
	 * (FCM)依據使用者當下的年齡和性別，來註冊firebase廣播通知
	 */
	public void setFireBaseEventRegister() {
		//檢查是否有之前的註冊紀錄，如果沒有，就要先解除所有的註冊紀錄
		if (!getPersonalSearchHelper().isHasPersonalSearchParam()) {
			((MainActivity) getBaseActivity()).unregisterFirebaseAgeTopic();
			// This unregister runs whether or not a user is logged in, so a first launch starts
			// with no age topic.
			LogInfo.d(TAG, "(FCM)first time open app, remove all (age)topic");
		}

		//有登入才要繼續下面註冊動作
		if(isLogin()) {
			// Any exception, such as missing stored user data, is printed, and the stored age and
			// sex then stay unchanged.
			try {
				UserData mData = this.getUserData();
				int age = mData.getAge();
				int sex = mData.getSex();

				//檢查是否有age或sex的差異，或者是第一次註冊，如果有的話就需要重新註冊firebase
				PreferenceHelper preference = PreferenceHelper.INSTANCE;
				int userAge = preference.getUserAge();
				int userSex = preference.getUserSex();

				// Only the brackets are compared, so going from 25 to 29 (both bracket 1) keeps
				// the current topic, while 30 to 31 (bracket 1 to 2) or a change of sex
				// unregisters and then registers again.
				if (ageBracket(age) == ageBracket(userAge) && sex == userSex) {//如果之前註冊的年齡區間與sex與目前的一樣就不做，如果不一樣就需要重新註冊
					LogInfo.d(TAG, "(FCM)user age and sex are the same as before.");
				} else {
					((MainActivity) getBaseActivity()).unregisterFirebaseAgeTopic();
					((MainActivity) getBaseActivity()).registerFirebaseAgeTopic(age, sex);
					LogInfo.d(TAG, "(FCM)registerFirebaseAgeTopic age:" + age + " sex:" + sex);
				}

				//把註冊狀態寫入preference
                preference.setUserAge(age);
                // Written on both branches, so the next comparison uses the current age and sex.
                preference.setUserSex(sex);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * (FCM)年齡區間，與 MainActivity.registerFirebaseAgeTopic 相同：20 以下、21–30 … 51–60、61 以上
	 */
	private static int ageBracket(int age) {
		// Shifts the ages so each band starts at 21: age 20 gives max(9,0)/10 = 0, 21 gives 10/10
		// = 1, 60 gives 49/10 = 4, 61 gives 5, and 90 gives 7, capped to 5; ages below 11 clamp to
		// 0.
		return Math.min(Math.max(age - 11, 0) / 10, 5);
	}

	/**
	 * 啟動IM即時通訊連線
	 */
	public void startIMService(){
		// The IM data is built fresh on each call before the service is started with the hosting
		// activity.
		IMData mDataSource = Utils.createIMData();
		IMServiceUtils.start(getActivity(), mDataSource);
	}

	/**
	 * 登入動作
	 *
	 * @param userId       使用者帳號
	 * @param userPassword 使用者密碼
	 */
	public void startToLogin(final String userId, final String userPassword, LoginSuccessCallBack callBack) {
		// Token, device id and model are read before any branch, so every request below sends the
		// same values.
		String tokenId = PreferenceHelper.INSTANCE.getFcmTokenId();
		String deviceId = PreferenceHelper.INSTANCE.getDeviceId();
		String model = PreferenceHelper.INSTANCE.getPhoneModel();

		// Both strings must be non-null. A password login takes priority, records its request body
		// for the API log, and returns early so the stored-user re-login below is skipped.
		if (!userId.isEmpty() && !userPassword.isEmpty()) {
			mCallBack = callBack;
			mUserID = userId;
			mPassword = userPassword;
			ApiManager.getInstance().getLoginUserData(ApiAction.API_JOB_ACTION_LOGIN, userId, userPassword, deviceId, tokenId,
					model, Utils.getAppVersionCode(getBaseActivity()), this);
			ApiLogHelper.setRequestData(new NewLoginBody(userId, userPassword));
			return;
		} else if (PreferenceHelper.INSTANCE.isFcmTokenRefresh() && getUserData() != null && getUserData().getUserID() != null && !getUserData().getUserID().isEmpty()) {
			//  更新tokenId與model
			ApiManager.getInstance().insertFCM(ApiAction.API_JOB_SET_TOKEN, getUserData().getUserID(), deviceId, tokenId, this);
			//  FCM的api，更新masa的tokenId到server
			getSharedViewModel().updateFcmTokenToMasaServer(getUserData(), tokenId, deviceId);
			// Clearing the flag after sending means a token refresh is pushed to both servers only
			// once.
			PreferenceHelper.INSTANCE.setFcmTokenRefresh(false);
		}

		UserData userData = getUserData();
		// Without a stored user id no login request is sent, and the callback is never called.
		if (userData != null && userData.getUserID() != null && !userData.getUserID().isEmpty()) {
			mCallBack = callBack;
			mUserID = userData.getUserID();
			// Social ids are tried in the order Google, Line, Facebook, and only the first one
			// present is used; a stored user with none of them sends no request, though mCallBack
			// and mUserID are still updated.
			if (userData.getGoogleid() != null && !userData.getGoogleid().isEmpty()) {
//          google登入
				ApiManager.getInstance().getGoogleLoginUserData(ApiAction.API_JOB_ACTION_FB_LOGIN, userData.getGoogleid(), deviceId, tokenId,
						model, Utils.getAppVersionCode(getBaseActivity()), this);
			} else if (userData.getLineid() != null && !userData.getLineid().isEmpty()) {
//          line登入
				ApiManager.getInstance().getLineLoginUserData(ApiAction.API_JOB_ACTION_FB_LOGIN, userData.getLineid(), deviceId, tokenId,
						model, Utils.getAppVersionCode(getBaseActivity()), this);
			} else if (userData.getFbid() != null && !userData.getFbid().isEmpty()) {
//          facebook登入
				ApiManager.getInstance().getFbLoginUserData(ApiAction.API_JOB_ACTION_FB_LOGIN, userData.getFbid(), deviceId, tokenId,
						model, Utils.getAppVersionCode(getBaseActivity()), this);
			}
		}
	}

}
