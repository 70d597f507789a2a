// Stand-in for the ad SDK's bidding loader base under its long names: keeps what the host gives a loader and hands failures to its listener.
package com.polestar.core.adcore.ad.loader;

import android.app.Activity;
import android.content.Context;

import com.polestar.core.adcore.ad.data.AdInfo;
import com.polestar.core.adcore.ad.data.PositionConfigBean;
import com.polestar.core.adcore.global.AdSourceType;
import com.polestar.core.base.net.ICommonRequestListener;

import java.util.List;

public abstract class BiddingAdLoader implements AdLoader {
    public static class AdRequestParams {
        public String bidCode;

        public String getBidCode() {
            return bidCode;
        }
    }

    public interface RewardListener {
    }

    public interface InteractionListener {
    }

    public static class RewardListenerWrapper implements RewardListener {
        public final RewardListener listener;

        public RewardListenerWrapper(RewardListener listener) {
            this.listener = listener;
        }
    }

    public static class InteractionListenerWrapper implements InteractionListener {
        public final InteractionListener listener;

        public InteractionListenerWrapper(InteractionListener listener) {
            this.listener = listener;
        }
    }

    public static class BidResponse {
        public static class BidItem {
            public static class BidPrice {
                public String price;
                public String currency;
                public String campaignId;
            }

            public List<BidPrice> prices;
        }

        public String requestId;
        public List<BidItem> items;
        public String errorMessage;
    }

    /** The GDT bidding service: answers "no bid" unless a test sets {@link #response}. */
    public static class BidRequestClient {
        private static final BidRequestClient INSTANCE = new BidRequestClient();
        public BidResponse response;

        public static BidRequestClient getInstance() {
            return INSTANCE;
        }

        public void requestBid(String appId, String placementId, String buyerId, ICommonRequestListener<BidResponse> listener) {
            if (response == null) {
                listener.onFail("no bid");
            } else {
                listener.onSuccess(response);
            }
        }
    }

    public final Context adContext;
    public final AdRequestParams adParams;
    public final com.polestar.core.adcore.core.r adListener;
    public final com.polestar.core.adcore.core.p adContainer;
    public final String sourceId;
    public final String logTag = getClass().getSimpleName();
    public final AdInfo adInfo = new AdInfo();
    private final PositionConfigBean.PositionConfigItem positionConfigItem;
    public String placementId;
    public boolean cancelled;
    public AdLoader adLoader;
    public int sourceType;
    public int muteSetting;
    public int bidPrice;
    public int winPrice;
    public String priceUrl;
    public String trackUrl;
    public String userId;
    public String customData;
    public Double winPriceHolder;
    public Double bidPriceHolder;
    public Double price;

    protected BiddingAdLoader(Context context, AdRequestParams adParams, PositionConfigBean.PositionConfigItem positionConfigItem,
                              com.polestar.core.adcore.core.r adListener, com.polestar.core.adcore.core.p adContainer, String sourceId) {
        this.adContext = context;
        this.adParams = adParams;
        this.positionConfigItem = positionConfigItem;
        this.adListener = adListener;
        this.adContainer = adContainer;
        this.sourceId = sourceId;
        placementId = positionConfigItem.placementId;
        sourceType = positionConfigItem.sourceType;
    }

    protected abstract void fetchAdInternal();

    protected abstract AdSourceType getAdSourceType();

    protected void fetchAd() {
        fetchAdInternal();
    }

    protected void showAd(Activity activity) {
    }

    protected boolean canPreload() {
        return true;
    }

    public void release() {
    }

    protected Object getMediaExtraInfo() throws Throwable {
        return null;
    }

    protected void applyExtraInfo() {
    }

    @Override
    public AdSource getAdSource() {
        return positionConfigItem.adSource;
    }

    public String getUserId() {
        return userId;
    }

    public String getCustomData() {
        return customData;
    }

    public boolean isBidMode() {
        return positionConfigItem.bidMode;
    }

    protected boolean isSingleMode() {
        return false;
    }

    public boolean isActivityAvailable() {
        return false;
    }

    protected void onLoaderStart(AdLoader adLoader) {
    }

    protected void onLoaderStop(AdLoader adLoader) {
    }

    protected RewardListener wrapRewardListener(RewardListener rewardListener) {
        return rewardListener;
    }

    protected InteractionListener wrapInteractionListener(InteractionListener interactionListener) {
        return interactionListener;
    }

    protected void reportSourceType() {
    }

    protected void reportAdEvent() {
    }

    public void onBidPriceReceived(String requestId, Double price, String currency, String campaignId) {
        bidPriceHolder = price;
        fetchAdInternal();
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public void onAdFailed() {
    }

    public void onAdFailedWithReason(String reason) {
        if (adListener != null) {
            adListener.onAdFailed(reason);
        }
    }
}
