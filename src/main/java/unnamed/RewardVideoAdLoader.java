/*
 * Loads and shows one full-screen video ad through the ad SDK for a bidding ad position, turning
 * SDK callbacks into calls on the shared AdListener and play recorder. fetchAdInternal requests
 * the ad; a successful load stores it, records request ids from its media extra info, and builds
 * the interaction listener before reporting onAdLoaded. showAd later reuses that stored ad and
 * listener, so it does nothing until a load has succeeded. release drops the ad reference.
 * getMediaExtraInfo reads the ad's raw response data by reflection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.polestar.core.adcore.ad.controller.AdPlayRecorder;
import com.polestar.core.adcore.ad.data.PositionConfigBean;
import com.polestar.core.adcore.core.AdListener;
import com.polestar.core.adcore.core.DspListener;
import com.polestar.core.adcore.global.AdSourceType;
import com.polestar.core.base.utils.log.LogUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.json.JSONObject;

/**
 * 头条全屏广告视频广告类
 */
public class RewardVideoAdLoader extends TtBaseAdLoader {
    /**
     * Null until onFullScreenVideoAdLoad succeeds and again after release; showAd and
     * getMediaExtraInfo both depend on it being set.
     */
    private TTFullScreenVideoAd fullScreenVideoAd;

    public RewardVideoAdLoader(Context context, AdRequestParams adRequestParams, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, DspListener dspListener, String sourceId)         {
        super(context, adRequestParams, positionConfigItem, adListener, dspListener, sourceId);
    }

    /**
     * Preloading is disabled, so this ad is only fetched on demand.
     */
    @Override
    protected boolean canPreload(){
        return false;
    }
    /**
     * The placement id here is a bidding token from the SDK ad manager for the same slot that
     * createAdSlot builds for loading.
     */
    @Override
    protected String getPlacementId(){
        //获取token
        return TTAdSdk.getAdManager().getBiddingToken(createAdSlot(), true , 8);
    }

    @Override
    public void release() {
        super.release();
        fullScreenVideoAd = null;
    }


    /**
     * A null stored ad or null activity makes this a silent no-op, with no failure callback.
     */
    @Override
    protected void showAd(Activity activity) {
        if(fullScreenVideoAd != null && activity != null) {
            // Download and interaction listeners are set again just before showing, so the latest
            // loader and listener are bound at show time.
            fullScreenVideoAd.setDownloadListener(new DownloadListenerAdapter(this));
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
            //在获取到广告后展示
            fullScreenVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
    }

    @Override
    protected AdSourceType getAdSourceType() {
        return AdSourceType.INTERACTION;
    }

    /**
     * Built only inside the load callback, so it stays null until the first successful load.
     */
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    @Override
    protected void fetchAdInternal() {
        // The SDK reports the result asynchronously through exactly one of onError or
        // onFullScreenVideoAdLoad.
        createTtAdNative().loadFullScreenVideoAd(createAdSlot(), new TTAdNative.FullScreenVideoAdListener() {

            @Override
            public void onError(int code, String message) {
                LogUtils.loge(logTag, toString()+StringDecoder.decode("")+sourceId+StringDecoder.decode("")+ placementId +StringDecoder.decode("")+code+StringDecoder.decode("")+message);
                // onAdFailed runs first, then the reason is passed as the error code and message
                // joined into one string.
                onAdFailed();
                onAdFailedWithReason(code+StringDecoder.decode("")+message);

            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                LogUtils.logi(logTag, toString()+ StringDecoder.decode("")+sourceId+StringDecoder.decode("")+ placementId);
                //获取广告对象，类型为TTFullScreenVideoAd

                fullScreenVideoAd = ad;
                // Request ids come from the ad's media extra info, read right after the ad is
                // stored.
                setRequestIds(fullScreenVideoAd.getMediaExtraInfo());
                fullScreenVideoAd.setDownloadListener(new DownloadListenerAdapter(RewardVideoAdLoader.this));
                // Each SDK event is forwarded to adListener only when it is non-null; the play
                // recorder calls run even without a listener.
                interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        LogUtils.logi(logTag, StringDecoder.decode("")+sourceId + StringDecoder.decode("")+ placementId);

                        if(adListener != null){
                            adListener.onAdShowed();
                        }
                        // The show is recorded with the request's bid code, or an empty string
                        // when adParams is null.
                        AdPlayRecorder.getInstance(adContext).recordShow(adParams != null ? adParams.getBidCode() : "");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        LogUtils.logi(logTag, StringDecoder.decode(""));

                        if(adListener != null){
                            adListener.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdClose() {
                        LogUtils.logi(logTag, StringDecoder.decode(""));

                        // Closing the ad always reports the reward as finished before the close,
                        // whether or not the video was watched to the end.
                        if(adListener != null){
                            adListener.onRewardFinish();
                            adListener.onAdClosed();
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        LogUtils.logi(logTag, StringDecoder.decode(""));

                        if(adListener != null){
                            adListener.onVideoFinish();
                        }
                        // Video completion is recorded even when no adListener is set.
                        AdPlayRecorder.getInstance(adContext).recordVideoComplete();
                    }

                    @Override
                    public void onSkippedVideo() {
                        LogUtils.logi(logTag, StringDecoder.decode(""));
                        if(adListener != null){
                            adListener.onSkippedVideo();
                        }
                    }

                };
                //设置上述监听
                fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
                // onAdLoaded is called last, so the ad and interaction listener are already in
                // place if the caller shows right away.
                if(adListener != null){
                    adListener.onAdLoaded();
                }

            }



            @Override
            public void onFullScreenVideoCached() {
                LogUtils.logi(logTag, toString()+StringDecoder.decode(""));
            }

            // The overload that receives the ad is left empty; only the no-argument variant logs.
            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {

            }
        });
    }

    /**
     * Reads a private field declared on the ad's runtime class, then calls a no-argument method
     * declared on that field's value and casts the result to JSONObject. getDeclaredField and
     * getDeclaredMethod look only at the class itself, not its superclasses, so a missing member
     * throws here; a null stored ad throws a NullPointerException before any lookup.
     */
    @Override
    protected JSONObject getMediaExtraInfo() throws Throwable {
        //通过反射的方式 获取广告的原始返回数据
        Class clazz = fullScreenVideoAd.getClass();
        Field field = clazz.getDeclaredField(StringDecoder.decode(""));
        // setAccessible is required because the field is not public; without it field.get throws
        // IllegalAccessException.
        field.setAccessible(true);
        Object o = field.get(fullScreenVideoAd);
        Method method = o.getClass().getDeclaredMethod(StringDecoder.decode(""));
        return (JSONObject)method.invoke(o);
    }
}
