/*
 * Shared base for bidding reward-video loaders that choose between a server-side bid request and a
 * direct SDK fetch by source type and config mode. fetchAd either asks a bid server for a price
 * before loading or resets the price holders and calls fetchAdInternal directly. The same
 * source-type-5, configMode-1 condition controls the tracking and price URL reports, which fill
 * placeholders in trackUrl and priceUrl and send GET requests. Loader start and stop callbacks
 * report bid results and load success in bid mode outside single mode. It also copies app and ad
 * details from the media extra info into adInfo and sets the ad price.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.polestar.core.adcore.ad.data.PositionConfigBean;
import com.polestar.core.adcore.ad.loader.AdLoader;
import com.polestar.core.adcore.ad.loader.AdSourceTypeResolver;
import com.polestar.core.adcore.ad.loader.BiddingAdLoader;
import com.polestar.core.adcore.ad.loader.config.AdLoaderConfig;
import com.polestar.core.adcore.core.AdListener;
import com.polestar.core.adcore.core.AdListenerWithError;
import com.polestar.core.adcore.core.DspListener;
import com.polestar.core.adcore.core.SdkCore;
import com.polestar.core.adcore.core.bean.ErrorInfo;
import com.polestar.core.adcore.global.AdSourceType;
import com.polestar.core.base.net.GETNetRequest;
import com.polestar.core.base.net.ICommonRequestListener;
import com.polestar.core.base.utils.device.Md5Utils;
import com.polestar.core.base.utils.log.LogUtils;
import com.polestar.core.base.utils.thread.ThreadUtils;
import com.polestar.core.gdtcore.GDTSource;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.managers.GDTAdSdk;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public abstract class RewardVideoLoaderBase extends BiddingAdLoader {
    /**
     * Read once from the global loader config when the loader is constructed; a value of 1 means
     * single mode and enables the server bid path for source type 5.
     */
    protected final int configMode = AdLoaderConfig.getInstance().getConfigMode();

    /**
     * These three placeholders are replaced by value in trackUrl and priceUrl before those URLs
     * are requested.
     */
    private static final String URL_PRICE_PLACEHOLDER = StringDecoder.decode("");
    private static final String URL_TOKEN_PLACEHOLDER = StringDecoder.decode("");
    private static final String URL_STATUS_PLACEHOLDER = StringDecoder.decode("");
    /**
     * Resolved in the constructor from the context, falling back to the top activity; it can still
     * be null, which isActivityAvailable reports.
     */
    protected Activity activity;
    public RewardVideoLoaderBase(Context context, AdRequestParams adRequestParams, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, DspListener dspListener, String sourceId) {
        super(context, adRequestParams, positionConfigItem, adListener, dspListener, sourceId);
        activity = ActivityUtils.getActivityByContext(context);
        if(activity == null){
            activity = ActivityUtils.getTopActivity();
        }
    }

    /**
     * Only valid when the ad source is a GDTSource, otherwise the cast throws; fetchAd calls it
     * only on the source-type-5, configMode-1 path.
     */
    public String getAppId2(){
        return ((GDTSource) getAdSource()).getAppId();
    }

    /**
     * These log helpers write fixed messages and do not include the error or response they
     * receive.
     */
    private void logTrackFailure(VolleyError error) {
        LogUtils.logd(logTag+StringDecoder.decode(""), StringDecoder.decode(""));
    }

    private void logRequestFailure(VolleyError error) {
        LogUtils.logd(logTag, StringDecoder.decode(""));
    }

    private void logTrackSuccess(String response) {
        LogUtils.logd(logTag+StringDecoder.decode(""), StringDecoder.decode(""));
    }

    private void logRequestSuccess(String response) {
        LogUtils.logd(logTag, StringDecoder.decode(""));
    }

    /**
     * Copies three top-level fields and two fields from a nested JSON string of the media extra
     * info into adInfo. A null media object returns before anything is built, so adInfo is left
     * unchanged. Because the copy happens in finally, a failure part-way still applies what was
     * already put: if the nested string fails to parse, the three top-level values are set and the
     * two nested ones come out null.
     */
    @Override
    protected void applyExtraInfo(){
        JSONObject extraInfo = null;
        try {
            JSONObject mediaJsonObject = (JSONObject) getMediaExtraInfo();
            if(mediaJsonObject == null){
                return;
            }
            extraInfo = new JSONObject();
            extraInfo.put(StringDecoder.decode(""),mediaJsonObject.optString(StringDecoder.decode(""),null));
            extraInfo.put(StringDecoder.decode(""),mediaJsonObject.optString(StringDecoder.decode(""),null));
            extraInfo.put(StringDecoder.decode(""),mediaJsonObject.optString(StringDecoder.decode(""),null));
            // The nested object is stored as a string, so it is parsed into its own JSONObject
            // with a default used when the key is absent.
            JSONObject ext = new JSONObject(mediaJsonObject.optString(StringDecoder.decode(""),StringDecoder.decode("")));
            extraInfo.put(StringDecoder.decode(""),ext.optString(StringDecoder.decode(""),null));
            extraInfo.put(StringDecoder.decode(""),ext.optString(StringDecoder.decode(""),null));
        }catch (Throwable throwable){
            throwable.printStackTrace();
            LogUtils.loge(null, StringDecoder.decode(""));
        }finally {
            if(extraInfo != null){
                adInfo.setAdAppName(extraInfo.optString(StringDecoder.decode(""),null));
                adInfo.setAdAppDeveloperName(extraInfo.optString(StringDecoder.decode(""),null));
                adInfo.setAdAppPackageName(extraInfo.optString(StringDecoder.decode(""),null));
                adInfo.setAdDesc(extraInfo.optString(StringDecoder.decode(""),null));
                adInfo.setAdTitle(extraInfo.optString(StringDecoder.decode(""),null));
            }
        }

    }

    /**
     * Outside single mode, a bid-mode loader that stops is treated as a finished load and tells
     * the subclass through notifyLoadSuccess.
     */
    @Override
    protected void onLoaderStop(AdLoader adLoader) {
        super.onLoaderStop(adLoader);
        if(isBidMode() && !isSingleMode()){
            notifyLoadSuccess();
        }
    }

    /**
     * Outside single mode, the start of a bid-mode loader reports a bid result to the subclass
     * together with the current bidPrice.
     */
    @Override
    protected void onLoaderStart(AdLoader adLoader) {
        super.onLoaderStart(adLoader);
        if(isBidMode() && !isSingleMode()){
            String winCode = adLoader.getAdSource().getSourceType().equals(StringDecoder.decode("")) ? "" : "";
            reportBidResult(StringDecoder.decode(winCode),bidPrice);
        }
    }

    @Override
    protected boolean isSingleMode(){
        return configMode == 1;
    }

    @Override
    public boolean isActivityAvailable(){
        return activity != null;
    }

    /**
     * Reward and interaction listeners passed to the loader are wrapped before use.
     */
    @Override
    protected RewardListener wrapRewardListener(RewardListener rewardListener){
        return new RewardListenerWrapper(rewardListener);
    }
    @Override
    protected InteractionListener wrapInteractionListener(InteractionListener interactionListener){
        return new InteractionListenerWrapper(interactionListener);
    }

    /**
     * Sends the winning loader's source type as an MD5 hash with bidPrice and status 1;
     * reportEvent drops it unless its own conditions hold.
     */
    @Override
    protected void reportSourceType(){
        reportEvent(Md5Utils.MD5Encode(adLoader.getAdSource().getSourceType()), bidPrice, 1);
    }

    @Override
    protected AdSourceType getAdSourceType(){
        return AdSourceTypeResolver.resolve(this);
    }

    /**
     * Only sent when priceUrl is set, sourceType is 5 and configMode is 1. A winPrice of 0 puts an
     * empty string in the price slot; the field keeps the substituted URL, so a later call finds
     * no placeholder left and resends the same URL.
     */
    @Override
    protected void reportAdEvent(){
        if(priceUrl != null && sourceType == 5
                && configMode == 1){
            priceUrl = priceUrl.replace(URL_PRICE_PLACEHOLDER,winPrice == 0 ? "" : String.valueOf(winPrice));
            GETNetRequest request = GETNetRequest.requestBuilder(SdkCore.getApplication())
                .Url(priceUrl)
                .Success(response -> {
                    logRequestSuccess(response);
                }).Fail(error -> {
                    logRequestFailure(error);
                }).build();
            request.request();
        }
    }

    /**
     * muteSetting 0 leaves isMute null so the SDK default applies; 1 gives isMute false and any
     * other value gives true, for example muteSetting 2 creates a muted ad. With extInfo and no
     * mute setting, the constructor is given true for that argument. Every created ad gets
     * server-side verification options built from getUserId and getCustomData.
     */
    protected com.qq.e.ads.rewardvideo.RewardVideoAD createRewardVideoAd(Context context, String placementId, com.qq.e.ads.rewardvideo.RewardVideoADListener adListener, String extInfo){
        Boolean isMute = null;
        if(muteSetting != 0){
            isMute = muteSetting != 1;
        }
        com.qq.e.ads.rewardvideo.RewardVideoAD rewardVideoAD = null;
        if(TextUtils.isEmpty(extInfo)){
            if(isMute == null){
                rewardVideoAD = new com.qq.e.ads.rewardvideo.RewardVideoAD(context, placementId, adListener);
            }else{
                rewardVideoAD = new com.qq.e.ads.rewardvideo.RewardVideoAD(context, placementId, adListener,isMute);
            }
        }else{
            if(isMute != null){
                rewardVideoAD = new com.qq.e.ads.rewardvideo.RewardVideoAD(context, placementId, adListener,isMute,extInfo);
            }else{
                rewardVideoAD = new com.qq.e.ads.rewardvideo.RewardVideoAD(context, placementId, adListener,true,extInfo);
            }
        }
        ServerSideVerificationOptions verificationOptions = new ServerSideVerificationOptions.Builder()
            .setUserId(getUserId())
            .setCustomData(getCustomData())
            .build();
        rewardVideoAD.setServerSideVerificationOptions(verificationOptions);
        return rewardVideoAD;
    }

    /**
     * Source type 5 in single mode gets a price from the bid server before loading; every other
     * case clears the price holders and loads through the SDK at once.
     */
    @Override
    protected void fetchAd() {
        if(sourceType == 5) {
            if(configMode == 1) {
                // The buyer id is requested with an empty options map and sent with the app id and
                // placement id.
                String buyerId = GDTAdSdk.getGDTAdManger().getBuyerId(new HashMap<>());
                BidRequestClient.getInstance().requestBid(getAppId2(), placementId, buyerId, new ICommonRequestListener<BidResponse>() {

                    // Runs on the UI thread and is ignored once the loader is cancelled. Only the
                    // first item and its first price are used, and the price is divided by 100, so
                    // "1250" becomes 12.5. A missing item, missing price or unparsable number
                    // falls through to postFailure with the response's error message as the code.
                    private void handleResponse(BidResponse response){
                        if(cancelled){
                            return;
                        }
                        String requestId = response.requestId;
                        List<BidResponse.BidItem> items = response.items;
                        if(items != null && !items.isEmpty()){
                            BidResponse.BidItem item = items.get(0);
                            List<BidResponse.BidItem.BidPrice> prices = item.prices;
                            if(prices != null && !prices.isEmpty()){
                                BidResponse.BidItem.BidPrice bidPrice = prices.get(0);
                                if(bidPrice.price != null){
                                    try {
                                        Double price = Double.parseDouble(bidPrice.price) / 100;
                                        onBidPriceReceived(requestId, price,bidPrice.currency, bidPrice.campaignId);
                                        return;
                                    }catch (Exception e){

                                    }
                                }
                            }
                        }
                        postFailure(response.errorMessage, StringDecoder.decode(""));
                    }
                    // Moves failure handling onto the UI thread, the same thread as success
                    // handling.
                    private void postFailure(String code,String reason){
                        ThreadUtils.runInUIThread(() ->{
                            this.handleFailure(code,reason);
                        });
                    }
                    // Cancelled loaders skip failure reporting; otherwise the failure is reported
                    // to the loader and a status-4 tracking event is sent with no winner and price
                    // 0, which leaves the price slot empty.
                    private void handleFailure(String code,String reason){
                        if(cancelled){
                            return;
                        }
                        onAdFailed();
                        onAdFailedWithReason(code + StringDecoder.decode("") + reason);
                        reportEvent("",0,4);
                    }
                    @Override
                    public void onSuccess(BidResponse response){
                        ThreadUtils.runInUIThread(() ->{
                            this.handleResponse(response);
                        });
                    }

                    @Override
                    public void onFail(String reason){
                       // Network failures are reported with the fixed code 504 and the request's
                       // reason.
                       postFailure(String.valueOf(504), reason);
                    }
                });
            }else{
                // Clearing both holders keeps a price from an earlier server bid from carrying
                // into this load.
                winPriceHolder = null;
                bidPriceHolder = null;
                fetchAdInternal();
            }
        }else{
            winPriceHolder = null;
            bidPriceHolder = null;
            fetchAdInternal();
        }

    }
    /**
     * Called from onLoaderStop in bid mode outside single mode.
     */
    protected abstract void notifyLoadSuccess();

    protected abstract void reportBidResult(String supplier, int price);

    /**
     * Listeners that accept errors get the code and message in an ErrorInfo; plain listeners get
     * the no-argument callback; a null listener gets nothing.
     */
    protected void notifyShowFailed(int code, String message){
        if(adListener != null){
            if(adListener instanceof AdListenerWithError){
                ((AdListenerWithError)adListener).onAdShowFailed(new ErrorInfo(code,message));
            }else{
                adListener.onAdShowFailed();
            }
        }
    }

    /**
     * Sends only when trackUrl is set, sourceType is 5 and configMode is 1. The price (empty when
     * 0), winner info and status type are substituted, and trackUrl keeps the result, so later
     * calls find the placeholders already filled.
     */
    protected void reportEvent(String winnerInfo, int price, int type){
        if(trackUrl != null && sourceType == 5
                && configMode == 1){
            trackUrl = trackUrl.replace(URL_PRICE_PLACEHOLDER,price == 0 ? "" : String.valueOf(price)).replace(URL_TOKEN_PLACEHOLDER, winnerInfo);
            trackUrl = trackUrl.replace(URL_STATUS_PLACEHOLDER, String.valueOf(type));
            LogUtils.logd(logTag+StringDecoder.decode(""), StringDecoder.decode("")+trackUrl);
            GETNetRequest request = GETNetRequest.requestBuilder(SdkCore.getApplication())
                .Url(trackUrl)
                .Success(response -> {
                    logTrackSuccess(response);
                }).Fail(error -> {
                    logTrackFailure(error);
                }).build();
            request.request();
        }
    }
    /**
     * Source type 5 in single mode uses the stored server bid price if there is one. Other
     * source-type-5 cases take supplierPrice in hundredths unless it is -1, so 880 becomes 8.8.
     * Any other source parses excInfo as a double; a null or unparsable value is ignored and the
     * price stays unchanged.
     */
    protected void notifyPrice(int supplierPrice, String excInfo) {
        if(sourceType == 5){
            if(configMode == 1){
                if(bidPriceHolder != null){
                    setPrice(bidPriceHolder);
                }

            }else{
                if(supplierPrice != -1){
                    setPrice(supplierPrice / (double) 100);
                }
            }
        }else{
            try {
                setPrice(Double.valueOf(excInfo));
            }catch (Exception e){

            }
        }
    }

}
