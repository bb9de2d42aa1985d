/*
 * Keeps the app's ad state in one shared instance: the context, the app's Handler, the ad
 * configuration (RHAdData) and one AdSdk wrapper for each ADSdkEnum value. init loads the
 * configuration cached in "cache.data" but builds no wrappers; initAd replaces and saves the
 * configuration and builds the wrappers through initFactory. showAd, showFullAd and onDestory each
 * find the active AdInfo through the configuration's sdkSource and pass the call to that wrapper.
 * These methods return early while the configuration, the entry or the wrapper is missing, so
 * until initAd has run no ad is shown. Methods that use mContext need init to have run first.
 */
package com.ad.adcoresdk.manager;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.view.ViewGroup;

import androidx.annotation.RequiresApi;

import com.ad.adcoresdk.manager.beans.AdInfo;
import com.ad.adcoresdk.manager.beans.RHAdData;
import com.ad.adcoresdk.module.ADSdkEnum;
import com.ad.adcoresdk.module.AdCallBack;
import com.ad.adcoresdk.module.AdSdk;
import com.ad.adcoresdk.module.GDT.GdtAdSdk;
import com.ad.adcoresdk.module.TTAd.TTAdSdk;
import com.ad.adcoresdk.tools.FileTool;
import com.ad.adcoresdk.tools.ToolUtil;
import com.tendcloud.tenddata.TCAgent;

import java.util.HashMap;
import java.util.Map;

/****
 * 广告初始化与管理
 */
public final class AdManager {

    /**
     * Created eagerly when the class loads; the private constructor leaves getInstance as the only
     * way to reach it.
     */
    private static AdManager manager = new AdManager();

    private AdManager() {

    }

    public static AdManager getInstance() {
        return manager;
    }

    /**
     * Keyed by the AdInfo's getSdk() value, so building a wrapper again for the same SDK replaces
     * the earlier one.
     */
    private Map<ADSdkEnum, AdSdk> adSdks = new HashMap<>();
    private Context mContext;
    /**
     * Set by init or setAppHandler; while it is null, sendAppHandleMsg drops messages.
     */
    private Handler appHandler = null;
    private RHAdData mAdData;
    /**
     * The AdInfo picked by the latest showAd, showFullAd or onDestory call; resetAd clears it.
     */
    private AdInfo currentAd;

    public Context getContext() {
        return mContext;
    }

    /**
     * Turns on TCAgent logging and reporting of uncaught exceptions; init calls it with the same
     * context it stores.
     */
    private void initTd(Context context) {
        TCAgent.LOG_ON = true;
        TCAgent.init(context);
        TCAgent.setReportUncaughtExceptions(true);
    }

    public void init(Context context, Handler handler) {
        mContext = context;
        initTd(mContext);
        appHandler = handler;
        // A null result leaves hasAd false and makes showAd return at once; wrappers are only
        // built later, by initAd.
        mAdData = (RHAdData) FileTool.readObject(context, "cache.data");
        ServiceHandler.sendMsg(100);
    }

    /**
     * Replaces the data, saves it as "cache.data" for the next init and builds wrappers from it.
     * Existing entries in adSdks are not cleared, so an SDK missing from the new data keeps its
     * old wrapper.
     */
    public void initAd(RHAdData adData) {
        mAdData = adData;
        FileTool.writeObject(mContext, "cache.data", adData);
        initFactory();
    }

    /**
     * Builds wrappers only for CSJ and YLH. The lookup matches on getSdk(), so a CSJ entry is
     * stored under CSJ and the YLH one under YLH. An SDK with no entry gets no wrapper.
     */
    private void initFactory() {
        if (mAdData == null)
            return;
        AdInfo adInfo = mAdData.getAdInfo(ADSdkEnum.CSJ);
        if (adInfo != null) {
            TTAdSdk ttAdSdk = new TTAdSdk(mContext, adInfo);
            adSdks.put(adInfo.getSdk(), ttAdSdk);
        }
        AdInfo adYL = mAdData.getAdInfo(ADSdkEnum.YLH);
        if (adYL != null) {
            GdtAdSdk gdtAdSdk = new GdtAdSdk(mContext, adYL);
            adSdks.put(adYL.getSdk(), gdtAdSdk);
        }
    }

    /**
     * Returns null when ADSdkEnum.getSdk knows no value for the name, or when initFactory built no
     * wrapper for it.
     */
    public AdSdk getAdSdk(String name) {
        ADSdkEnum adSdkEnum = ADSdkEnum.getSdk(name);
        if (adSdkEnum != null)
            return adSdks.get(adSdkEnum);
        return null;
    }

