// Stand-in for the ad SDK's ad container: hands over the view group an ad is shown in.
package com.polestar.core.adcore.core;

import android.view.ViewGroup;

public interface p {
    ViewGroup b();
}
