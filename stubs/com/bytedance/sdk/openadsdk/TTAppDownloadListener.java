// Stand-in for the Pangle SDK's download listener: the stand-in SDK downloads nothing.
package com.bytedance.sdk.openadsdk;

public interface TTAppDownloadListener {
}