    public int getUserId() {
        // Returns 0 while no configuration is loaded, so callers cannot tell that case from a
        // stored user id of 0.
        if (mAdData != null)
            return mAdData.getUserId();
        else
            return 0;
    }

    /**
     * 重置广告
     */
    public void resetAd() {
        mAdData = null;
        currentAd = null;
        // The path is the app's files directory plus "/cache.data", the same name that init reads
        // and initAd writes. Wrappers in adSdks stay, but showAd now returns early because mAdData
        // is null.
        FileTool.delete(mContext.getFilesDir() + "/" + "cache.data");
    }

    /***
     * 检测广告是否初始化
     */
    public boolean hasAd() {
        return mAdData != null;
    }

    /*******
     * 读取剪贴板
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public boolean isOwner() {
        // True when ToolUtil.getClipData returns anything other than null.
        return ToolUtil.getClipData(mContext) != null;
    }


    public String getChannel() {
        // Reads the "channel" key from the app's assets config through ReadAssetsConfig.
        return ReadAssetsConfig.readKey(mContext, "channel");
    }

    /********
     * 写入剪贴板
     * @param text
     */
    public void setClipData(String text) {
        ToolUtil.setClipData(mContext, text);
    }

    public void setAppHandler(Handler appHandler) {
        this.appHandler = appHandler;
    }

    /*****
     * 开屏、插屏、Banner方式获取广告
     * @param type
     * @param activity
     * @param callBack
     * @param objects
     */
    public void showAd(int type, Activity activity, AdCallBack callBack, Object[] objects) {
        // The AdInfo whose sdkName equals sdkSource picks the wrapper. With no data, no match or no
        // wrapper the request is dropped and no callback fires.
        if (mAdData == null)
            return;
        // The lookup is by name: sdkSource is matched against each AdInfo's sdkName, and that
        // sdkName is then turned back into an enum by getAdSdk. Example: sdkSource "A" finds the
        // entry whose sdkName is "A", and getSdk("A") picks the wrapper.
        currentAd = mAdData.getAdInfo(mAdData.getSdkSource());
        if (currentAd == null)
            return;
        AdSdk adSdk = getAdSdk(currentAd.getSdkName());
        if (adSdk == null)
            return;
        // Type codes: 3 is splash and needs exactly one ViewGroup; 2 is banner and needs a
        // ViewGroup, a width Integer and a height Integer; 1 is interstitial; 4 only loads a
        // reward video, which showFullAd plays later. Other codes, or an objects array of the
        // wrong length, do nothing.
        switch (type) {
            case 3:
                if (objects != null && objects.length == 1) {
                    ViewGroup viewGroup = (ViewGroup) objects[0];
                    adSdk.showSplash(activity, callBack, viewGroup);
                }
                break;
            case 2:
                if (objects != null && objects.length == 3) {
                    ViewGroup viewGroup = (ViewGroup) objects[0];
                    // Unboxing throws if the element is null, and the cast throws if it is not an
                    // Integer.
                    int width = (Integer) objects[1];
                    int height = (Integer) objects[2];
                    adSdk.showBanner(activity, callBack, viewGroup, width, height);
                }
                break;
            case 1:
                adSdk.showExpress(activity, callBack);
                break;
            case 4:
                adSdk.loadFullScreen(callBack);
                break;
        }
    }

    /**
     * True only means the call reached the wrapper; GdtAdSdk plays nothing unless showAd with type
     * 4 loaded a video first.
     */
    public boolean showFullAd(Activity activity) {
        if (mAdData == null)
            return false;
        currentAd = mAdData.getAdInfo(mAdData.getSdkSource());
        if (currentAd == null)
            return false;
        AdSdk adSdk = getAdSdk(currentAd.getSdkName());
        if (adSdk == null)
            return false;
        adSdk.showFullScreen(activity);
        return true;
    }


    /**
     * Only the wrapper for the current sdkSource is released; other wrappers in adSdks are left as
     * they are.
     */
    public boolean onDestory() {
        if (mAdData == null)
            return false;
        currentAd = mAdData.getAdInfo(mAdData.getSdkSource());
        if (currentAd == null)
            return false;
        AdSdk adSdk = getAdSdk(currentAd.getSdkName());
        if (adSdk == null)
            return false;
        adSdk.onDestory();
        return true;
    }

    public void sendAppHandleMsg(int key){
        // Sends an empty message with this key as its what code.
        if(appHandler!=null)appHandler.sendEmptyMessage(key);
    }
}
