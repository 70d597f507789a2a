// Stand-in for the ad SDK's ad listener that also takes the error of a failed show.
package com.polestar.core.adcore.core;

import com.polestar.core.adcore.core.bean.ErrorInfo;

public interface AdListenerWithError extends AdListener {
    void onAdShowFailed(ErrorInfo errorInfo);
}
