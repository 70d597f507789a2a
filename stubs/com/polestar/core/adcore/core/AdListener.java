// Stand-in for the ad SDK's public ad listener: the loader listener under its long name.
package com.polestar.core.adcore.core;

public interface AdListener extends r {
}
