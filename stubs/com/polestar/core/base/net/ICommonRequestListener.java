// Stand-in for the ad SDK's request callback.
package com.polestar.core.base.net;

public interface ICommonRequestListener<T> {
    void onSuccess(T result);

    void onFail(String message);
}
